/*
 * Binds a sort menu whose LinearLayout root holds two required TextViews, one for date and one for
 * progress; inflate builds the view tree and passes it to bind, which resolves both ids or throws.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHighlightsSortContextMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateTextView;

  public final TextView progressTextView;

  private ViewHighlightsSortContextMenuBinding(LinearLayout rootView, TextView dateTextView,
      TextView progressTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.progressTextView = progressTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHighlightsSortContextMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHighlightsSortContextMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_highlights_sort_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHighlightsSortContextMenuBinding bind(View rootView) {
    int id;
    // The date view is checked before the progress view, and id is updated before each lookup so
    // that a break carries the missing one out of the block.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is cast to LinearLayout only at this
      // point.
      return new ViewHighlightsSortContextMenuBinding((LinearLayout) rootView, dateTextView,
          progressTextView);
    }
    // Example: if the layout lacks progress_text_view, the date lookup succeeds, id becomes
    // R.id.progress_text_view, and the thrown message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
