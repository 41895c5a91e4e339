/*
 * Two-page settings adapter for fixed-layout EPUB. The constructor fills the fragments map from
 * the base class with key 0 for the general settings fragment and key 1 for the advanced one. Both
 * pages therefore exist as soon as the adapter is built.
 */
package com.valnotra.reader.epub.fixed.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.epub.fixed.settings.advanced.EpubFixedAdvancedFragment;
import com.valnotra.reader.epub.fixed.settings.general.EpubFixedGeneralFragment;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EpubFixedSettingsPagerAdapter extends BaseSettingsStateAdapter2 {
    /**
     * The parameter named fragmentManager is actually a FragmentActivity, and it is handed
     * directly to the base adapter.
     */
    public EpubFixedSettingsPagerAdapter(Resources resources, FragmentActivity fragmentManager) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        ((Map) getFragments()).put(0, EpubFixedGeneralFragment.Companion.newInstance());
        ((Map) getFragments()).put(1, EpubFixedAdvancedFragment.Companion.newInstance());
    }
}
