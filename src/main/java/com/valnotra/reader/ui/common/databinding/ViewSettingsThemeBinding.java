/*
 * Binds the theme settings layout. inflate creates view_settings_theme, and bind collects five
 * radio buttons, their radio group, a spacer, a horizontal scroll view and two text views by id.
 * These go into a holder with one final field each. bind checks every child before building the
 * holder, so a layout that lacks any of them yields an exception naming the first absent id rather
 * than a half-filled binding.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.views.AppHorizontalScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingsThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five radio buttons are bound one by one as well as through themeRadioGroup; the binding
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton blackRadioButton;

  @NonNull
  public final RadioButton grayRadioButton;

  /**
   * A Space draws nothing, yet it is required like any other child, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Space graySpace;

  @NonNull
  public final RadioButton lightGrayRadioButton;

  @NonNull
  public final RadioButton sepiaRadioButton;

  /**
   * Plain TextViews; the binding attaches no listeners or scroll behaviour to them or to
   * themeScrollView.
   */
  @NonNull
  public final TextView themeDecreaseScrollTextView;

  @NonNull
  public final TextView themeIncreaseScrollTextView;

  @NonNull
  public final RadioGroup themeRadioGroup;

  @NonNull
  public final AppHorizontalScrollView themeScrollView;

  @NonNull
  public final RadioButton whiteRadioButton;

  /**
   * Private, and only bind calls it, after every lookup has returned non-null.
   */
  private ViewSettingsThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton blackRadioButton, @NonNull RadioButton grayRadioButton,
      @NonNull Space graySpace, @NonNull RadioButton lightGrayRadioButton,
      @NonNull RadioButton sepiaRadioButton, @NonNull TextView themeDecreaseScrollTextView,
      @NonNull TextView themeIncreaseScrollTextView, @NonNull RadioGroup themeRadioGroup,
      @NonNull AppHorizontalScrollView themeScrollView, @NonNull RadioButton whiteRadioButton) {
    this.rootView = rootView;
    this.blackRadioButton = blackRadioButton;
    this.grayRadioButton = grayRadioButton;
    this.graySpace = graySpace;
    this.lightGrayRadioButton = lightGrayRadioButton;
    this.sepiaRadioButton = sepiaRadioButton;
    this.themeDecreaseScrollTextView = themeDecreaseScrollTextView;
    this.themeIncreaseScrollTextView = themeIncreaseScrollTextView;
    this.themeRadioGroup = themeRadioGroup;
    this.themeScrollView = themeScrollView;
    this.whiteRadioButton = whiteRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs,
    // while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_settings_theme, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static ViewSettingsThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the child that could not be
      // found.
      id = R.id.black_radio_button;
      RadioButton blackRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (blackRadioButton == null) {
        break missingId;
      }

      id = R.id.gray_radio_button;
      RadioButton grayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (grayRadioButton == null) {
        break missingId;
      }

      id = R.id.gray_space;
      Space graySpace = ViewBindings.findChildViewById(rootView, id);
      if (graySpace == null) {
        break missingId;
      }

      id = R.id.light_gray_radio_button;
      RadioButton lightGrayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lightGrayRadioButton == null) {
        break missingId;
      }

      id = R.id.sepia_radio_button;
      RadioButton sepiaRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sepiaRadioButton == null) {
        break missingId;
      }

      id = R.id.theme_decrease_scroll_text_view;
      TextView themeDecreaseScrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeDecreaseScrollTextView == null) {
        break missingId;
      }

      id = R.id.theme_increase_scroll_text_view;
      TextView themeIncreaseScrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeIncreaseScrollTextView == null) {
        break missingId;
      }

      id = R.id.theme_radio_group;
      RadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      id = R.id.theme_scroll_view;
      AppHorizontalScrollView themeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (themeScrollView == null) {
        break missingId;
      }

      id = R.id.white_radio_button;
      RadioButton whiteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteRadioButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ViewSettingsThemeBinding((RelativeLayout) rootView, blackRadioButton,
          grayRadioButton, graySpace, lightGrayRadioButton, sepiaRadioButton,
          themeDecreaseScrollTextView, themeIncreaseScrollTextView, themeRadioGroup, themeScrollView,
          whiteRadioButton);
    }
    // For example, if gray_space is missing, the two radio buttons before it are found, id holds
    // R.id.gray_space, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
