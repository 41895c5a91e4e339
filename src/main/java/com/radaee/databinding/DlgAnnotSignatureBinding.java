/*
 * Binds the view tree of the dlg_annot_signature layout and exposes seven of its children as typed
 * final fields. Both inflate overloads end in bind, and bind can also take a tree that is already
 * inflated. bind looks the children up in a fixed order and throws on the first one it cannot
 * find, so a constructed instance never holds a null field. The root must be a RelativeLayout
 * because bind casts it before construction.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.annotui.UISignView;

import o.RootBinding;
import o.ViewFinder;

public final class DlgAnnotSignatureBinding implements RootBinding {
  private final RelativeLayout rootView;

  public final Button btnBrowser;

  public final EditText editPath;

  public final EditText editPswd;

  public final UISignView signPad;

  public final TextView txtCert;

  public final TextView txtHwriting;

  public final TextView txtPswd;

  private DlgAnnotSignatureBinding(RelativeLayout rootView, Button btnBrowser,
      EditText editPath, EditText editPswd, UISignView signPad,
      TextView txtCert, TextView txtHwriting, TextView txtPswd) {
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.editPath = editPath;
    this.editPswd = editPswd;
    this.signPad = signPad;
    this.txtCert = txtCert;
    this.txtHwriting = txtHwriting;
    this.txtPswd = txtPswd;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so the root's layout params from the XML get no
   * container to apply to, and the view is left unattached for the caller to place.
   */
  public static DlgAnnotSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgAnnotSignatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is always done
    // by hand below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dlg_annot_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgAnnotSignatureBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // Only the first missing view is reported: if both edit_path and txt_pswd are absent, the
      // block is left at edit_path and the message names that id.
      id = R.id.btn_browser;
      Button btnBrowser = ViewFinder.findChildViewById(rootView, id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.edit_path;
      EditText editPath = ViewFinder.findChildViewById(rootView, id);
      if (editPath == null) {
        break missingId;
      }

      id = R.id.edit_pswd;
      EditText editPswd = ViewFinder.findChildViewById(rootView, id);
      if (editPswd == null) {
        break missingId;
      }

      id = R.id.sign_pad;
      UISignView signPad = ViewFinder.findChildViewById(rootView, id);
      if (signPad == null) {
        break missingId;
      }

      id = R.id.txt_cert;
      TextView txtCert = ViewFinder.findChildViewById(rootView, id);
      if (txtCert == null) {
        break missingId;
      }

      id = R.id.txt_hwriting;
      TextView txtHwriting = ViewFinder.findChildViewById(rootView, id);
      if (txtHwriting == null) {
        break missingId;
      }

      id = R.id.txt_pswd;
      TextView txtPswd = ViewFinder.findChildViewById(rootView, id);
      if (txtPswd == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. A root that is not a RelativeLayout
      // fails here with a ClassCastException, not with the missing-view exception.
      return new DlgAnnotSignatureBinding((RelativeLayout) rootView, btnBrowser, editPath, editPswd,
          signPad, txtCert, txtHwriting, txtPswd);
    }
    // getResourceName turns the numeric id kept in id into its full resource name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
