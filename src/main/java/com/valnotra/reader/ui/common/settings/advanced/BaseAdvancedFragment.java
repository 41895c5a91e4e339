/*
 * Shows a second-level settings pager whose pages come from a subclass adapter, with tab titles
 * read from that adapter's getPageTitle. Unlike SettingsBaseFragment, it leaves swiping on, adds
 * no inset padding and does not resize the pager on page change.
 */
package com.valnotra.reader.ui.common.settings.advanced;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsAdvancedBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import o.BindingFragment;
import kotlin.jvm.functions.Function3;
import o.BaseFragmentStateAdapter;

public abstract class BaseAdvancedFragment extends BindingFragment<FragmentSettingsAdvancedBinding> {
  public BaseAdvancedFragment() {
    super(R.layout.fragment_settings_advanced);
  }

  protected abstract BaseFragmentStateAdapter getStateAdapter();

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsAdvancedBinding> getBindingInflater() {
    return (Function3) BaseAdvancedFragmentBindingInflater.INSTANCE;
  }

  @Override
  public void setupView() {
    FragmentSettingsAdvancedBinding binding = getBinding();
    binding.settingsViewPager.setAdapter(getStateAdapter());

    // Attach comes after setAdapter. Tabs are not refreshed when the adapter changes, and tab taps
    // jump to their page without smooth scrolling.
    new TabLayoutMediator(
      binding.settingsTabLayout,
      binding.settingsViewPager,
      false,
      false,
      (tab, position) -> {
        tab.setText(getStateAdapter().getPageTitle(position));
      }
    ).attach();
  }

  public final void updateThemeColors(ReaderThemeColors themeColors) {
    FragmentSettingsAdvancedBinding binding = getBinding();
    // Only the tab text is themed here; no background colour is set.
    binding.settingsTabLayout.setTabTextColors(themeColors.itemSecondaryColor(), themeColors.getItemsColor());
  }
}
