/*
 * Binds the color control layout, a LinearLayout root holding two TextViews. inflate loads
 * view_epub_color_control without attaching and passes it to bind. bind finds
 * static_text_text_view, then type_text_text_view, and builds the holder only if both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEpubColorControlBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Found by ID static_text_text_view and cast to TextView.
    */
   @NonNull
   public final TextView staticTextTextView;

   /**
    * Found by ID type_text_text_view; its cast happens inline in the constructor call.
    */
   @NonNull
   public final TextView typeTextTextView;

   private ViewEpubColorControlBinding(@NonNull LinearLayout rootView, @NonNull TextView staticTextTextView, @NonNull TextView typeTextTextView) {
      this.rootView = rootView;
      this.staticTextTextView = staticTextTextView;
      this.typeTextTextView = typeTextTextView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewEpubColorControlBinding inflate(@NonNull LayoutInflater inflater) {
      return ViewEpubColorControlBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ViewEpubColorControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent only controls the addView below, which needs a non-null parent; the
      // inflater itself never attaches.
      View view = inflater.inflate(R.layout.view_epub_color_control, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return ViewEpubColorControlBinding.bind(view);
   }

   @NonNull
   public static ViewEpubColorControlBinding bind(@NonNull View rootView) {
      // id is updated before each search so the error below reports the one that failed.
      int id = R.id.static_text_text_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if(view != null) {
         TextView staticTextTextView = (TextView)view;
         id = R.id.type_text_text_view;
         view = ViewBindings.findChildViewById(rootView, id);
         if(view != null) {
            // The root is cast to LinearLayout only after both children are found, so a missing
            // child is reported before a wrong root type would be.
            return new ViewEpubColorControlBinding(((LinearLayout)rootView), staticTextTextView, ((TextView)view));
         }
      }

      // The message is built from the resource name of the last ID searched, which is the missing
      // one.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
