/*
 * Binds the no-data list item, a single AppTextView that shows the message. bind only checks the
 * root for null and casts it; there are no children to look up.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import com.valnotra.common.ui.views.AppTextView;

/**
 * The layout root is itself a AppTextView, so messageTextView and getRoot() return the same view.
 */
public final class ItemNoDataBinding implements ViewBinding {
   private final AppTextView rootView;

   public final AppTextView messageTextView;

   /**
    * bind passes the same view twice, and this constructor stores both references unchanged.
    */
   private ItemNoDataBinding(AppTextView rootView, AppTextView messageTextView) {
      this.rootView = rootView;
      this.messageTextView = messageTextView;
   }

   @Override
   public final AppTextView getRoot() {
      return this.rootView;
   }

   public static ItemNoDataBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so the returned view is the AppTextView itself; addView needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_no_data, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemNoDataBinding bind(View rootView) {
      if (rootView ==null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any type other than AppTextView throws ClassCastException at the first cast.
         return new ItemNoDataBinding((AppTextView) rootView, (AppTextView) rootView);
      }
   }
}
