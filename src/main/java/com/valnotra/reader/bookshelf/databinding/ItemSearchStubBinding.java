/*
 * Binds the search placeholder item. Its only exposed view is the ConstraintLayout root, published
 * both through getRoot and as contentLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchStubBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Refers to the same object as getRoot(), because bind passes the root for both.
    */
   public final ConstraintLayout contentLayout;

   private ItemSearchStubBinding(ConstraintLayout rootView, ConstraintLayout contentLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ItemSearchStubBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemSearchStubBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // The inflater returns the item root because attachToRoot is false; an explicit addView
      // follows only on request and needs a non-null parent.
      View root = inflater.inflate(R.layout.item_search_stub, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemSearchStubBinding bind(View rootView) {
      // Null is the only check. A root that is not a ConstraintLayout fails at the cast.
      if (rootView ==null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemSearchStubBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
      }
   }
}
