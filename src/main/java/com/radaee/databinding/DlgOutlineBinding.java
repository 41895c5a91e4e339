/*
 * Binds the dlg_outline layout, exposing its LinearLayout root and one OutlineList child. Callers
 * go through either inflate overload or call bind directly, and bind throws a NullPointerException
 * naming lst_outline if that child is absent.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.radaee.R;
import com.radaee.util.OutlineList;

import o.RootBinding;
import o.ViewFinder;

public final class DlgOutlineBinding implements RootBinding {
  private final LinearLayout rootView;

  public final OutlineList lstOutline;

  private DlgOutlineBinding(LinearLayout rootView, OutlineList lstOutline) {
    this.rootView = rootView;
    this.lstOutline = lstOutline;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DlgOutlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgOutlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens through addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dlg_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgOutlineBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // This is the only required child, so lst_outline is the only id the error message can name.
      id = R.id.lst_outline;
      OutlineList lstOutline = ViewFinder.findChildViewById(rootView, id);
      if (lstOutline == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new DlgOutlineBinding((LinearLayout) rootView, lstOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
