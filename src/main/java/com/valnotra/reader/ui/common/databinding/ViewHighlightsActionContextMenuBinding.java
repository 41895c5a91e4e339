/*
 * Binds a context-menu layout of four required TextViews (copy, delete, edit tags and share) under
 * a LinearLayout root; after inflate or bind, callers reach the typed views through the public
 * fields.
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

public final class ViewHighlightsActionContextMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView copyTextView;

  public final TextView deleteTextView;

  public final TextView editTagsTextView;

  public final TextView shareTextView;

  private ViewHighlightsActionContextMenuBinding(LinearLayout rootView, TextView copyTextView,
      TextView deleteTextView, TextView editTagsTextView, TextView shareTextView) {
    this.rootView = rootView;
    this.copyTextView = copyTextView;
    this.deleteTextView = deleteTextView;
    this.editTagsTextView = editTagsTextView;
    this.shareTextView = shareTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHighlightsActionContextMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHighlightsActionContextMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps a single path for both modes;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_highlights_action_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHighlightsActionContextMenuBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order (copy, delete, edit tags, share) and stop at the first null, so
    // only one missing id is reported per call.
    missingId: {
      id = R.id.copy_text_view;
      TextView copyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.delete_text_view;
      TextView deleteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.edit_tags_text_view;
      TextView editTagsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editTagsTextView == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      TextView shareTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ViewHighlightsActionContextMenuBinding((LinearLayout) rootView, copyTextView,
          deleteTextView, editTagsTextView, shareTextView);
    }
    // Example: with both delete and share absent, the delete check runs first, so the message
    // names the delete id and share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
