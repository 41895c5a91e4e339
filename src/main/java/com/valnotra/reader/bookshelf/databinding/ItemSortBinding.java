/*
 * Binds the sort row: a LinearLayout root, also exposed as bookshelfSearchLayout, that holds the
 * sort text. Both inflate overloads end in bind. bind requires only sort_text_view and throws with
 * its resource name when it is absent.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSortBinding implements ViewBinding {
   private final LinearLayout rootView;

   /**
    * Same object as getRoot(); bind assigns the root here instead of looking up a child.
    */
   public final LinearLayout bookshelfSearchLayout;

   public final TextView sortTextView;

   private ItemSortBinding(LinearLayout rootView, LinearLayout bookshelfSearchLayout,
           TextView sortTextView) {
      this.rootView = rootView;
      this.bookshelfSearchLayout = bookshelfSearchLayout;
      this.sortTextView = sortTextView;
   }

   @Override
   public final LinearLayout getRoot() {
      return this.rootView;
   }

   public static ItemSortBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so bind receives this row's root; when attachToParent is true,
      // parent must be non-null for addView.
      View root = inflater.inflate(R.layout.item_sort, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemSortBinding bind(View rootView) {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before the sort text is looked up.
      LinearLayout bookshelfSearchLayout = (LinearLayout) rootView;
      int id = R.id.sort_text_view;
      TextView sortTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, the error message can only name sort_text_view.
      if (sortTextView ==null) {
         String message = "Missing required view with ID: ";
         message = message +rootView.getResources().getResourceName(id);
         throw new NullPointerException(message);
      } else {
         return new ItemSortBinding((LinearLayout) rootView, bookshelfSearchLayout, sortTextView);
      }
   }
}
