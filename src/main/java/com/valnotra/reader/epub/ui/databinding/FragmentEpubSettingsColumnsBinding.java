package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The type Fragment epub settings columns binding.
 */
public final class FragmentEpubSettingsColumnsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Columns label text view.
   */
  @NonNull
  public final TextView columnsLabelTextView;

  /**
   * The Columns switch.
   */
  @NonNull
  public final SwitchMaterial columnsSwitch;

  /**
   * The Container layout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Gets root layout.
   *
   * @return the root layout
   */
  @NonNull
  public final RelativeLayout getRootLayout() {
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
   * Private, so only bind creates instances and every field is non-null.
   */
  private FragmentEpubSettingsColumnsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView columnsLabelTextView, @NonNull final SwitchMaterial columnsSwitch,
      @NonNull final RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.columnsLabelTextView = columnsLabelTextView;
    this.columnsSwitch = columnsSwitch;
    this.containerLayout = containerLayout;
  }

  /**
   * Inflate fragment epub settings columns binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings columns binding
   */
  @NonNull
  public static FragmentEpubSettingsColumnsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings columns binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings columns binding
   */
  @NonNull
  public static FragmentEpubSettingsColumnsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings columns binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings columns binding
   */
  @NonNull
  public static FragmentEpubSettingsColumnsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on break it holds the first view not found.
    int id;
    missingId: {
      id = R.id.columns_label_text_view;
      TextView columnsLabelTextView = (TextView) rootView.findViewById(id);
      if (columnsLabelTextView == null) {
        break missingId;
      }

      id = R.id.columns_switch;
      // The view under this ID must be a SwitchMaterial; a plain Switch there throws
      // ClassCastException.
      SwitchMaterial columnsSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (columnsSwitch == null) {
        break missingId;
      }

      // The root doubles as containerLayout. Casting after both lookups means a missing label or
      // switch is reported before a root of the wrong type fails the cast.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new FragmentEpubSettingsColumnsBinding((RelativeLayout) rootView, columnsLabelTextView,
          columnsSwitch, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
