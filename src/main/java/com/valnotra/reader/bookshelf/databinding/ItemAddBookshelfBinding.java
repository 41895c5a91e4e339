/*
 * Wraps the inflated item_add_bookshelf layout and holds direct references to its add button,
 * book-list text and label, so callers avoid repeated view lookups. Both inflate overloads end in
 * bind. bind looks up each required child by ID and builds the binding only when all three are
 * found; otherwise it throws with the resource name of the missing ID.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAddBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBookshelfButton;

  @NonNull
  public final MaterialTextView booksListTextView;

  @NonNull
  public final TextView myBookshelfLabelTextView;

  private ItemAddBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addBookshelfButton, @NonNull MaterialTextView booksListTextView,
      @NonNull TextView myBookshelfLabelTextView) {
    this.rootView = rootView;
    this.addBookshelfButton = addBookshelfButton;
    this.booksListTextView = booksListTextView;
    this.myBookshelfLabelTextView = myBookshelfLabelTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ItemAddBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // receives the layout's own root rather than the parent. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBookshelfBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just
    // searched, so the code after the block can report it.
    missingId: {
      id = R.id.add_bookshelf_button;
      ImageButton addBookshelfButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookshelfButton == null) {
        break missingId;
      }

      id = R.id.books_list_text_view;
      MaterialTextView booksListTextView = ViewBindings.findChildViewById(rootView, id);
      if (booksListTextView == null) {
        break missingId;
      }

      id = R.id.my_bookshelf_label_text_view;
      TextView myBookshelfLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (myBookshelfLabelTextView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ItemAddBookshelfBinding((RelativeLayout) rootView, addBookshelfButton,
          booksListTextView, myBookshelfLabelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
