/*
 * Wraps a layout whose root LinearLayout doubles as formatsLayout, so one object fills both the
 * root and the field; inflate creates it and bind checks it for null and casts it.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHighlightsExportContextMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout formatsLayout;

  private ViewHighlightsExportContextMenuBinding(LinearLayout rootView,
      LinearLayout formatsLayout) {
    this.rootView = rootView;
    this.formatsLayout = formatsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHighlightsExportContextMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHighlightsExportContextMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that when asked, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.view_highlights_export_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHighlightsExportContextMenuBinding bind(View rootView) {
    // The explicit null check gives a NullPointerException naming rootView before the cast, since
    // no child lookup happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // formatsLayout is the root itself, not a child; a root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout formatsLayout = (LinearLayout) rootView;
    return new ViewHighlightsExportContextMenuBinding((LinearLayout) rootView, formatsLayout);
  }
}
