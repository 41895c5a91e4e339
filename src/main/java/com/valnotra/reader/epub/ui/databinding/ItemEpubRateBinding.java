/*
 * Binds the rate item layout, whose root is itself the single TextView; inflate loads
 * item_epub_rate and bind wraps that view without looking up any children.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;

import o.ViewBinding;

public final class ItemEpubRateBinding implements ViewBinding {
   @NonNull
   private final TextView rootView;

   /**
    * Same object as rootView, because bind passes the root for both fields.
    */
   @NonNull
   public final TextView nameTextView;

   private ItemEpubRateBinding(@NonNull TextView rootView, @NonNull TextView nameTextView) {
      this.rootView = rootView;
      this.nameTextView = nameTextView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemEpubRateBinding inflate(@NonNull LayoutInflater inflater) {
      return ItemEpubRateBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ItemEpubRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Never attached during inflation; the optional addView below does that and requires a
      // parent.
      View view = inflater.inflate(R.layout.item_epub_rate, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return ItemEpubRateBinding.bind(view);
   }

   @NonNull
   public static ItemEpubRateBinding bind(@NonNull View rootView) {
      // There is no child lookup to fail here, so null is checked by hand and reported as a
      // NullPointerException with message rootView.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a TextView fails here with ClassCastException.
      return new ItemEpubRateBinding(((TextView)rootView), ((TextView)rootView));
   }
}
