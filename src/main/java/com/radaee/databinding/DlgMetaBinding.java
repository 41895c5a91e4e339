/*
 * Binds the dlg_meta layout into typed fields: the root, nine LinearLayout item_ containers, and
 * nine text views. Four of the text views are plain TextViews (txtCreate, txtModify, txtPdfa) and
 * the others are EditTexts. Both inflate overloads inflate the layout and hand it to bind, which
 * also accepts a tree inflated elsewhere. bind resolves the ids in a fixed order, item_ views
 * first and txt_ views after, and throws on the first absent one. dlgInput and getRoot return the
 * same object because bind takes dlgInput from the root itself.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;

import o.RootBinding;
import o.ViewFinder;

public final class DlgMetaBinding implements RootBinding {
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child; it is the same reference that getRoot returns.
   */
  public final RelativeLayout dlgInput;

  public final LinearLayout itemAuthor;

  public final LinearLayout itemCreate;

  public final LinearLayout itemCreator;

  public final LinearLayout itemKeywords;

  public final LinearLayout itemModify;

  public final LinearLayout itemPdfa;

  public final LinearLayout itemProducer;

  public final LinearLayout itemSubject;

  public final LinearLayout itemTitle;

  public final EditText txtAuthor;

  public final TextView txtCreate;

  public final EditText txtCreator;

  public final EditText txtKeywords;

  public final TextView txtModify;

  public final TextView txtPdfa;

  public final EditText txtProducer;

  public final EditText txtSubject;

  public final EditText txtTitle;

  private DlgMetaBinding(RelativeLayout rootView, RelativeLayout dlgInput,
      LinearLayout itemAuthor, LinearLayout itemCreate,
      LinearLayout itemCreator, LinearLayout itemKeywords,
      LinearLayout itemModify, LinearLayout itemPdfa,
      LinearLayout itemProducer, LinearLayout itemSubject,
      LinearLayout itemTitle, EditText txtAuthor, TextView txtCreate,
      EditText txtCreator, EditText txtKeywords, TextView txtModify,
      TextView txtPdfa, EditText txtProducer, EditText txtSubject,
      EditText txtTitle) {
    this.rootView = rootView;
    this.dlgInput = dlgInput;
    this.itemAuthor = itemAuthor;
    this.itemCreate = itemCreate;
    this.itemCreator = itemCreator;
    this.itemKeywords = itemKeywords;
    this.itemModify = itemModify;
    this.itemPdfa = itemPdfa;
    this.itemProducer = itemProducer;
    this.itemSubject = itemSubject;
    this.itemTitle = itemTitle;
    this.txtAuthor = txtAuthor;
    this.txtCreate = txtCreate;
    this.txtCreator = txtCreator;
    this.txtKeywords = txtKeywords;
    this.txtModify = txtModify;
    this.txtPdfa = txtPdfa;
    this.txtProducer = txtProducer;
    this.txtSubject = txtSubject;
    this.txtTitle = txtTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses a null parent and no attachment, so the root comes back detached and the
   * caller decides where it goes.
   */
  public static DlgMetaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DlgMetaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done by the addView below. A null
    // parent with attachToParent true therefore fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DlgMetaBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // dlgInput is cast from the root before any lookup. A root that is not a RelativeLayout
      // therefore throws a ClassCastException before any missing child can be reported.
      RelativeLayout dlgInput = (RelativeLayout) rootView;

      // The nine item_ lookups all run before the nine txt_ lookups. For example, with item_pdfa
      // and txt_author both absent, the block is left at item_pdfa and only that id appears in the
      // message.
      id = R.id.item_author;
      LinearLayout itemAuthor = ViewFinder.findChildViewById(rootView, id);
      if (itemAuthor == null) {
        break missingId;
      }

      id = R.id.item_create;
      LinearLayout itemCreate = ViewFinder.findChildViewById(rootView, id);
      if (itemCreate == null) {
        break missingId;
      }

      id = R.id.item_creator;
      LinearLayout itemCreator = ViewFinder.findChildViewById(rootView, id);
      if (itemCreator == null) {
        break missingId;
      }

      id = R.id.item_keywords;
      LinearLayout itemKeywords = ViewFinder.findChildViewById(rootView, id);
      if (itemKeywords == null) {
        break missingId;
      }

      id = R.id.item_modify;
      LinearLayout itemModify = ViewFinder.findChildViewById(rootView, id);
      if (itemModify == null) {
        break missingId;
      }

      id = R.id.item_pdfa;
      LinearLayout itemPdfa = ViewFinder.findChildViewById(rootView, id);
      if (itemPdfa == null) {
        break missingId;
      }

      id = R.id.item_producer;
      LinearLayout itemProducer = ViewFinder.findChildViewById(rootView, id);
      if (itemProducer == null) {
        break missingId;
      }

      id = R.id.item_subject;
      LinearLayout itemSubject = ViewFinder.findChildViewById(rootView, id);
      if (itemSubject == null) {
        break missingId;
      }

      id = R.id.item_title;
      LinearLayout itemTitle = ViewFinder.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The txt_ views mix EditText and TextView. The declared type of each local must match the
      // view in the layout, or the assignment from the lookup fails at run time.
      id = R.id.txt_author;
      EditText txtAuthor = ViewFinder.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = ViewFinder.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_creator;
      EditText txtCreator = ViewFinder.findChildViewById(rootView, id);
      if (txtCreator == null) {
        break missingId;
      }

      id = R.id.txt_keywords;
      EditText txtKeywords = ViewFinder.findChildViewById(rootView, id);
      if (txtKeywords == null) {
        break missingId;
      }

      id = R.id.txt_modify;
      TextView txtModify = ViewFinder.findChildViewById(rootView, id);
      if (txtModify == null) {
        break missingId;
      }

      id = R.id.txt_pdfa;
      TextView txtPdfa = ViewFinder.findChildViewById(rootView, id);
      if (txtPdfa == null) {
        break missingId;
      }

      id = R.id.txt_producer;
      EditText txtProducer = ViewFinder.findChildViewById(rootView, id);
      if (txtProducer == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      EditText txtSubject = ViewFinder.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_title;
      EditText txtTitle = ViewFinder.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is reached only when all eighteen children were found. The root appears twice in the
      // call, once as rootView and once as dlgInput.
      return new DlgMetaBinding((RelativeLayout) rootView, dlgInput, itemAuthor, itemCreate,
          itemCreator, itemKeywords, itemModify, itemPdfa, itemProducer, itemSubject, itemTitle,
          txtAuthor, txtCreate, txtCreator, txtKeywords, txtModify, txtPdfa, txtProducer,
          txtSubject, txtTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null. It is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
