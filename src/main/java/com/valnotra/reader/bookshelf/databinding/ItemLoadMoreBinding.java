/*
 * Binds the load-more list item. Its layout exposes only the ConstraintLayout root and no named
 * children, so bind merely checks for null and casts.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLoadMoreBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   private ItemLoadMoreBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ItemLoadMoreBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // The root comes back unattached because attachToRoot is false; attaching through addView
      // happens only on request and needs a non-null parent.
      View root = inflater.inflate(R.layout.item_load_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemLoadMoreBinding bind(View rootView) {
      // Null is the only check here. A non-null root of another type fails at the ConstraintLayout
      // cast instead.
      if (rootView ==null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemLoadMoreBinding((ConstraintLayout) rootView);
      }
   }
}
