/*
 * Binds a language list item whose whole layout is a single TextView, so bind needs no child
 * lookup.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLanguageBinding implements ViewBinding {
   private final TextView rootView;

   public final TextView nameTextView;

   /**
    * bind passes the same view for both parameters. nameTextView and getRoot() are therefore one
    * object, and text set through either shows in the item.
    */
   private ItemLanguageBinding(TextView rootView, TextView nameTextView) {
      this.rootView = rootView;
      this.nameTextView = nameTextView;
   }

   @Override
   public final TextView getRoot() {
      return this.rootView;
   }

   public static ItemLanguageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_language, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemLanguageBinding bind(View rootView) {
      // With no children to find, the null check is the only validation, and the exception message
      // is just the parameter name.
      if (rootView ==null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemLanguageBinding((TextView) rootView, (TextView) rootView);
      }
   }
}
