/*
 * Settings pager for the PDF reader. It registers the general and advanced fragments under keys 0
 * and 1. The getPageTitle inherited from BaseSettingsPagerAdapter maps key 1 to the advanced title
 * and key 0 to the general title.
 */
package com.valnotra.reader.pdf.ui.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.pdf.ui.settings.advanced.PdfAdvancedFragment;
import com.valnotra.reader.pdf.ui.settings.general.PdfGeneralFragment;
import com.valnotra.reader.ui.common.settings.BaseSettingsPagerAdapter;

import java.util.Map;

import o.MarginLayoutParamsCompatApi17Impl;

public final class PdfSettingsPagerAdapter extends BaseSettingsPagerAdapter {
    public PdfSettingsPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        MarginLayoutParamsCompatApi17Impl.asBinder(resources, "");
        MarginLayoutParamsCompatApi17Impl.asBinder(fragmentManager, "");
        ((Map) getFragments()).put(0, new PdfGeneralFragment());
        ((Map) getFragments()).put(1, new PdfAdvancedFragment());
    }
}
