/*
 * Wraps the views of the bookmarks layout in one object with typed fields: a ConstraintLayout
 * root, a RecyclerView, and an empty-data section held as its own ViewEmptyDataBinding. Both
 * inflate overloads pass the new view to bind. bind looks up each required child by id, wraps the
 * empty-data view and builds the instance, or throws naming the first id it could not find.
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

public final class FragmentEpubBookmarksBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bookmarksRecyclerView;

  @NonNull
  public final ViewEmptyDataBinding emptyDataLayout;

  private FragmentEpubBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bookmarksRecyclerView,
      @NonNull ViewEmptyDataBinding emptyDataLayout) {
    this.rootView = rootView;
    this.bookmarksRecyclerView = bookmarksRecyclerView;
    this.emptyDataLayout = emptyDataLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for, so the root's
    // layout_* attributes get no parent-specific params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // that parent without adding the view. Calling with attachToParent true and a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_epub_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubBookmarksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.bookmarks_recycler_view;
      RecyclerView bookmarksRecyclerView = rootView.findViewById(id);
      if (bookmarksRecyclerView == null) {
        break missingId;
      }

      // If the RecyclerView was found but this view is missing, id still holds empty_data_layout
      // when the break runs, so the exception names that id.
      id = R.id.empty_data_layout;
      View emptyDataLayout = rootView.findViewById(id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      ViewEmptyDataBinding binding_emptyDataLayout = ViewEmptyDataBinding.bind(emptyDataLayout);

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after both lookups succeeded.
      return new FragmentEpubBookmarksBinding((ConstraintLayout) rootView, bookmarksRecyclerView,
          binding_emptyDataLayout);
    }
    // getResourceName returns the full "package:id/name" form, for example a name ending in
    // id/bookmarks_recycler_view when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
