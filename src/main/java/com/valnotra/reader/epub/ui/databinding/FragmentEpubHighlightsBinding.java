/*
 * Wraps the highlights layout: a ConstraintLayout root holding a RecyclerView and an empty-data
 * section exposed as a ViewEmptyDataBinding. Both inflate overloads route the inflated view into
 * bind. bind resolves the empty-data view first and the list second, then either constructs the
 * binding or throws naming the missing id.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.epub.ui.R;

public final class FragmentEpubHighlightsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; it is created inside bind from the empty_data_layout view.
   */
  @NonNull
  public final ViewEmptyDataBinding emptyDataLayout;

  @NonNull
  public final RecyclerView highlightsRecyclerView;

  private FragmentEpubHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyDataBinding emptyDataLayout,
      @NonNull RecyclerView highlightsRecyclerView) {
    this.rootView = rootView;
    this.emptyDataLayout = emptyDataLayout;
    this.highlightsRecyclerView = highlightsRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for LayoutParams; addView is the one place the root is
    // attached, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_epub_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubHighlightsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.empty_data_layout;
      View emptyDataLayout = rootView.findViewById(id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // Built before the RecyclerView lookup, so when highlights_recycler_view is missing this
      // binding is created and then discarded by the break.
      ViewEmptyDataBinding binding_emptyDataLayout = ViewEmptyDataBinding.bind(emptyDataLayout);

      id = R.id.highlights_recycler_view;
      RecyclerView highlightsRecyclerView = rootView.findViewById(id);
      if (highlightsRecyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException at
      // this point.
      return new FragmentEpubHighlightsBinding((ConstraintLayout) rootView, binding_emptyDataLayout,
          highlightsRecyclerView);
    }
    // If both children are absent, only empty_data_layout is reported, because its lookup comes
    // first and breaks before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
