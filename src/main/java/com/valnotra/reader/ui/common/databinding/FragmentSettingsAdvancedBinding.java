/*
 * Binds the fragment_settings_advanced layout, a LinearLayout root whose tree contains a TabLayout
 * and a ViewPager2, to typed fields. inflate inflates the layout, optionally attaches it, and then
 * delegates to bind. bind looks up both views by id and throws NullPointerException naming
 * whichever one is missing first.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.valnotra.reader.ui.common.R;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsAdvancedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout settingsTabLayout;

  public final ViewPager2 settingsViewPager;

  private FragmentSettingsAdvancedBinding(LinearLayout rootView,
      TabLayout settingsTabLayout, ViewPager2 settingsViewPager) {
    this.rootView = rootView;
    this.settingsTabLayout = settingsTabLayout;
    this.settingsViewPager = settingsViewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsAdvancedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsAdvancedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root manually means the returned view is the
    // layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_settings_advanced, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsAdvancedBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There are only two lookups, and the tab layout is checked first, so if both views are absent
    // the message names settings_tab_layout.
    missingId: {
      id = R.id.settings_tab_layout;
      TabLayout settingsTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_view_pager;
      ViewPager2 settingsViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (settingsViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSettingsAdvancedBinding((LinearLayout) rootView, settingsTabLayout,
          settingsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
