package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.MarginControlButton;

/**
 * The type Fragment epub settings margins binding.
 */
public final class FragmentEpubSettingsMarginsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Center guideline.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * The Container layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The Horizontal margins button.
   */
  @NonNull
  public final MarginControlButton horizontalMarginsButton;

  /**
   * The Vertical margins button.
   */
  @NonNull
  public final MarginControlButton verticalMarginsButton;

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
   * Private, so bind is the only caller, once all three child views are found.
   */
  private FragmentEpubSettingsMarginsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline centerGuideline, @NonNull final ConstraintLayout containerLayout,
      @NonNull final MarginControlButton horizontalMarginsButton,
      @NonNull final MarginControlButton verticalMarginsButton) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.containerLayout = containerLayout;
    this.horizontalMarginsButton = horizontalMarginsButton;
    this.verticalMarginsButton = verticalMarginsButton;
  }

  /**
   * Inflate fragment epub settings margins binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings margins binding
   */
  @NonNull
  public static FragmentEpubSettingsMarginsBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings margins binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings margins binding
   */
  @NonNull
  public static FragmentEpubSettingsMarginsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings margins binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings margins binding
   */
  @NonNull
  public static FragmentEpubSettingsMarginsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names only the first missing view.
    int id;
    missingId: {
      id = R.id.center_guideline;
      // A Guideline is only a positioning aid in ConstraintLayout, yet bind still requires it.
      // Removing it from the XML makes bind throw.
      Guideline centerGuideline = (Guideline) rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The root doubles as containerLayout. The cast comes after the guideline check, so a
      // missing guideline is reported before a wrong root type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.horizontal_margins_button;
      // Both margin buttons must be MarginControlButton instances in the XML, or the cast throws
      // ClassCastException instead of the missing-view error.
      MarginControlButton horizontalMarginsButton = (MarginControlButton) rootView.findViewById(id);
      if (horizontalMarginsButton == null) {
        break missingId;
      }

      id = R.id.vertical_margins_button;
      MarginControlButton verticalMarginsButton = (MarginControlButton) rootView.findViewById(id);
      if (verticalMarginsButton == null) {
        break missingId;
      }

      return new FragmentEpubSettingsMarginsBinding((ConstraintLayout) rootView, centerGuideline,
          containerLayout, horizontalMarginsButton, verticalMarginsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
