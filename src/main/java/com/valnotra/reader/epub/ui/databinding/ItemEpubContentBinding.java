/*
 * Binds the content item layout: a FrameLayout root holding a progress container and an
 * EpubWebView. inflate loads item_epub_content and calls bind. bind finds
 * circular_progress_layout, then epub_web_view, and throws a NullPointerException naming whichever
 * is missing first.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.core.EpubWebView;
import com.valnotra.reader.epub.ui.R;

import o.ViewBinding;
import o.ViewBindings;

public final class ItemEpubContentBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final RelativeLayout circularProgressLayout;

   /**
    * Found by ID epub_web_view and cast directly, so the layout must declare an EpubWebView there
    * or bind throws ClassCastException.
    */
   @NonNull
   public final EpubWebView epubWebView;

   private ItemEpubContentBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout circularProgressLayout, @NonNull EpubWebView epubWebView) {
      this.rootView = rootView;
      this.circularProgressLayout = circularProgressLayout;
      this.epubWebView = epubWebView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemEpubContentBinding inflate(@NonNull LayoutInflater inflater) {
      return ItemEpubContentBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ItemEpubContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches; attachToParent only triggers the addView below, which needs a
      // non-null parent.
      View view = inflater.inflate(R.layout.item_epub_content, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return ItemEpubContentBinding.bind(view);
   }

   @NonNull
   public static ItemEpubContentBinding bind(@NonNull View rootView) {
      // id tracks the ID currently being searched, so the exception at the end names exactly the
      // view that was not found.
      int id = R.id.circular_progress_layout;
      View view = ViewBindings.findChildViewById(rootView, id);
      if(view != null) {
         RelativeLayout circularProgressLayout = (RelativeLayout)view;
         id = R.id.epub_web_view;
         view = ViewBindings.findChildViewById(rootView, id);
         if(view != null) {
            return new ItemEpubContentBinding(((FrameLayout)rootView), circularProgressLayout, ((EpubWebView)view));
         }
      }

      // If circular_progress_layout is missing, epub_web_view is never searched and the message
      // names circular_progress_layout.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
