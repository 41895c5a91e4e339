package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.views.WrappedHeightViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * The type Fragment epub settings binding.
 */
public final class FragmentEpubSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Blur view.
   */
  @NonNull
  public final LinearLayout blurView;

  /**
   * The Settings tab layout.
   */
  @NonNull
  public final TabLayout settingsTabLayout;

  /**
   * The Settings view pager.
   */
  @NonNull
  public final WrappedHeightViewPager settingsViewPager;

  /**
   * Gets root layout.
   *
   * @return the root layout
   */
  @NonNull
  public final LinearLayout getRootLayout() {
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
   * Private so an instance exists only after bind has found every required view.
   */
  private FragmentEpubSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout blurView, @NonNull final TabLayout settingsTabLayout,
      @NonNull final WrappedHeightViewPager settingsViewPager) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.settingsTabLayout = settingsTabLayout;
    this.settingsViewPager = settingsViewPager;
  }

  /**
   * Inflate fragment epub settings binding.
   *
   * @param inflater the inflater
   * @return the fragment epub settings binding
   */
  @NonNull
  public static FragmentEpubSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment epub settings binding.
   *
   * @param inflater  the inflater
   * @param parent    the parent
   * @param attachToParent the attach to parent
   * @return the fragment epub settings binding
   */
  @NonNull
  public static FragmentEpubSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params, and attached separately below.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_epub_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment epub settings binding.
   *
   * @param rootView the root view
   * @return the fragment epub settings binding
   */
  @NonNull
  public static FragmentEpubSettingsBinding bind(@NonNull View rootView) {
    // The root itself is blurView, so the layout root must be a LinearLayout. Any other type
    // throws ClassCastException here, before any ID is checked.
    LinearLayout blurView = (LinearLayout) rootView;

    int id;
    // Each lookup sets id first, so breaking out leaves id on the first view not found, and only
    // that one is reported.
    missingId: {
      id = R.id.settings_tab_layout;
      TabLayout settingsTabLayout = (TabLayout) rootView.findViewById(id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_view_pager;
      WrappedHeightViewPager settingsViewPager = (WrappedHeightViewPager) rootView.findViewById(id);
      if (settingsViewPager == null) {
        break missingId;
      }

      return new FragmentEpubSettingsBinding((LinearLayout) rootView, blurView, settingsTabLayout,
          settingsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
