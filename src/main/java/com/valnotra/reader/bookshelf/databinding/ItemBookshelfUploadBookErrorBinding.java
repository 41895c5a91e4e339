/*
 * Binds the failed-upload row: a ConstraintLayout root whose name and status text views and remove
 * and retry buttons are found by ID. Both inflate overloads end in bind. bind checks the four IDs
 * in order and builds the binding only when all of them exist; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;

public final class ItemBookshelfUploadBookErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final TextView statusTextView;

  private ItemBookshelfUploadBookErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull ImageButton removeButton,
      @NonNull ImageButton retryButton, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.removeButton = removeButton;
    this.retryButton = retryButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfUploadBookErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfUploadBookErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params. The root is attached
    // through addView on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_upload_book_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfUploadBookErrorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    // If retry_button is missing, id is left at R.id.retry_button, the status lookup is skipped,
    // and the exception message names retry_button.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root is only cast, never looked up, so a root of another type throws
      // ClassCastException here once all four lookups have succeeded.
      return new ItemBookshelfUploadBookErrorBinding((ConstraintLayout) rootView, nameTextView,
          removeButton, retryButton, statusTextView);
    }
    // getResourceName gives the full package:type/entry name of the failing id. An ID the
    // resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
