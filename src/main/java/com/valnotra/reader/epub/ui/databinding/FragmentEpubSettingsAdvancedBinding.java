/*
 * Wraps the advanced-settings layout: a LinearLayout root holding a TabLayout and a ViewPager.
 * Both inflate overloads pass the new view to bind. bind finds the two children in order and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valnotra.reader.epub.ui.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEpubSettingsAdvancedBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; this class does not link the tabs to the pager.
   */
  @NonNull
  public final TabLayout settingsTabLayout;

  @NonNull
  public final ViewPager settingsViewPager;

  private FragmentEpubSettingsAdvancedBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout settingsTabLayout, @NonNull ViewPager settingsViewPager) {
    this.rootView = rootView;
    this.settingsTabLayout = settingsTabLayout;
    this.settingsViewPager = settingsViewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView attaches instead, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epub_settings_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubSettingsAdvancedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names settings_tab_layout.
      id = R.id.settings_tab_layout;
      TabLayout settingsTabLayout = rootView.findViewById(id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_view_pager;
      ViewPager settingsViewPager = rootView.findViewById(id);
      if (settingsViewPager == null) {
        break missingId;
      }

      // Unlike the contents binding, the root gets no extra field; it is reachable only through
      // getRoot. A non-LinearLayout root throws ClassCastException.
      return new FragmentEpubSettingsAdvancedBinding((LinearLayout) rootView, settingsTabLayout,
          settingsViewPager);
    }
    // Reached only after a break, so id is one of the two lookups above; getResourceName gives its
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
