/*
 * Binds the dlg_text layout into fields: the LinearLayout root, five RadioButtons, and a
 * RadioGroup. dlgShowNote is the root itself, so it and getRoot are the same view. The inflate
 * overloads inflate the layout and call bind, which also accepts an existing tree. bind resolves
 * each id in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.radaee.R;

import o.RootBinding;
import o.ViewFinder;

public final class DlgTextBinding implements RootBinding {
  private final LinearLayout rootView;

  /**
   * This holds the root view, not a child; it is the same reference that getRoot returns.
   */
  public final LinearLayout dlgShowNote;

  public final RadioButton radCopy;

  public final RadioGroup radGroup;

  public final RadioButton radHighlight;

  public final RadioButton radSquiggly;

  public final RadioButton radStrikeout;

  public final RadioButton radUnderline;

  private DlgTextBinding(LinearLayout rootView, LinearLayout dlgShowNote,
      RadioButton radCopy, RadioGroup radGroup, RadioButton radHighlight,
      RadioButton radSquiggly, RadioButton radStrikeout,
      RadioButton radUnderline) {
    this.rootView = rootView;
    this.dlgShowNote = dlgShowNote;
    this.radCopy = radCopy;
    this.radGroup = radGroup;
    this.radHighlight = radHighlight;
    this.radSquiggly = radSquiggly;
    this.radStrikeout = radStrikeout;
    this.radUnderline = radUnderline;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent and no attachment, so the root is returned detached.
   */
  public static DlgTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgTextBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws a ClassCastException
      // before any lookup runs.
      LinearLayout dlgShowNote = (LinearLayout) rootView;

      id = R.id.rad_copy;
      RadioButton radCopy = ViewFinder.findChildViewById(rootView, id);
      if (radCopy == null) {
        break missingId;
      }

      // rad_group is checked between rad_copy and rad_highlight. For example, if rad_group and
      // rad_underline are both absent, the message names rad_group.
      id = R.id.rad_group;
      RadioGroup radGroup = ViewFinder.findChildViewById(rootView, id);
      if (radGroup == null) {
        break missingId;
      }

      id = R.id.rad_highlight;
      RadioButton radHighlight = ViewFinder.findChildViewById(rootView, id);
      if (radHighlight == null) {
        break missingId;
      }

      id = R.id.rad_squiggly;
      RadioButton radSquiggly = ViewFinder.findChildViewById(rootView, id);
      if (radSquiggly == null) {
        break missingId;
      }

      id = R.id.rad_strikeout;
      RadioButton radStrikeout = ViewFinder.findChildViewById(rootView, id);
      if (radStrikeout == null) {
        break missingId;
      }

      id = R.id.rad_underline;
      RadioButton radUnderline = ViewFinder.findChildViewById(rootView, id);
      if (radUnderline == null) {
        break missingId;
      }

      // This runs only after all six children were found. The root appears both as rootView and as
      // dlgShowNote.
      return new DlgTextBinding((LinearLayout) rootView, dlgShowNote, radCopy, radGroup,
          radHighlight, radSquiggly, radStrikeout, radUnderline);
    }
    // id still holds the value whose lookup returned null. It is resolved to a resource name so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
