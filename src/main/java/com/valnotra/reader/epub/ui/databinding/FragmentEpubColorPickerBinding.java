/*
 * Binds the color picker dialog layout to typed fields. inflate loads fragment_epub_color_picker
 * without attaching it, adds it to the parent only on request, and then hands the view to bind.
 * bind looks up six child views by ID in a fixed order, wraps the header child in its own binding
 * and casts the rest. It builds the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView;
import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView;

public final class FragmentEpubColorPickerBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other type
    * fails with ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Nested binding made by ViewDialogHeaderBinding.bind on the child with ID header_layout, so
    * callers reach the header's own views through it rather than through a plain view.
    */
   @NonNull
   public final ViewDialogHeaderBinding headerLayout;

   @NonNull
   public final ColorPickerHueBarView hueBarView;

   @NonNull
   public final TextInputEditText inputEditText;

   @NonNull
   public final TextInputLayout inputTil;

   @NonNull
   public final Button selectButton;

   @NonNull
   public final ColorPickerSquareView squareView;

   private FragmentEpubColorPickerBinding(@NonNull LinearLayout rootView, @NonNull ViewDialogHeaderBinding headerLayout, @NonNull ColorPickerHueBarView hueBarView, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputTil, @NonNull Button selectButton, @NonNull ColorPickerSquareView squareView) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.hueBarView = hueBarView;
      this.inputEditText = inputEditText;
      this.inputTil = inputTil;
      this.selectButton = selectButton;
      this.squareView = squareView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Delegates with a null parent and no attach, so no parent layout params shape the inflated
    * root.
    */
   @NonNull
   public static FragmentEpubColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
      return FragmentEpubColorPickerBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentEpubColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach; attaching happens only through addView below
      // when attachToParent is true, which requires a non-null parent.
      View view = inflater.inflate(R.layout.fragment_epub_color_picker, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return FragmentEpubColorPickerBinding.bind(view);
   }

   @NonNull
   public static FragmentEpubColorPickerBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so that the exception names the first missing view;
      // e.g. if hue_bar_view is absent, id still holds R.id.hue_bar_view and the later IDs up to
      // square_view are never searched.
      int id = R.id.header_layout;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if(view1 != null) {
         ViewDialogHeaderBinding headerLayout = ViewDialogHeaderBinding.bind(view1);
         id = R.id.hue_bar_view;
         view1 = ViewBindings.findChildViewById(rootView, id);
         if(view1 != null) {
            ColorPickerHueBarView hueBarView = (ColorPickerHueBarView)view1;
            id = R.id.input_edit_text;
            view1 = ViewBindings.findChildViewById(rootView, id);
            if(view1 != null) {
               TextInputEditText inputEditText = (TextInputEditText)view1;
               id = R.id.input_til;
               view1 = ViewBindings.findChildViewById(rootView, id);
               if(view1 != null) {
                  TextInputLayout inputTil = (TextInputLayout)view1;
                  id = R.id.select_button;
                  view1 = ViewBindings.findChildViewById(rootView, id);
                  if(view1 != null) {
                     Button selectButton = (Button)view1;
                     id = R.id.square_view;
                     view1 = ViewBindings.findChildViewById(rootView, id);
                     if(view1 != null) {
                        // The square view is cast inline here instead of into a local, but it is
                        // checked for null like the others first.
                        return new FragmentEpubColorPickerBinding(((LinearLayout)rootView), headerLayout, hueBarView, inputEditText, inputTil, selectButton, ((ColorPickerSquareView)view1));
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
