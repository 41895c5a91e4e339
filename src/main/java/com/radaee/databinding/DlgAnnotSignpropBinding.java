/*
 * Binds the view tree of the dlg_annot_signprop layout, exposing eight TextView children and the
 * RelativeLayout root as fields that are never null once built. The inflate overloads inflate the
 * layout and pass the result to bind, which can also be called directly on an existing tree. bind
 * checks the ids one after another and throws a NullPointerException naming the first absent id.
 * The class holds the references it found and no other state.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;

import o.RootBinding;
import o.ViewFinder;

public final class DlgAnnotSignpropBinding implements RootBinding {
  private final RelativeLayout rootView;

  public final TextView txtContact;

  public final TextView txtIssue;

  public final TextView txtLocation;

  public final TextView txtMod;

  public final TextView txtReason;

  public final TextView txtSubject;

  public final TextView txtVerify;

  public final TextView txtVersion;

  private DlgAnnotSignpropBinding(RelativeLayout rootView, TextView txtContact,
      TextView txtIssue, TextView txtLocation, TextView txtMod,
      TextView txtReason, TextView txtSubject, TextView txtVerify,
      TextView txtVersion) {
    this.rootView = rootView;
    this.txtContact = txtContact;
    this.txtIssue = txtIssue;
    this.txtLocation = txtLocation;
    this.txtMod = txtMod;
    this.txtReason = txtReason;
    this.txtSubject = txtSubject;
    this.txtVerify = txtVerify;
    this.txtVersion = txtVersion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and attachToParent false, so the returned root is
   * detached and its XML layout params have no container to use.
   */
  public static DlgAnnotSignpropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgAnnotSignpropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is always false, and attaching happens through addView just
    // below. A null parent together with attachToParent true therefore throws on addView.
    View root = inflater.inflate(R.layout.dlg_annot_signprop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgAnnotSignpropBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // The lookups follow field order from txt_contact to txt_version. For example, with txt_mod
      // and txt_verify both absent, the loop stops at txt_mod and only that id is reported.
      id = R.id.txt_contact;
      TextView txtContact = ViewFinder.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_issue;
      TextView txtIssue = ViewFinder.findChildViewById(rootView, id);
      if (txtIssue == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewFinder.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_mod;
      TextView txtMod = ViewFinder.findChildViewById(rootView, id);
      if (txtMod == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewFinder.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewFinder.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewFinder.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewFinder.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point. The cast to RelativeLayout throws a
      // ClassCastException if the layout's root has another type.
      return new DlgAnnotSignpropBinding((RelativeLayout) rootView, txtContact, txtIssue,
          txtLocation, txtMod, txtReason, txtSubject, txtVerify, txtVersion);
    }
    // id still holds the value set just before the failed lookup. That value is resolved to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
