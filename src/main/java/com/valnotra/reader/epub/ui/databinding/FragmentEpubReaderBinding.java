/*
 * Holds typed references to the EPUB reader screen: the root ConstraintLayout, frame containers,
 * the navigation bar, and two nested bindings for the overlay progress and toolbar. inflate loads
 * fragment_epub_reader and delegates to bind. bind searches the root for each child ID in sequence
 * and stops at the first absent one with a NullPointerException naming that ID. Callers then reach
 * the views through the public final fields and the root through getRoot.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.EpubNavigationBar;
import com.valnotra.reader.ui.common.databinding.ViewReaderToolbarBinding;

import o.OverlayProgressBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReaderBinding implements ViewBinding {
   /**
    * Same object as containerLayout, since bind passes the root for both.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Not looked up by ID: bind uses the root view itself, so this is always identical to
    * getRoot().
    */
   @NonNull
   public final ConstraintLayout containerLayout;

   @NonNull
   public final FrameLayout contentLayout;

   @NonNull
   public final FrameLayout contentsLayout;

   @NonNull
   public final FrameLayout highlightsLayout;

   @NonNull
   public final EpubNavigationBar navigationBar;

   /**
    * Nested binding built by OverlayProgressBinding.bind from the child with ID
    * overlay_progress_layout, exposing that included layout's views instead of a bare view.
    */
   @NonNull
   public final OverlayProgressBinding overlayProgressLayout;

   @NonNull
   public final FrameLayout searchLayout;

   @NonNull
   public final FrameLayout settingsLayout;

   /**
    * Nested binding built by ViewReaderToolbarBinding.bind from the child with ID toolbar.
    */
   @NonNull
   public final ViewReaderToolbarBinding toolbar;

   private FragmentEpubReaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout contentLayout, @NonNull FrameLayout contentsLayout, @NonNull FrameLayout highlightsLayout, @NonNull EpubNavigationBar navigationBar, @NonNull OverlayProgressBinding overlayProgressLayout, @NonNull FrameLayout searchLayout, @NonNull FrameLayout settingsLayout, @NonNull ViewReaderToolbarBinding toolbar) {
      this.rootView = rootView;
      this.containerLayout = containerLayout;
      this.contentLayout = contentLayout;
      this.contentsLayout = contentsLayout;
      this.highlightsLayout = highlightsLayout;
      this.navigationBar = navigationBar;
      this.overlayProgressLayout = overlayProgressLayout;
      this.searchLayout = searchLayout;
      this.settingsLayout = settingsLayout;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience overload: no parent, no attach.
      return FragmentEpubReaderBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches; attachToParent only controls the addView call, which needs a
      // non-null parent.
      View view = inflater.inflate(R.layout.fragment_epub_reader, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return FragmentEpubReaderBinding.bind(view);
   }

   @NonNull
   public static FragmentEpubReaderBinding bind(@NonNull View rootView) {
      // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout containerLayout = (ConstraintLayout)rootView;
      // The order of the lookups only shapes the error: the first null result ends the chain with
      // id left at that ID, e.g. a missing navigation_bar means search_layout, settings_layout and
      // toolbar are never searched.
      int id = R.id.content_layout;
      View view = ViewBindings.findChildViewById(rootView, id);
      if(view != null) {
         FrameLayout contentLayout = (FrameLayout)view;
         id = R.id.contents_layout;
         view = ViewBindings.findChildViewById(rootView, id);
         if(view != null) {
            FrameLayout contentsLayout = (FrameLayout)view;
            id = R.id.highlights_layout;
            view = ViewBindings.findChildViewById(rootView, id);
            if(view != null) {
               FrameLayout highlightsLayout = (FrameLayout)view;
               id = R.id.navigation_bar;
               view = ViewBindings.findChildViewById(rootView, id);
               if(view != null) {
                  EpubNavigationBar navigationBar = (EpubNavigationBar)view;
                  id = R.id.overlay_progress_layout;
                  view = ViewBindings.findChildViewById(rootView, id);
                  if(view != null) {
                     // Unlike the frame children, this child is passed to a nested bind rather
                     // than cast.
                     OverlayProgressBinding overlayProgressLayout = OverlayProgressBinding.bind(view);
                     id = R.id.search_layout;
                     view = ViewBindings.findChildViewById(rootView, id);
                     if(view != null) {
                        FrameLayout searchLayout = (FrameLayout)view;
                        id = R.id.settings_layout;
                        view = ViewBindings.findChildViewById(rootView, id);
                        if(view != null) {
                           FrameLayout settingsLayout = (FrameLayout)view;
                           id = R.id.toolbar;
                           // The toolbar view goes into its own local, but it gets the same null
                           // check as the earlier lookups.
                           View toolbarView = ViewBindings.findChildViewById(rootView, id);
                           if(toolbarView != null) {
                              ViewReaderToolbarBinding toolbar = ViewReaderToolbarBinding.bind(toolbarView);
                              // containerLayout fills both the rootView and containerLayout slots.
                              return new FragmentEpubReaderBinding(containerLayout, containerLayout, contentLayout, contentsLayout, highlightsLayout, navigationBar, overlayProgressLayout, searchLayout, settingsLayout, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message carries the resource name of the ID
      // that was missing.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
