package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.GridRadioGroup;

/**
 * The type Fragment epub settings font style binding.
 */
public final class FragmentEpubSettingsFontStyleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Bold italic radio button.
   */
  @NonNull
  public final RadioButton boldItalicRadioButton;

  /**
   * The Bold radio button.
   */
  @NonNull
  public final RadioButton boldRadioButton;

  /**
   * The Container layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The Font styles radio group.
   */
  @NonNull
  public final GridRadioGroup fontStylesRadioGroup;

  /**
   * The Italic radio button.
   */
  @NonNull
  public final RadioButton italicRadioButton;

  /**
   * The Regular radio button.
   */
  @NonNull
  public final RadioButton regularRadioButton;

  /**
   * Gets root layout.
   *
   * @return the root layout
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind once all five views are found.
   */
  private FragmentEpubSettingsFontStyleBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RadioButton boldItalicRadioButton,
      @NonNull final RadioButton boldRadioButton,
      @NonNull final ConstraintLayout containerLayout,
      @NonNull final GridRadioGroup fontStylesRadioGroup,
      @NonNull final RadioButton italicRadioButton,
      @NonNull final RadioButton regularRadioButton) {
    this.rootView = rootView;
    this.boldItalicRadioButton = boldItalicRadioButton;
    this.boldRadioButton = boldRadioButton;
    this.containerLayout = containerLayout;
    this.fontStylesRadioGroup = fontStylesRadioGroup;
    this.italicRadioButton = italicRadioButton;
    this.regularRadioButton = regularRadioButton;
  }

  /**
   * Inflate fragment epub settings font style binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings font style binding
   */
  @NonNull
  public static FragmentEpubSettingsFontStyleBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings font style binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings font style binding
   */
  @NonNull
  public static FragmentEpubSettingsFontStyleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings font style binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings font style binding
   */
  @NonNull
  public static FragmentEpubSettingsFontStyleBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so the exception names the first missing view, in field
    // order.
    int id;
    missingId: {
      id = R.id.bold_italic_radio_button;
      // Buttons and their group are found independently. bind does not check that the four buttons
      // belong to fontStylesRadioGroup.
      RadioButton boldItalicRadioButton = (RadioButton) rootView.findViewById(id);
      if (boldItalicRadioButton == null) {
        break missingId;
      }

      id = R.id.bold_radio_button;
      RadioButton boldRadioButton = (RadioButton) rootView.findViewById(id);
      if (boldRadioButton == null) {
        break missingId;
      }

      // The root doubles as containerLayout. This cast runs after the two bold lookups, so a
      // missing bold button is reported ahead of a root of the wrong type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.font_styles_radio_group;
      // The view under this ID must be a GridRadioGroup, not a plain RadioGroup, or the cast
      // throws ClassCastException.
      GridRadioGroup fontStylesRadioGroup = (GridRadioGroup) rootView.findViewById(id);
      if (fontStylesRadioGroup == null) {
        break missingId;
      }

      id = R.id.italic_radio_button;
      RadioButton italicRadioButton = (RadioButton) rootView.findViewById(id);
      if (italicRadioButton == null) {
        break missingId;
      }

      id = R.id.regular_radio_button;
      RadioButton regularRadioButton = (RadioButton) rootView.findViewById(id);
      if (regularRadioButton == null) {
        break missingId;
      }

      return new FragmentEpubSettingsFontStyleBinding((ConstraintLayout) rootView,
          boldItalicRadioButton, boldRadioButton, containerLayout, fontStylesRadioGroup,
          italicRadioButton, regularRadioButton);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
