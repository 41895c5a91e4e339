/*
 * Binds the select-books toolbar layout. inflate builds the view tree and hands it to bind. bind
 * finds the back button and the title text by id and keeps them, with the root, in one immutable
 * holder. If a child view is missing, binding stops with an exception that names that id.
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

public final class ViewBookshelfSelectBooksToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final TextView titleTextView;

  private ViewBookshelfSelectBooksToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionBack, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookshelfSelectBooksToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookshelfSelectBooksToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it always returns the root rather than the
    // parent. Attaching is done afterwards by addView, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_bookshelf_select_books_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookshelfSelectBooksToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. For example, if only the back button exists, id is
    // R.id.title_text_view.
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewBookshelfSelectBooksToolbarBinding((RelativeLayout) rootView, actionBack,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
