/*
 * Binds the settings screen layout, whose root ConstraintLayout holds an indicator view, a
 * TabLayout and a ViewPager2. bind resolves those three children in that order and wraps them with
 * the root, which is exposed both as settingsLayout and through getRoot. Both inflate overloads
 * reach bind after inflating R.layout.fragment_settingss.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingssBinding implements ViewBinding {
  /**
   * Typed as plain View, so any view class with this ID satisfies the binding.
   */
  public final View indicatorView;

  public final ConstraintLayout settingsLayout;

  public final TabLayout settingsTabLayout;

  public final ViewPager2 settingsViewPager;

  private final ConstraintLayout rootView;

  /**
   * The root is passed twice, first and third, filling both rootView and settingsLayout.
   */
  private FragmentSettingssBinding(ConstraintLayout constraintLayout, View view,
      ConstraintLayout constraintLayout2, TabLayout tabStripView, ViewPager2 viewPager2) {
    this.rootView = constraintLayout;
    this.indicatorView = view;
    this.settingsLayout = constraintLayout2;
    this.settingsTabLayout = tabStripView;
    this.settingsViewPager = viewPager2;
  }

  public static FragmentSettingssBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentSettingssBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflated = layoutInflater.inflate(R.layout.fragment_settingss, viewGroup, false);
    if (z) viewGroup.addView(inflated);
    return bind(inflated);
  }

  public static FragmentSettingssBinding bind(View view) {
    int i = R.id.indicator_view;
    View indicator = ViewBindings.findChildViewById(view, i);
    if (indicator != null) {
      // The root is cast only after the indicator is found, so a missing indicator is reported by
      // ID even when the root has the wrong type.
      ConstraintLayout constraintLayout = (ConstraintLayout) view;
      i = R.id.settings_tab_layout;
      TabLayout tabStripView = (TabLayout) ViewBindings.findChildViewById(view, i);
      if (tabStripView != null) {
        i = R.id.settings_view_pager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
        if (viewPager2 != null)
          return new FragmentSettingssBinding(constraintLayout, indicator, constraintLayout, tabStripView, viewPager2);
      }
    }
    // Example: with the indicator and TabLayout present but the pager absent, i is
    // R.id.settings_view_pager and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return this.rootView;
  }
}
