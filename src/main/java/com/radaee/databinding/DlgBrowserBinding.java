/*
 * Binds the dlg_browser layout's RelativeLayout root and two children, a FileBrowserView and a
 * TextView, into final fields. Callers go through inflate or bind, and bind throws a
 * NullPointerException naming the first required id it cannot find.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.util.FileBrowserView;

import o.RootBinding;
import o.ViewFinder;

public final class DlgBrowserBinding implements RootBinding {
  private final RelativeLayout rootView;

  public final FileBrowserView fbView;

  public final TextView txtFilter;

  private DlgBrowserBinding(RelativeLayout rootView, FileBrowserView fbView,
      TextView txtFilter) {
    this.rootView = rootView;
    this.fbView = fbView;
    this.txtFilter = txtFilter;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DlgBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgBrowserBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.fb_view;
      // fb_view is checked before txt_filter, so if both are absent the error names fb_view.
      FileBrowserView fbView = ViewFinder.findChildViewById(rootView, id);
      if (fbView == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = ViewFinder.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a RelativeLayout, even though
      // both children were found.
      return new DlgBrowserBinding((RelativeLayout) rootView, fbView, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
