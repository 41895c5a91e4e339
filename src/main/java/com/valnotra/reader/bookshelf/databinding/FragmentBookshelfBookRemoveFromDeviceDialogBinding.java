/*
 * Binds the views of a dialog layout with a title, a message, and cancel and remove buttons,
 * exposing them as typed fields. The inflate overloads inflate the layout and hand the root to
 * bind, and callers can also call bind directly on an inflated view. bind resolves children in the
 * order cancel, message, remove, title, and stops at the first missing one with an exception
 * naming its resource, so a returned object never holds a null view.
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

public final class FragmentBookshelfBookRemoveFromDeviceDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final TextView messageTextView;
   @NonNull
   public final Button removeButton;
   @NonNull
   public final TextView titleTextView;

   private FragmentBookshelfBookRemoveFromDeviceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull TextView messageTextView, @NonNull Button removeButton, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.messageTextView = messageTextView;
      this.removeButton = removeButton;
      this.titleTextView = titleTextView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentBookshelfBookRemoveFromDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is inflated detached and without parent-derived layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentBookshelfBookRemoveFromDeviceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false here and calling addView afterward makes the result the inflated root
      // itself. attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.fragment_bookshelf_book_remove_from_device_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FragmentBookshelfBookRemoveFromDeviceDialogBinding bind(@NonNull View rootView) {
      // Each id assignment precedes its lookup, so after a null result id identifies exactly the
      // view that was missing.
      int id = R.id.cancel_button;
      Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (cancelButton != null) {
         id = R.id.message_text_view;
         TextView messageTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (messageTextView != null) {
            id = R.id.remove_button;
            Button removeButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (removeButton != null) {
               id = R.id.title_text_view;
               TextView titleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (titleTextView != null) {
                  // rootView has to be a ConstraintLayout, since the cast throws otherwise.
                  return new FragmentBookshelfBookRemoveFromDeviceDialogBinding((ConstraintLayout)rootView, cancelButton, messageTextView, removeButton, titleTextView);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
