/*
 * Holds typed references to the views of the current-book card: the cover image with its gradient
 * and card, title and author, a background and a download icon, and two circular progress
 * indicators with their containers. inflate builds the view tree and hands it to bind. bind looks
 * up eleven children in a fixed order and stops at the first one that is absent. The root is not
 * looked up at all: it is cast and used both as rootView and as contentLayout.
 */
package com.valnotra.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.bookshelf.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnotra.common.ui.views.AppTextView;

public final class ItemCurrentBookBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final AppTextView authorTextView;

   /**
    * Not a separate child. bind assigns the root itself here, so this field and getRoot() return
    * the same ConstraintLayout.
    */
   public final ConstraintLayout contentLayout;

   public final ImageView coverGradientImageView;

   public final MaterialCardView coverImageLayout;

   public final ImageView coverImageView;

   public final ImageView detailBackgroundImageView;

   public final ImageView downloadIconImageView;

   public final CircularProgressIndicator progressIndicator;

   public final FrameLayout progressLayout;

   public final CircularProgressIndicator readingProgressIndicator;

   public final LinearLayout readingProgressLayout;

   public final AppTextView titleTextView;

   /**
    * Only bind calls this private constructor, and only after every child argument has passed its
    * null check.
    */
   private ItemCurrentBookBinding(ConstraintLayout rootView, AppTextView authorTextView,
           ConstraintLayout contentLayout, ImageView coverGradientImageView, MaterialCardView coverImageLayout,
           ImageView coverImageView, ImageView detailBackgroundImageView, ImageView downloadIconImageView,
           CircularProgressIndicator progressIndicator, FrameLayout progressLayout,
           CircularProgressIndicator readingProgressIndicator, LinearLayout readingProgressLayout,
           AppTextView titleTextView) {
      this.rootView = rootView;
      this.authorTextView = authorTextView;
      this.contentLayout = contentLayout;
      this.coverGradientImageView = coverGradientImageView;
      this.coverImageLayout = coverImageLayout;
      this.coverImageView = coverImageView;
      this.detailBackgroundImageView = detailBackgroundImageView;
      this.downloadIconImageView = downloadIconImageView;
      this.progressIndicator = progressIndicator;
      this.progressLayout = progressLayout;
      this.readingProgressIndicator = readingProgressIndicator;
      this.readingProgressLayout = readingProgressLayout;
      this.titleTextView = titleTextView;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ItemCurrentBookBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent, so the returned root is detached and gets no parent-specific
      // layout params.
      return inflate(inflater, null, false);
   }

   public static ItemCurrentBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
           boolean attachToParent) {
      // attachToRoot stays false so the inflater returns the card root rather than the parent,
      // which is what bind must receive. The parent is still passed so its layout params apply.
      // addView then attaches the root by hand, which requires a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.item_current_book, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemCurrentBookBinding bind(View rootView) {
      // Each step stores the next ID in id before looking it up. If the author, gradient and cover
      // card are all found but cover_image_view is not, control falls out of the nested ifs with
      // id still holding cover_image_view.
      int id = R.id.author_text_view;
      AppTextView authorTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
      if (authorTextView !=null) {
         // A plain cast with no null check. A root that is not a ConstraintLayout throws
         // ClassCastException here, before any later child is examined.
         ConstraintLayout contentLayout = (ConstraintLayout) rootView;
         id = R.id.cover_gradient_image_view;
         ImageView coverGradientImageView = ViewBindings.findChildViewById(rootView, id);
         if (coverGradientImageView !=null) {
            id = R.id.cover_image_layout;
            MaterialCardView coverImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (coverImageLayout !=null) {
               id = R.id.cover_image_view;
               ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
               if (coverImageView !=null) {
                  id = R.id.detail_background_image_view;
                  ImageView detailBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
                  if (detailBackgroundImageView !=null) {
                     id = R.id.download_icon_image_view;
                     ImageView downloadIconImageView = ViewBindings.findChildViewById(rootView, id);
                     if (downloadIconImageView !=null) {
                        id = R.id.progress_indicator;
                        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                        if (progressIndicator !=null) {
                           id = R.id.progress_layout;
                           // progress_layout is cast to FrameLayout and reading_progress_layout to
                           // LinearLayout. A child with that ID but a different view type would
                           // fail at the cast rather than at the null check.
                           FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                           if (progressLayout !=null) {
                              id = R.id.reading_progress_indicator;
                              CircularProgressIndicator readingProgressIndicator = ViewBindings.findChildViewById(rootView, id);
                              if (readingProgressIndicator !=null) {
                                 id = R.id.reading_progress_layout;
                                 LinearLayout readingProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                 if (readingProgressLayout !=null) {
                                    id = R.id.title_text_view;
                                    AppTextView titleTextView = (AppTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextView !=null) {
                                       // Reached only when all eleven lookups succeed. rootView
                                       // and contentLayout arrive as the same instance.
                                       return new ItemCurrentBookBinding((ConstraintLayout) rootView, authorTextView, contentLayout, coverGradientImageView, coverImageLayout, coverImageView, detailBackgroundImageView, downloadIconImageView, progressIndicator, progressLayout, readingProgressIndicator, readingProgressLayout, titleTextView);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The message carries the full resource name from getResourceName for the last id tried. So
      // a layout lacking only title_text_view produces that name after ten successful lookups.
      String message = "Missing required view with ID: ";
      message = message +rootView.getResources().getResourceName(id);
      throw new NullPointerException(message);
   }
}
