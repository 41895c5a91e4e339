/*
 * Gives typed, named access to the views of the fragment_highlights_color_picker layout: a color
 * square view, a hue bar view, a scrolling colors layout, a text input with its layout, a select
 * button and a nested dialog header binding. Both inflate overloads end in bind, which can also be
 * called directly on a root the caller already holds. bind looks up each child by id in a fixed
 * order and calls the private constructor only after every lookup succeeds, so every field of a
 * returned instance is non-null.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.valnotra.reader.ui.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.valnotra.reader.epub.ui.databinding.ViewDialogHeaderBinding;
import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView;
import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHighlightsColorPickerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root it receives to LinearLayout,
   * so a root of any other class fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout colorsLayout;

  public final HorizontalScrollView colorsScrollLayout;

  /**
   * Holds a nested binding rather than a view, so the header's own children are reached through
   * this object.
   */
  public final ViewDialogHeaderBinding headerLayout;

  public final ColorPickerHueBarView hueBarView;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputTil;

  public final Button selectButton;

  public final ColorPickerSquareView squareView;

  private FragmentHighlightsColorPickerBinding(LinearLayout rootView,
      LinearLayout colorsLayout, HorizontalScrollView colorsScrollLayout,
      ViewDialogHeaderBinding headerLayout, ColorPickerHueBarView hueBarView,
      TextInputEditText inputEditText, TextInputLayout inputTil,
      Button selectButton, ColorPickerSquareView squareView) {
    this.rootView = rootView;
    this.colorsLayout = colorsLayout;
    this.colorsScrollLayout = colorsScrollLayout;
    this.headerLayout = headerLayout;
    this.hueBarView = hueBarView;
    this.inputEditText = inputEditText;
    this.inputTil = inputTil;
    this.selectButton = selectButton;
    this.squareView = squareView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHighlightsColorPickerBinding inflate(LayoutInflater inflater) {
    // A null parent and a false flag give a detached root that the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHighlightsColorPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call returns the layout's own root rather
    // than the parent, which is what bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_highlights_color_picker, parent, false);
    // Attaching calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHighlightsColorPickerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only when a
    // break has left id naming the view that was not found.
    missingId: {
      id = R.id.colors_layout;
      LinearLayout colorsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.colors_scroll_layout;
      HorizontalScrollView colorsScrollLayout = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (colorsScrollLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is stored as a ViewDialogHeaderBinding bound to the found view. This runs only after
      // the null check, so it never gets a null view.
      ViewDialogHeaderBinding binding_headerLayout = ViewDialogHeaderBinding.bind(headerLayout);

      id = R.id.hue_bar_view;
      ColorPickerHueBarView hueBarView = (ColorPickerHueBarView) ViewBindings.findChildViewById(rootView, id);
      if (hueBarView == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_til;
      TextInputLayout inputTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.square_view;
      ColorPickerSquareView squareView = (ColorPickerSquareView) ViewBindings.findChildViewById(rootView, id);
      if (squareView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a view found under the right id but of
      // another class fails its cast above with ClassCastException instead.
      return new FragmentHighlightsColorPickerBinding((LinearLayout) rootView, colorsLayout,
          colorsScrollLayout, binding_headerLayout, hueBarView, inputEditText, inputTil,
          selectButton, squareView);
    }
    // Only the first missing view in lookup order is reported: if both hue_bar_view and
    // select_button are absent, the break at the hue bar check ends the search, and the message
    // names hue_bar_view in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
