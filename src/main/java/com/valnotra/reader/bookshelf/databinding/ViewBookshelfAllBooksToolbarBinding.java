/*
 * Binds the all-books toolbar: back and more image buttons plus a title text inside a
 * RelativeLayout root. Both inflate overloads end in bind. bind finds the three children in order
 * and throws on the first one absent.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnotra.reader.bookshelf.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBookshelfAllBooksToolbarBinding implements ViewBinding {
   private final RelativeLayout rootView;

   public final ImageButton actionBack;

   public final ImageButton actionMore;

   public final TextView titleTextView;

   private ViewBookshelfAllBooksToolbarBinding(RelativeLayout rootView, ImageButton actionBack,
           ImageButton actionMore, TextView titleTextView) {
      this.rootView = rootView;
      this.actionBack = actionBack;
      this.actionMore = actionMore;
      this.titleTextView = titleTextView;
   }

   @Override
   public final RelativeLayout getRoot() {
      return this.rootView;
   }

   public static ViewBookshelfAllBooksToolbarBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ViewBookshelfAllBooksToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot is false so the inflater returns the toolbar root that bind expects. The
      // parent still supplies layout params, and it must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.view_bookshelf_all_books_toolbar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ViewBookshelfAllBooksToolbarBinding bind(View rootView) {
      // id is reassigned before each lookup, so the error names the first missing view. If
      // action_back and action_more are found but the title is not, the message ends with the
      // resource name of title_text_view.
      int id = R.id.action_back;
      ImageButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack !=null) {
         id = R.id.action_more;
         ImageButton actionMore = ViewBindings.findChildViewById(rootView, id);
         if (actionMore !=null) {
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView !=null) {
               // Reached only when all three lookups succeed. The root must be a RelativeLayout,
               // or this cast throws ClassCastException.
               return new ViewBookshelfAllBooksToolbarBinding((RelativeLayout) rootView, actionBack, actionMore, titleTextView);
            }
         }
      }
      String message = "Missing required view with ID: ";
      message = message +rootView.getResources().getResourceName(id);
      throw new NullPointerException(message);
   }
}
