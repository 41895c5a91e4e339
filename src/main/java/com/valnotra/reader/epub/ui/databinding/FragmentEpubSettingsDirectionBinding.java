package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * The type Fragment epub settings direction binding.
 */
public final class FragmentEpubSettingsDirectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Container layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The Default button.
   */
  @NonNull
  public final MaterialButton defaultButton;

  /**
   * The Direction toggle group.
   */
  @NonNull
  public final MaterialButtonToggleGroup directionToggleGroup;

  /**
   * The Ltr button.
   */
  @NonNull
  public final MaterialButton ltrButton;

  /**
   * The Rtl button.
   */
  @NonNull
  public final MaterialButton rtlButton;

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
    // Same object as getRootLayout and containerLayout, typed as View for callers that need no
    // layout type.
    return getRootLayout();
  }

  /**
   * Only bind calls this, after all four child views were found.
   */
  private FragmentEpubSettingsDirectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout containerLayout, @NonNull final MaterialButton defaultButton,
      @NonNull final MaterialButtonToggleGroup directionToggleGroup,
      @NonNull final MaterialButton ltrButton, @NonNull final MaterialButton rtlButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.defaultButton = defaultButton;
    this.directionToggleGroup = directionToggleGroup;
    this.ltrButton = ltrButton;
    this.rtlButton = rtlButton;
  }

  /**
   * Inflate fragment epub settings direction binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings direction binding
   */
  @NonNull
  public static FragmentEpubSettingsDirectionBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings direction binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings direction binding
   */
  @NonNull
  public static FragmentEpubSettingsDirectionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings direction binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings direction binding
   */
  @NonNull
  public static FragmentEpubSettingsDirectionBinding bind(@NonNull View rootView) {
    // id follows each lookup, so the exception names the first missing view in the order default,
    // toggle group, ltr, rtl.
    int id;
    missingId: {
      // Unlike most lookups, this cast comes first: a root that is not a ConstraintLayout throws
      // ClassCastException before any missing button is reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.default_button;
      MaterialButton defaultButton = (MaterialButton) rootView.findViewById(id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.direction_toggle_group;
      // The group is looked up separately from its buttons. bind does not check that the three
      // buttons sit inside it.
      MaterialButtonToggleGroup directionToggleGroup = (MaterialButtonToggleGroup) rootView.findViewById(id);
      if (directionToggleGroup == null) {
        break missingId;
      }

      id = R.id.ltr_button;
      MaterialButton ltrButton = (MaterialButton) rootView.findViewById(id);
      if (ltrButton == null) {
        break missingId;
      }

      id = R.id.rtl_button;
      MaterialButton rtlButton = (MaterialButton) rootView.findViewById(id);
      if (rtlButton == null) {
        break missingId;
      }

      return new FragmentEpubSettingsDirectionBinding((ConstraintLayout) rootView, containerLayout,
          defaultButton, directionToggleGroup, ltrButton, rtlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
