/*
 * View binding for the bookshelf header layout, holding typed references to its root
 * ConstraintLayout and eight child views. inflate builds the view tree from the layout resource
 * and passes it to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when all of them are found. The first missing child stops the lookup and raises a
 * NullPointerException that names that view's resource ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;

public final class ViewBookshelfHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addBookshelfButton;

  @NonNull
  public final RelativeLayout addBookshelfLayout;

  @NonNull
  public final TextView booksListTextView;

  @NonNull
  public final TextView currentBooksLabelTextView;

  @NonNull
  public final RecyclerView currentBooksRecyclerView;

  @NonNull
  public final RelativeLayout labelsLayout;

  @NonNull
  public final TextView myBookshelfLabelTextView;

  @NonNull
  public final ImageButton offlineIndicatorImageButton;

  /**
   * Only bind creates instances, after every view has been checked to be non-null.
   */
  private ViewBookshelfHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addBookshelfButton, @NonNull RelativeLayout addBookshelfLayout,
      @NonNull TextView booksListTextView, @NonNull TextView currentBooksLabelTextView,
      @NonNull RecyclerView currentBooksRecyclerView, @NonNull RelativeLayout labelsLayout,
      @NonNull TextView myBookshelfLabelTextView,
      @NonNull ImageButton offlineIndicatorImageButton) {
    this.rootView = rootView;
    this.addBookshelfButton = addBookshelfButton;
    this.addBookshelfLayout = addBookshelfLayout;
    this.booksListTextView = booksListTextView;
    this.currentBooksLabelTextView = currentBooksLabelTextView;
    this.currentBooksRecyclerView = currentBooksRecyclerView;
    this.labelsLayout = labelsLayout;
    this.myBookshelfLabelTextView = myBookshelfLabelTextView;
    this.offlineIndicatorImageButton = offlineIndicatorImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so root is the inflated layout
    // rather than the parent; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bookshelf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on failure, it holds the ID of the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below instead of returning.
    missingId: {
      id = R.id.add_bookshelf_button;
      ImageButton addBookshelfButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookshelfButton == null) {
        break missingId;
      }

      id = R.id.add_bookshelf_layout;
      RelativeLayout addBookshelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBookshelfLayout == null) {
        break missingId;
      }

      id = R.id.books_list_text_view;
      TextView booksListTextView = ViewBindings.findChildViewById(rootView, id);
      if (booksListTextView == null) {
        break missingId;
      }

      id = R.id.current_books_label_text_view;
      TextView currentBooksLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBooksLabelTextView == null) {
        break missingId;
      }

      id = R.id.current_books_recycler_view;
      RecyclerView currentBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentBooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      RelativeLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.my_bookshelf_label_text_view;
      TextView myBookshelfLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (myBookshelfLabelTextView == null) {
        break missingId;
      }

      id = R.id.offline_indicator_image_button;
      ImageButton offlineIndicatorImageButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineIndicatorImageButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ViewBookshelfHeaderBinding((ConstraintLayout) rootView, addBookshelfButton,
          addBookshelfLayout, booksListTextView, currentBooksLabelTextView,
          currentBooksRecyclerView, labelsLayout, myBookshelfLabelTextView,
          offlineIndicatorImageButton);
    }
    // Reached only after a break, this turns the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
