/*
 * Binds the dlg_pswd layout into three fields: a CheckBox, an EditText, and dlgInput, which is the
 * LinearLayout root itself. The inflate overloads feed bind, and bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.radaee.R;

import o.RootBinding;
import o.ViewFinder;

public final class DlgPswdBinding implements RootBinding {
  private final LinearLayout rootView;

  public final CheckBox chkShow;

  public final LinearLayout dlgInput;

  public final EditText txtPassword;

  private DlgPswdBinding(LinearLayout rootView, CheckBox chkShow,
      LinearLayout dlgInput, EditText txtPassword) {
    this.rootView = rootView;
    this.chkShow = chkShow;
    this.dlgInput = dlgInput;
    this.txtPassword = txtPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DlgPswdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgPswdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_pswd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgPswdBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.chk_show;
      CheckBox chkShow = ViewFinder.findChildViewById(rootView, id);
      if (chkShow == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast runs after chk_show is checked. A missing chk_show is
      // therefore reported before a wrong root type could raise a ClassCastException.
      LinearLayout dlgInput = (LinearLayout) rootView;

      id = R.id.txt_password;
      EditText txtPassword = ViewFinder.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dlgInput.
      return new DlgPswdBinding((LinearLayout) rootView, chkShow, dlgInput, txtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
