/*
 * Binds the welcome label item, whose whole layout is one AppTextView. bind checks the root for
 * null and casts it, with no child lookup.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import com.valnotra.common.ui.views.AppTextView;

/**
 * The layout root is itself a AppTextView, so welcomeLabelTextView and getRoot() return the same
 * object.
 */
public final class ItemWelcomeLabelBinding implements ViewBinding {
   private final AppTextView rootView;

   public final AppTextView welcomeLabelTextView;

   /**
    * Both parameters receive the same view from bind, and both are stored as given.
    */
   private ItemWelcomeLabelBinding(AppTextView rootView, AppTextView welcomeLabelTextView) {
      this.rootView = rootView;
      this.welcomeLabelTextView = welcomeLabelTextView;
   }

   @Override
   public final AppTextView getRoot() {
      return this.rootView;
   }

   public static ItemWelcomeLabelBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemWelcomeLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so the label itself is returned for bind. Attaching happens through
      // addView only when attachToParent is true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.item_welcome_label, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemWelcomeLabelBinding bind(View rootView) {
      // This is the only validation. A non-null root that is not an AppTextView fails at the cast
      // below.
      if (rootView ==null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemWelcomeLabelBinding((AppTextView) rootView, (AppTextView) rootView);
      }
   }
}
