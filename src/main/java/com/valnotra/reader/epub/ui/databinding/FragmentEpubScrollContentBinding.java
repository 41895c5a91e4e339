/*
 * Binds the scrolling-content layout: a ConstraintLayout root with an EpubVerticalScrollView and
 * an overlay progress section wrapped as ViewOverlayProgressBinding. Its shape matches
 * FragmentEpubPageContentBinding, with the vertical scroll view in place of the horizontal one and
 * the lookup order reversed. Both inflate overloads end in bind, which returns a complete binding
 * or throws naming the first missing id.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.core.EpubVerticalScrollView;
import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubScrollContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewOverlayProgressBinding overlayProgressLayout;

  /**
   * Assigning findViewById's generic result to this type casts it; a view of another class with
   * this id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EpubVerticalScrollView verticalScrollView;

  private FragmentEpubScrollContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewOverlayProgressBinding overlayProgressLayout,
      @NonNull EpubVerticalScrollView verticalScrollView) {
    this.rootView = rootView;
    this.overlayProgressLayout = overlayProgressLayout;
    this.verticalScrollView = verticalScrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; addView attaches when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_epub_scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubScrollContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.overlay_progress_layout;
      View overlayProgressLayout = rootView.findViewById(id);
      if (overlayProgressLayout == null) {
        break missingId;
      }
      // Built before the scroll view lookup, so when vertical_scroll_view is missing this binding
      // is created and then dropped by the break.
      ViewOverlayProgressBinding binding_overlayProgressLayout = ViewOverlayProgressBinding.bind(overlayProgressLayout);

      id = R.id.vertical_scroll_view;
      EpubVerticalScrollView verticalScrollView = rootView.findViewById(id);
      if (verticalScrollView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException here.
      return new FragmentEpubScrollContentBinding((ConstraintLayout) rootView,
          binding_overlayProgressLayout, verticalScrollView);
    }
    // If both children are absent, overlay_progress_layout is reported, since it is checked first
    // and id is not reassigned after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
