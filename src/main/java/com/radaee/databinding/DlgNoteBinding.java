/*
 * Binds the dlg_note layout's RelativeLayout root and four children into final fields: two label
 * TextViews and two EditTexts. The inflate overloads inflate the layout and call bind, which can
 * also wrap an existing tree. bind throws a NullPointerException naming the first absent id.
 * dlgShowNote is the root itself, so it and getRoot refer to the same view.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;

import o.RootBinding;
import o.ViewFinder;

public final class DlgNoteBinding implements RootBinding {
  private final RelativeLayout rootView;

  /**
   * This holds the root view, not a child; it is the same object that getRoot returns.
   */
  public final RelativeLayout dlgShowNote;

  public final TextView labContent;

  public final TextView labSubj;

  public final EditText txtContent;

  public final EditText txtSubj;

  private DlgNoteBinding(RelativeLayout rootView, RelativeLayout dlgShowNote,
      TextView labContent, TextView labSubj, EditText txtContent,
      EditText txtSubj) {
    this.rootView = rootView;
    this.dlgShowNote = dlgShowNote;
    this.labContent = labContent;
    this.labSubj = labSubj;
    this.txtContent = txtContent;
    this.txtSubj = txtSubj;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and no attachment, so the caller receives a detached root.
   */
  public static DlgNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgNoteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dlg_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgNoteBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // ahead of any missing-view error.
      RelativeLayout dlgShowNote = (RelativeLayout) rootView;

      // The labels are checked before the edit fields. For example, if lab_subj and txt_content
      // are both absent, lab_subj is the id reported.
      id = R.id.lab_content;
      TextView labContent = ViewFinder.findChildViewById(rootView, id);
      if (labContent == null) {
        break missingId;
      }

      id = R.id.lab_subj;
      TextView labSubj = ViewFinder.findChildViewById(rootView, id);
      if (labSubj == null) {
        break missingId;
      }

      id = R.id.txt_content;
      EditText txtContent = ViewFinder.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_subj;
      EditText txtSubj = ViewFinder.findChildViewById(rootView, id);
      if (txtSubj == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dlgShowNote.
      return new DlgNoteBinding((RelativeLayout) rootView, dlgShowNote, labContent, labSubj,
          txtContent, txtSubj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
