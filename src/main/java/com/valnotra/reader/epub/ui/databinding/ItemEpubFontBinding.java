/*
 * Binds the font item layout, whose root is itself the single TextView; inflate loads
 * item_epub_font and bind wraps that view without looking up any children.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEpubFontBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   /**
    * Same object as rootView, because bind passes the root for both fields.
    */
   @NonNull
   public final TextView fontTextView;

   private ItemEpubFontBinding(@NonNull TextView rootView, @NonNull TextView fontTextView) {
      this.rootView = rootView;
      this.fontTextView = fontTextView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemEpubFontBinding inflate(@NonNull LayoutInflater inflater) {
      return ItemEpubFontBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ItemEpubFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Never attached during inflation; the optional addView below does that and requires a
      // parent.
      View view = inflater.inflate(R.layout.item_epub_font, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return ItemEpubFontBinding.bind(view);
   }

   @NonNull
   public static ItemEpubFontBinding bind(@NonNull View rootView) {
      // There is no child lookup to fail here, so null is checked by hand and reported as a
      // NullPointerException with message rootView.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a TextView fails here with ClassCastException.
      return new ItemEpubFontBinding(((TextView)rootView), ((TextView)rootView));
   }
}
