/*
 * Hosts a tabbed settings pager. setupView pads the root, installs the adapter a subclass supplies
 * through getSettingsStateAdapter, resizes the pager after each page change and links the tabs to
 * the pages. Theme colours are applied separately through updateThemeColors, which reads the
 * binding and so must run only while the view exists.
 */
package com.valnotra.reader.ui.common.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingssBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import app.PagerHeightUpdater;
import o.BindingFragment;
import kotlin.jvm.functions.Function3;

public abstract class SettingsBaseFragment extends BindingFragment<FragmentSettingssBinding> {
  public SettingsBaseFragment() {
    super(R.layout.fragment_settingss);
  }

  protected abstract BaseSettingsStateAdapter2 getSettingsStateAdapter();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingssBinding> getBindingInflater() {
    return (Function3) SettingsBaseFragmentBindingInflater.INSTANCE;
  }

  public final void updateThemeColors(ReaderThemeColors themeColors) {
    FragmentSettingssBinding binding = getBinding();
    // Unselected tabs take the secondary item colour and the selected tab takes the main item
    // colour.
    binding.settingsTabLayout.setTabTextColors(themeColors.itemSecondaryColor(), themeColors.getItemsColor());
    binding.settingsLayout.setBackgroundColor(themeColors.getBackgroundColor());
  }

  @Override
  public void setupView() {
    FragmentSettingssBinding binding = getBinding();
    addCutoutAndNavigationPaddings(binding.getRoot());
    ViewPager2 settingsViewPager = binding.settingsViewPager;
    settingsViewPager.setAdapter(getSettingsStateAdapter());
    // With swiping off, pages change only through tab selection.
    settingsViewPager.setUserInputEnabled(false);
    settingsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);

        // Size the pager to its tallest page once the newly selected page is laid out
        settingsViewPager.getRootView().post(new PagerHeightUpdater(settingsViewPager));
      }
    });
    // The mediator is attached after setAdapter because TabLayoutMediator needs an adapter. With
    // autoRefresh false, tabs are not rebuilt if the adapter's data changes, and with smoothScroll
    // false a tapped tab jumps straight to its page.
    new TabLayoutMediator(binding.settingsTabLayout, binding.settingsViewPager, false, false, (tab, position) -> {
      tab.setText(getSettingsStateAdapter().getPageTitle(position));
    }).attach();
  }
}
