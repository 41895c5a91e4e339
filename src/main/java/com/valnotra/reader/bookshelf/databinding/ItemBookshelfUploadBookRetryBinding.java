/*
 * Holds the views of one upload-retry row as typed fields. Both inflate overloads end in bind.
 * bind looks up the name text, the remove button and the retry message under the root, and builds
 * the binding only if all three exist; otherwise it throws. getRoot returns the ConstraintLayout
 * root.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBookshelfUploadBookRetryBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final TextView nameTextView;

   public final ImageButton removeButton;

   public final TextView retryMessageTextView;

   private ItemBookshelfUploadBookRetryBinding(ConstraintLayout rootView, TextView nameTextView, ImageButton removeButton, TextView retryMessageTextView) {
      this.rootView = rootView;
      this.nameTextView = nameTextView;
      this.removeButton = removeButton;
      this.retryMessageTextView = retryMessageTextView;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ItemBookshelfUploadBookRetryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemBookshelfUploadBookRetryBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build the root's layout params
      // for that parent while still returning the item root, which bind needs. Attaching is then
      // done by hand, so parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.item_bookshelf_upload_book_retry, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemBookshelfUploadBookRetryBinding bind(View rootView) {
      // id is updated before each lookup, so a failure reports the first missing child. For
      // example, if the name text is found but the button is not, the message names remove_button.
      int id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView !=null) {
         id = R.id.remove_button;
         ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
         if (removeButton !=null) {
            id = R.id.retry_message_text_view;
            TextView retryMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (retryMessageTextView !=null) {
               return new ItemBookshelfUploadBookRetryBinding((ConstraintLayout) rootView, nameTextView, removeButton, retryMessageTextView);
            }
         }
      }
      String message = "Missing required view with ID: ";
      message = message +rootView.getResources().getResourceName(id);
      throw new NullPointerException(message);
   }
}
