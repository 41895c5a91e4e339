/*
 * Page-change listener that BaseSettingsFragment.setupView registers on the settings ViewPager2.
 * On every page selection it queues a LayoutRunnable for that pager.
 */
package com.valnotra.reader.ui.common.settings;

import androidx.viewpager2.widget.ViewPager2;

import com.valnotra.reader.ui.common.databinding.FragmentSettingssBinding;

import o.Checks;
import o.LayoutRunnable;

public final class BaseSettingsFragment$setupView$1$1$1 extends ViewPager2.OnPageChangeCallback {

    final FragmentSettingssBinding binding;

    BaseSettingsFragment$setupView$1$1$1(FragmentSettingssBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(final int position) {
        super.onPageSelected(position);
        ViewPager2 viewPager2 = binding.settingsViewPager;
        Checks.checkValue(viewPager2, "");
        Checks.checkParameter(viewPager2, "");

        // Posted to the root view rather than run inline, so it executes on a later pass of the UI
        // thread's message queue, after this selection callback has returned.
        viewPager2.getRootView().post(new LayoutRunnable(viewPager2));
    }

}
