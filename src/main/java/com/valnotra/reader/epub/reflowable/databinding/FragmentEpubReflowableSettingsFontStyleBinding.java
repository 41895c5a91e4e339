/*
 * Wraps the inflated font style settings layout and exposes its four radio buttons, the grid radio
 * group, the message text and the root as typed final fields. Callers either go through inflate,
 * which inflates the layout and then calls bind, or pass an existing root straight to bind. bind
 * resolves every child by id before calling the private constructor, so an instance exists only
 * when all six child views were found.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.views.GridRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubReflowableSettingsFontStyleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton boldItalicRadioButton;

  public final RadioButton boldRadioButton;

  public final ConstraintLayout containerLayout;

  public final TextView disablingMessageTextView;

  public final GridRadioGroup fontStylesRadioGroup;

  public final RadioButton italicRadioButton;

  public final RadioButton regularRadioButton;

  private FragmentEpubReflowableSettingsFontStyleBinding(ConstraintLayout rootView,
      RadioButton boldItalicRadioButton, RadioButton boldRadioButton,
      ConstraintLayout containerLayout, TextView disablingMessageTextView,
      GridRadioGroup fontStylesRadioGroup, RadioButton italicRadioButton,
      RadioButton regularRadioButton) {
    this.rootView = rootView;
    this.boldItalicRadioButton = boldItalicRadioButton;
    this.boldRadioButton = boldRadioButton;
    this.containerLayout = containerLayout;
    this.disablingMessageTextView = disablingMessageTextView;
    this.fontStylesRadioGroup = fontStylesRadioGroup;
    this.italicRadioButton = italicRadioButton;
    this.regularRadioButton = regularRadioButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsFontStyleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsFontStyleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done only by addView below, so bind always
    // gets the layout's own root rather than the parent. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsFontStyleBinding bind(View rootView) {
    int id;
    // Each step stores its id before the search, and a null result breaks out of this labeled
    // block to the throw, so id names the first missing view. For example, with bold_radio_button
    // missing, that id is reported even if later views are missing too.
    missingId: {
      id = R.id.bold_italic_radio_button;
      RadioButton boldItalicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (boldItalicRadioButton == null) {
        break missingId;
      }

      id = R.id.bold_radio_button;
      RadioButton boldRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (boldRadioButton == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself cast to ConstraintLayout, so a root of another type
      // throws ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.disabling_message_text_view;
      TextView disablingMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (disablingMessageTextView == null) {
        break missingId;
      }

      id = R.id.font_styles_radio_group;
      GridRadioGroup fontStylesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontStylesRadioGroup == null) {
        break missingId;
      }

      id = R.id.italic_radio_button;
      RadioButton italicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (italicRadioButton == null) {
        break missingId;
      }

      id = R.id.regular_radio_button;
      RadioButton regularRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (regularRadioButton == null) {
        break missingId;
      }

      return new FragmentEpubReflowableSettingsFontStyleBinding((ConstraintLayout) rootView,
          boldItalicRadioButton, boldRadioButton, containerLayout, disablingMessageTextView, fontStylesRadioGroup, italicRadioButton, regularRadioButton);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
