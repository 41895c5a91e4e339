/*
 * Binds the views of a dialog layout that holds a title, a message, and cancel and delete buttons,
 * so callers reach them as typed fields. Both inflate methods end in bind; bind can also take a
 * root that is already inflated. bind looks up each child by id in a fixed order and throws on the
 * first one that is absent, so a built object always holds four non-null views.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.bookshelf.R;

public final class FragmentBookshelfBookDeleteDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final Button deleteButton;
   @NonNull
   public final TextView messageTextView;
   @NonNull
   public final TextView titleTextView;

   private FragmentBookshelfBookDeleteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull Button deleteButton, @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.deleteButton = deleteButton;
      this.messageTextView = messageTextView;
      this.titleTextView = titleTextView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentBookshelfBookDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the layout's root gets no layout params from a parent, and nothing is
      // attached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentBookshelfBookDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching and adds the view separately, so the returned root is the
      // layout root rather than the parent. When attachToParent is true, parent must be non-null
      // for addView to succeed.
      View root = inflater.inflate(R.layout.fragment_bookshelf_book_delete_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentBookshelfBookDeleteDialogBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds the
      // failing id and the exception below names that view.
      int id = R.id.cancel_button;
      Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
         id = R.id.delete_button;
         Button deleteButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (deleteButton != null) {
            id = R.id.message_text_view;
            TextView messageTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (messageTextView != null) {
               id = R.id.title_text_view;
               TextView titleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (titleTextView != null) {
                  // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                  return new FragmentBookshelfBookDeleteDialogBinding((ConstraintLayout)rootView, cancelButton, deleteButton, messageTextView, titleTextView);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
