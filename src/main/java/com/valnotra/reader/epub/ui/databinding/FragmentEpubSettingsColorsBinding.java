package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.ColorControlButton;

/**
 * The type Fragment epub settings colors binding.
 */
public final class FragmentEpubSettingsColorsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Background button.
   */
  @NonNull
  public final ColorControlButton backgroundButton;

  /**
   * The Container layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The Link button.
   */
  @NonNull
  public final ColorControlButton linkButton;

  /**
   * The Text button.
   */
  @NonNull
  public final ColorControlButton textButton;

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
   * Reached only from bind, after all three buttons were found.
   */
  private FragmentEpubSettingsColorsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ColorControlButton backgroundButton,
      @NonNull final ConstraintLayout containerLayout, @NonNull final ColorControlButton linkButton,
      @NonNull final ColorControlButton textButton) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.containerLayout = containerLayout;
    this.linkButton = linkButton;
    this.textButton = textButton;
  }

  /**
   * Inflate fragment epub settings colors binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings colors binding
   */
  @NonNull
  public static FragmentEpubSettingsColorsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings colors binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings colors binding
   */
  @NonNull
  public static FragmentEpubSettingsColorsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings colors binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings colors binding
   */
  @NonNull
  public static FragmentEpubSettingsColorsBinding bind(@NonNull View rootView) {
    // Views are looked up in field order and id tracks the current lookup, so the exception names
    // the first one missing.
    int id;
    missingId: {
      id = R.id.background_button;
      // findViewById also matches the root itself. A view of another type under this ID throws
      // ClassCastException, not the missing-view error.
      ColorControlButton backgroundButton = (ColorControlButton) rootView.findViewById(id);
      if (backgroundButton == null) {
        break missingId;
      }

      // The root doubles as containerLayout and must be a ConstraintLayout. This cast runs after
      // the background button check, so a missing background_button is reported before a wrong
      // root type.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.link_button;
      ColorControlButton linkButton = (ColorControlButton) rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      ColorControlButton textButton = (ColorControlButton) rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      return new FragmentEpubSettingsColorsBinding((ConstraintLayout) rootView, backgroundButton,
          containerLayout, linkButton, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
