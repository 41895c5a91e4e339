/*
 * Binds the empty-bookshelf card, which holds a cover placeholder card and a message text inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the two children in
 * order and throws with the resource name of the first one missing.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.common.ui.views.AppTextView;

public final class ItemNoBookBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Not a separate child: bind assigns the root here, so this field equals getRoot().
    */
   public final ConstraintLayout contentLayout;

   public final MaterialCardView coverImageLayout;

   public final AppTextView messageTextView;

   private ItemNoBookBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
           MaterialCardView coverImageLayout, AppTextView messageTextView) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.coverImageLayout = coverImageLayout;
      this.messageTextView = messageTextView;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ItemNoBookBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemNoBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so the inflater returns this card's root for bind. addView is done
      // only when attachToParent is true, which requires a non-null parent.
      View root = inflater.inflate(R.layout.item_no_book, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemNoBookBinding bind(View rootView) {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      int id = R.id.cover_image_layout;
      MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout !=null) {
         // Reached only after cover_image_layout is found. If the message text is then missing, id
         // still holds message_text_view for the error.
         id = R.id.message_text_view;
         AppTextView messageTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
         if (messageTextView !=null) {
            return new ItemNoBookBinding((ConstraintLayout) rootView, contentLayout, coverImageLayout, messageTextView);
         }
      }
      String message = "Missing required view with ID: ";
      message = message +rootView.getResources().getResourceName(id);
      throw new NullPointerException(message);
   }
}
