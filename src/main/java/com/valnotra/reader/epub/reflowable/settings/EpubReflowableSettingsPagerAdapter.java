/*
 * Settings pager adapter that adds two pages to the inherited fragment map: general settings at
 * key 0 and advanced settings at key 1.
 */
package com.valnotra.reader.epub.reflowable.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.epub.reflowable.settings.advanced.EpubReflowableAdvancedFragment;
import com.valnotra.reader.epub.reflowable.settings.general.EpubReflowableGeneralFragment;
import com.valnotra.reader.ui.common.settings.BaseSettingsStateAdapter2;

import java.util.Map;

public final class EpubReflowableSettingsPagerAdapter extends BaseSettingsStateAdapter2 {
    /**
     * Both pages are created eagerly as fresh instances when the adapter is built, after the base
     * constructor has provided the map returned by getFragments.
     */
    public EpubReflowableSettingsPagerAdapter(Resources resources, FragmentActivity fm) {
        super(resources, fm);
        ((Map)this.getFragments()).put(0, EpubReflowableGeneralFragment.Companion.newInstance());
        ((Map)this.getFragments()).put(1, EpubReflowableAdvancedFragment.Companion.newInstance());
    }
}
