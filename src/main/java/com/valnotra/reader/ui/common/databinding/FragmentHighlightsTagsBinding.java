/*
 * Binds the fragment_highlights_tags layout to typed fields: a text view, a divider view, a search
 * view, a recycler view and a nested dialog header binding. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind finds
 * each of the five children by id and builds the instance only when all of them are present;
 * otherwise it throws NullPointerException naming the first one missing.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnotra.reader.ui.common.R;

import app.AppSearchView;
import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHighlightsTagsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView addNewTextView;

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast.
   */
  public final View dividerView;

  public final ViewDialogHeaderBinding headerLayout;

  public final AppSearchView searchView;

  public final RecyclerView tagsRecyclerView;

  private FragmentHighlightsTagsBinding(ConstraintLayout rootView,
      TextView addNewTextView, View dividerView,
      ViewDialogHeaderBinding headerLayout, AppSearchView searchView,
      RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.addNewTextView = addNewTextView;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.searchView = searchView;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHighlightsTagsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHighlightsTagsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root itself, and that root is
    // what bind receives.
    View root = inflater.inflate(R.layout.fragment_highlights_tags, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHighlightsTagsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field-name order; a successful pass returns inside the block, so the throw
    // after it is reached only through a break.
    missingId: {
      id = R.id.add_new_text_view;
      TextView addNewTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewTextView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is kept as a ViewDialogHeaderBinding over the found view, not as a plain View.
      ViewDialogHeaderBinding binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.search_view;
      AppSearchView searchView = (AppSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new FragmentHighlightsTagsBinding((ConstraintLayout) rootView, addNewTextView,
          dividerView, binding_headerLayout, searchView, tagsRecyclerView);
    }
    // For example, if search_view is the first absent id, the break at its check leaves id as
    // R.id.search_view, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
