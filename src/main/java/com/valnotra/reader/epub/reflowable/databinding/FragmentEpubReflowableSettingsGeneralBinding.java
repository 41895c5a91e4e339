/*
 * Wraps the inflated general settings layout, exposing its two dropdown text views with their
 * input layouts, the font size and line height icons, the orientation check box, the vertical
 * scroll switch and label, and a nested theme binding. inflate inflates the layout and hands its
 * root to bind. bind looks up each of the twelve children in turn and builds the instance only
 * when all were found; otherwise it throws, naming the first missing id. The nested theme section
 * is bound as a separate binding object during the same pass.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.ui.common.databinding.ViewSettingsThemeBinding;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentEpubReflowableSettingsGeneralBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatAutoCompleteTextView fontTextView;

  public final TextInputLayout fontsTil;

  public final ImageView largeFontSizeImageView;

  public final ImageView largeLineHeightImageView;

  public final CheckBox lockOrientationCheckBox;

  public final AppCompatAutoCompleteTextView readerSettingsTextView;

  public final TextInputLayout readerSettingsTil;

  /**
   * Holds a ViewSettingsThemeBinding rather than a view, so the theme section's child views are
   * reached through this object.
   */
  public final ViewSettingsThemeBinding settingsThemeLayout;

  public final ImageView smallFontSizeImageView;

  public final ImageView smallLineHeightImageView;

  public final TextView verticalScrollLabelTextView;

  public final SwitchMaterial verticalScrollSwitch;

  private FragmentEpubReflowableSettingsGeneralBinding(ConstraintLayout rootView,
      AppCompatAutoCompleteTextView fontTextView, TextInputLayout fontsTil,
      ImageView largeFontSizeImageView, ImageView largeLineHeightImageView,
      CheckBox lockOrientationCheckBox,
      AppCompatAutoCompleteTextView readerSettingsTextView,
      TextInputLayout readerSettingsTil,
      ViewSettingsThemeBinding settingsThemeLayout,
      ImageView smallFontSizeImageView, ImageView smallLineHeightImageView,
      TextView verticalScrollLabelTextView,
      SwitchMaterial verticalScrollSwitch) {
    this.rootView = rootView;
    this.fontTextView = fontTextView;
    this.fontsTil = fontsTil;
    this.largeFontSizeImageView = largeFontSizeImageView;
    this.largeLineHeightImageView = largeLineHeightImageView;
    this.lockOrientationCheckBox = lockOrientationCheckBox;
    this.readerSettingsTextView = readerSettingsTextView;
    this.readerSettingsTil = readerSettingsTil;
    this.settingsThemeLayout = settingsThemeLayout;
    this.smallFontSizeImageView = smallFontSizeImageView;
    this.smallLineHeightImageView = smallLineHeightImageView;
    this.verticalScrollLabelTextView = verticalScrollLabelTextView;
    this.verticalScrollSwitch = verticalScrollSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentEpubReflowableSettingsGeneralBinding inflate(
      LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentEpubReflowableSettingsGeneralBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout root, and attaching afterwards with addView
    // still leaves bind working on that root. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEpubReflowableSettingsGeneralBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set
    // to that lookup's id. The lookups run in field name order, so the first missing view in that
    // order is the one reported.
    missingId: {
      id = R.id.font_text_view;
      AppCompatAutoCompleteTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.fonts_til;
      TextInputLayout fontsTil = ViewBindings.findChildViewById(rootView, id);
      if (fontsTil == null) {
        break missingId;
      }

      id = R.id.large_font_size_image_view;
      ImageView largeFontSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeFontSizeImageView == null) {
        break missingId;
      }

      id = R.id.large_line_height_image_view;
      ImageView largeLineHeightImageView = ViewBindings.findChildViewById(rootView, id);
      if (largeLineHeightImageView == null) {
        break missingId;
      }

      id = R.id.lock_orientation_check_box;
      CheckBox lockOrientationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lockOrientationCheckBox == null) {
        break missingId;
      }

      id = R.id.reader_settings_text_view;
      AppCompatAutoCompleteTextView readerSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsTextView == null) {
        break missingId;
      }

      id = R.id.reader_settings_til;
      TextInputLayout readerSettingsTil = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsTil == null) {
        break missingId;
      }

      id = R.id.settings_theme_layout;
      // Found as a plain View because it is not stored directly; it becomes a binding below.
      View settingsThemeLayout = ViewBindings.findChildViewById(rootView, id);
      ViewSettingsThemeBinding binding_settingsThemeLayout;
      // The null check runs before ViewSettingsThemeBinding.bind is called, so the nested bind is
      // only ever handed a non-null view, and a missing section is reported under
      // settings_theme_layout.
      if (settingsThemeLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they leave this method directly
      // instead of going through the missing-id throw.
      binding_settingsThemeLayout = ViewSettingsThemeBinding.bind(settingsThemeLayout);

      id = R.id.small_font_size_image_view;
      ImageView smallFontSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallFontSizeImageView == null) {
        break missingId;
      }

      id = R.id.small_line_height_image_view;
      ImageView smallLineHeightImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallLineHeightImageView == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_label_text_view;
      TextView verticalScrollLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollLabelTextView == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_switch;
      SwitchMaterial verticalScrollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollSwitch == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the constructor receives the nested
      // binding, not the raw theme view.
      return new FragmentEpubReflowableSettingsGeneralBinding((ConstraintLayout) rootView,
          fontTextView, fontsTil, largeFontSizeImageView, largeLineHeightImageView, lockOrientationCheckBox, readerSettingsTextView, readerSettingsTil, binding_settingsThemeLayout, smallFontSizeImageView, smallLineHeightImageView, verticalScrollLabelTextView, verticalScrollSwitch);
    }
    // Only reached through a break; getResourceName turns the stored id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
