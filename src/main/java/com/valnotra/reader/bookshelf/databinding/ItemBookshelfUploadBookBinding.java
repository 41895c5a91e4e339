/*
 * Binds the upload-in-progress row: a ConstraintLayout root holding a linear progress indicator,
 * two text views and a remove button, all found by ID. inflate creates the view tree and passes it
 * to bind. bind either returns a binding with all four children set or throws naming the first ID
 * it could not find. No state is kept beyond these final references.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemBookshelfUploadBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator loadingProgressIndicator;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final ImageButton removeButton;

  private ItemBookshelfUploadBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator loadingProgressIndicator, @NonNull TextView nameTextView,
      @NonNull TextView progressTextView, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.loadingProgressIndicator = loadingProgressIndicator;
    this.nameTextView = nameTextView;
    this.progressTextView = progressTextView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookshelfUploadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookshelfUploadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params. addView attaches the
    // root when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bookshelf_upload_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookshelfUploadBookBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its ID is reported.
    int id;
    // Lookups run in this order: loading_progress_indicator, name_text_view, progress_text_view,
    // remove_button. If both text views were absent, only name_text_view would be reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.loading_progress_indicator;
      // The declared type is applied by a cast, so a view with this ID but of another class throws
      // ClassCastException instead of the missing-ID exception.
      LinearProgressIndicator loadingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressIndicator == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root is never looked up by ID, only cast, so a root of another type fails here with
      // ClassCastException after all four lookups succeed.
      return new ItemBookshelfUploadBookBinding((ConstraintLayout) rootView,
          loadingProgressIndicator, nameTextView, progressTextView, removeButton);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // An ID the resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
