/*
 * Wraps a layout whose root is a single TextView, giving that one view both as the root and as
 * labelTextView; inflate builds the view and bind checks and casts it.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTocDepthOtherBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView labelTextView;

  private ItemTocDepthOtherBinding(TextView rootView, TextView labelTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemTocDepthOtherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTocDepthOtherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and addView
    // below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_toc_depth_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTocDepthOtherBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the label, so both fields refer to one object; a root that is not a
    // TextView fails this cast with ClassCastException.
    TextView labelTextView = (TextView) rootView;
    return new ItemTocDepthOtherBinding((TextView) rootView, labelTextView);
  }
}
