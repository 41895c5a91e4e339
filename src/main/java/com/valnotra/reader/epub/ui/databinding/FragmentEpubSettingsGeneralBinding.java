/*
 * Turns an inflated settings layout into one object that holds typed references to its eighteen
 * required child views and its root. Either inflate overload inflates
 * R.layout.fragment_epub_settings_general and passes the result to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only when every lookup succeeds; the
 * constructor then stores the views in final fields. A missing child stops binding at the first
 * gap and throws a NullPointerException that names the absent id, so a caller never gets a partly
 * filled binding.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.AppHorizontalScrollView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The type Fragment epub settings general binding.
 */
public final class FragmentEpubSettingsGeneralBinding {
  /**
   * Root of the bound hierarchy. Every child field below was found by searching from this view,
   * and getRootLayout and getRoot both return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Black radio button.
   */
  @NonNull
  public final RadioButton blackRadioButton;

  /**
   * The Font text view.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView fontTextView;

  /**
   * The Fonts til.
   */
  @NonNull
  public final TextInputLayout fontsTil;

  /**
   * The Gray radio button.
   */
  @NonNull
  public final RadioButton grayRadioButton;

  /**
   * The Large font size image view.
   */
  @NonNull
  public final ImageView largeFontSizeImageView;

  /**
   * The Large line height image view.
   */
  @NonNull
  public final ImageView largeLineHeightImageView;

  /**
   * The Light gray radio button.
   */
  @NonNull
  public final RadioButton lightGrayRadioButton;

  /**
   * The Lock orientation check box.
   */
  @NonNull
  public final CheckBox lockOrientationCheckBox;

  /**
   * The Sepia radio button.
   */
  @NonNull
  public final RadioButton sepiaRadioButton;

  /**
   * The Small font size image view.
   */
  @NonNull
  public final ImageView smallFontSizeImageView;

  /**
   * The Small line height image view.
   */
  @NonNull
  public final ImageView smallLineHeightImageView;

  /**
   * The Theme decrease scroll text view.
   */
  @NonNull
  public final TextView themeDecreaseScrollTextView;

  /**
   * The Theme increase scroll text view.
   */
  @NonNull
  public final TextView themeIncreaseScrollTextView;

  /**
   * The Theme radio group.
   */
  @NonNull
  public final RadioGroup themeRadioGroup;

  /**
   * The Theme scroll view.
   */
  @NonNull
  public final AppHorizontalScrollView themeScrollView;

  /**
   * The Vertical scroll label text view.
   */
  @NonNull
  public final TextView verticalScrollLabelTextView;

  /**
   * The Vertical scroll switch.
   */
  @NonNull
  public final SwitchMaterial verticalScrollSwitch;

  /**
   * The White radio button.
   */
  @NonNull
  public final RadioButton whiteRadioButton;

  /**
   * Gets root layout.
   *
   * @return the root layout
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Returns the root with its concrete layout type, for callers that need
    // ConstraintLayout-specific calls.
    return rootView;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootLayout, widened to View for code that only needs a plain
    // view.
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null. After the root, the parameter order matches the order in which bind performs its
   * lookups.
   */
  private FragmentEpubSettingsGeneralBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RadioButton blackRadioButton,
      @NonNull final AppCompatAutoCompleteTextView fontTextView,
      @NonNull final TextInputLayout fontsTil,
      @NonNull final RadioButton grayRadioButton,
      @NonNull final ImageView largeFontSizeImageView,
      @NonNull final ImageView largeLineHeightImageView,
      @NonNull final RadioButton lightGrayRadioButton,
      @NonNull final CheckBox lockOrientationCheckBox,
      @NonNull final RadioButton sepiaRadioButton,
      @NonNull final ImageView smallFontSizeImageView,
      @NonNull final ImageView smallLineHeightImageView,
      @NonNull final TextView themeDecreaseScrollTextView,
      @NonNull final TextView themeIncreaseScrollTextView,
      @NonNull final RadioGroup themeRadioGroup,
      @NonNull final AppHorizontalScrollView themeScrollView,
      @NonNull final TextView verticalScrollLabelTextView,
      @NonNull final SwitchMaterial verticalScrollSwitch,
      @NonNull final RadioButton whiteRadioButton) {
    // Each field is final and assigned once here, so a binding keeps pointing at the views of the
    // one hierarchy it was built from.
    this.rootView = rootView;
    this.blackRadioButton = blackRadioButton;
    this.fontTextView = fontTextView;
    this.fontsTil = fontsTil;
    this.grayRadioButton = grayRadioButton;
    this.largeFontSizeImageView = largeFontSizeImageView;
    this.largeLineHeightImageView = largeLineHeightImageView;
    this.lightGrayRadioButton = lightGrayRadioButton;
    this.lockOrientationCheckBox = lockOrientationCheckBox;
    this.sepiaRadioButton = sepiaRadioButton;
    this.smallFontSizeImageView = smallFontSizeImageView;
    this.smallLineHeightImageView = smallLineHeightImageView;
    this.themeDecreaseScrollTextView = themeDecreaseScrollTextView;
    this.themeIncreaseScrollTextView = themeIncreaseScrollTextView;
    this.themeRadioGroup = themeRadioGroup;
    this.themeScrollView = themeScrollView;
    this.verticalScrollLabelTextView = verticalScrollLabelTextView;
    this.verticalScrollSwitch = verticalScrollSwitch;
    this.whiteRadioButton = whiteRadioButton;
  }

  /**
   * Inflate fragment epub settings general binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings general binding
   */
  @NonNull
  public static FragmentEpubSettingsGeneralBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout attributes into LayoutParams,
    // and the caller has to attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings general binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings general binding
   */
  @NonNull
  public static FragmentEpubSettingsGeneralBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its XML
    // attributes. Attaching stays false here and is done separately below, so bind receives the
    // inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_epub_settings_general, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it
    // directly. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Bind fragment epub settings general binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings general binding
   */
  @NonNull
  public static FragmentEpubSettingsGeneralBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that came back
    // null, and that id is what the error message reports.
    int id;
    // A labeled block gives every failed lookup a single exit. Each null check breaks out of it,
    // skips the constructor and falls through to the throw below, while success returns from
    // inside the block.
    missingId: {
      id = R.id.black_radio_button;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id has a different type, which is a separate failure from the
      // missing-view path.
      RadioButton blackRadioButton = (RadioButton) rootView.findViewById(id);
      if (blackRadioButton == null) {
        break missingId;
      }

      id = R.id.font_text_view;
      AppCompatAutoCompleteTextView fontTextView = (AppCompatAutoCompleteTextView) rootView.findViewById(id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.fonts_til;
      TextInputLayout fontsTil = (TextInputLayout) rootView.findViewById(id);
      if (fontsTil == null) {
        break missingId;
      }

      id = R.id.gray_radio_button;
      RadioButton grayRadioButton = (RadioButton) rootView.findViewById(id);
      if (grayRadioButton == null) {
        break missingId;
      }

      id = R.id.large_font_size_image_view;
      ImageView largeFontSizeImageView = (ImageView) rootView.findViewById(id);
      if (largeFontSizeImageView == null) {
        break missingId;
      }

      id = R.id.large_line_height_image_view;
      ImageView largeLineHeightImageView = (ImageView) rootView.findViewById(id);
      if (largeLineHeightImageView == null) {
        break missingId;
      }

      id = R.id.light_gray_radio_button;
      RadioButton lightGrayRadioButton = (RadioButton) rootView.findViewById(id);
      if (lightGrayRadioButton == null) {
        break missingId;
      }

      id = R.id.lock_orientation_check_box;
      CheckBox lockOrientationCheckBox = (CheckBox) rootView.findViewById(id);
      if (lockOrientationCheckBox == null) {
        break missingId;
      }

      id = R.id.sepia_radio_button;
      RadioButton sepiaRadioButton = (RadioButton) rootView.findViewById(id);
      if (sepiaRadioButton == null) {
        break missingId;
      }

      id = R.id.small_font_size_image_view;
      ImageView smallFontSizeImageView = (ImageView) rootView.findViewById(id);
      if (smallFontSizeImageView == null) {
        break missingId;
      }

      id = R.id.small_line_height_image_view;
      ImageView smallLineHeightImageView = (ImageView) rootView.findViewById(id);
      if (smallLineHeightImageView == null) {
        break missingId;
      }

      id = R.id.theme_decrease_scroll_text_view;
      TextView themeDecreaseScrollTextView = (TextView) rootView.findViewById(id);
      if (themeDecreaseScrollTextView == null) {
        break missingId;
      }

      id = R.id.theme_increase_scroll_text_view;
      TextView themeIncreaseScrollTextView = (TextView) rootView.findViewById(id);
      if (themeIncreaseScrollTextView == null) {
        break missingId;
      }

      id = R.id.theme_radio_group;
      RadioGroup themeRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      id = R.id.theme_scroll_view;
      AppHorizontalScrollView themeScrollView = (AppHorizontalScrollView) rootView.findViewById(id);
      if (themeScrollView == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_label_text_view;
      TextView verticalScrollLabelTextView = (TextView) rootView.findViewById(id);
      if (verticalScrollLabelTextView == null) {
        break missingId;
      }

      id = R.id.vertical_scroll_switch;
      SwitchMaterial verticalScrollSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (verticalScrollSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Getting past its check means every child field will be non-null,
      // which matches the @NonNull declarations.
      id = R.id.white_radio_button;
      RadioButton whiteRadioButton = (RadioButton) rootView.findViewById(id);
      if (whiteRadioButton == null) {
        break missingId;
      }

      // The root itself is cast only after all eighteen lookups have passed. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new FragmentEpubSettingsGeneralBinding((ConstraintLayout) rootView, blackRadioButton,
          fontTextView, fontsTil, grayRadioButton, largeFontSizeImageView,
          largeLineHeightImageView, lightGrayRadioButton, lockOrientationCheckBox,
          sepiaRadioButton, smallFontSizeImageView, smallLineHeightImageView,
          themeDecreaseScrollTextView, themeIncreaseScrollTextView, themeRadioGroup,
          themeScrollView, verticalScrollLabelTextView, verticalScrollSwitch, whiteRadioButton);
    }
    // Example: if black_radio_button and font_text_view are found but fonts_til is not, id still
    // holds R.id.fonts_til and getResourceName returns a name of the form package:id/fonts_til.
    // Only this first missing view is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail where the binding is created,
    // rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
