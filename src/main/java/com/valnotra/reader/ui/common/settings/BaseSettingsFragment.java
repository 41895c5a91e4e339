/*
 * Base fragment for a tabbed settings screen: the layout holds a TabLayout over a ViewPager2 whose
 * pages come from the adapter each subclass supplies. setupView wires the pager, its page callback
 * and the tab mediator, and updateThemeColors recolors the tabs and background afterwards. Both
 * read getBinding(), so they need the fragment's view to exist.
 */
package com.valnotra.reader.ui.common.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingssBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import o.BindingFragment;
import o.ThemeColors;
import o.TriFunction;

public abstract class BaseSettingsFragment extends BindingFragment<FragmentSettingssBinding> {

    public BaseSettingsFragment() {
        super(R.layout.fragment_settingss);

    }

    @NonNull
    @Override
    public TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentSettingssBinding> getBindingInflater() {
        return BaseSettingsFragment$bindingInflater$1.INSTANCE;
    }

    public final void updateThemeColors(@NonNull final ThemeColors themeColors) {
        FragmentSettingssBinding binding = getBinding();
        // Unselected tab labels use the theme's text color and the selected tab uses itemsColor.
        binding.settingsTabLayout.setTabTextColors(themeColors.textColor(), themeColors.itemsColor);
        binding.settingsLayout.setBackgroundColor(themeColors.backgroundColor);
    }

    @Override
    public void setupView() {
        final FragmentSettingssBinding binding = getBinding();
        addCutoutAndNavigationPaddings(binding.getRoot());
        binding.settingsViewPager.setAdapter(getSettingsStateAdapter());
        // Swipes are ignored, so pages change only through the tabs, which set the current item in
        // code.
        binding.settingsViewPager.setUserInputEnabled(false);
        binding.settingsViewPager.registerOnPageChangeCallback(new BaseSettingsFragment$setupView$1$1$1(binding));

        // The two false flags turn off tab rebuilding on adapter changes and smooth scrolling, so
        // a tab tap jumps straight to its page. Each tab's label is the adapter's title for the
        // same position.
        new TabLayoutMediator(binding.settingsTabLayout, binding.settingsViewPager, false, false, (tab, i) -> {
            tab.setText(getSettingsStateAdapter().getPageTitle(i));
        }).attach();
    }

    @NonNull
    protected abstract BaseSettingsStateAdapter2 getSettingsStateAdapter();
}
