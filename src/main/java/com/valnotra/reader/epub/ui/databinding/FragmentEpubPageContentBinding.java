/*
 * Binds the paged-content layout: a ConstraintLayout root holding an EpubHorizontalScrollView and
 * an overlay progress section wrapped as ViewOverlayProgressBinding. Both inflate overloads feed
 * the inflated root to bind. bind looks up the scroll view first, then the overlay, and either
 * returns a binding with both set or throws a NullPointerException naming the first absent id.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.core.EpubHorizontalScrollView;
import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubPageContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EpubHorizontalScrollView. Assigning the generic findViewById result to this type
   * casts it, so a view of another class with this id throws ClassCastException rather than being
   * reported missing.
   */
  @NonNull
  public final EpubHorizontalScrollView horizontalScrollView;

  @NonNull
  public final ViewOverlayProgressBinding overlayProgressLayout;

  private FragmentEpubPageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpubHorizontalScrollView horizontalScrollView,
      @NonNull ViewOverlayProgressBinding overlayProgressLayout) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.overlayProgressLayout = overlayProgressLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment happens through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_epub_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubPageContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Checked first, so when both children are absent the message names horizontal_scroll_view.
      id = R.id.horizontal_scroll_view;
      EpubHorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.overlay_progress_layout;
      View overlayProgressLayout = rootView.findViewById(id);
      if (overlayProgressLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewOverlayProgressBinding.bind always receives a
      // found view from here.
      ViewOverlayProgressBinding binding_overlayProgressLayout = ViewOverlayProgressBinding.bind(overlayProgressLayout);

      // Requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException.
      return new FragmentEpubPageContentBinding((ConstraintLayout) rootView, horizontalScrollView,
          binding_overlayProgressLayout);
    }
    // id holds the lookup that broke out; getResourceName expands it to the "package:id/name" form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
