/*
 * Shared base for settings pagers with a general page and an advanced page. Subclasses fill the
 * fragments map inherited from bindCustomTabsService in their constructors. getPageTitle picks a
 * title from the key stored at the given position.
 */
package com.valnotra.reader.ui.common.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.ui.common.R;

import o.MarginLayoutParamsCompatApi17Impl;
import o.bindCustomTabsService;
import o.setFactory2;

public abstract class BaseSettingsPagerAdapter extends bindCustomTabsService {
    public static final Companion Companion = new Companion((setFactory2) null);
    /**
     * Keys that subclasses use for their fragments; PdfSettingsPagerAdapter puts 0 and 1.
     */
    public static final int GENERAL_ITEM = 0;
    public static final int ADVANCED_ITEM = 1;

    public BaseSettingsPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        MarginLayoutParamsCompatApi17Impl.asBinder(resources, "");
        MarginLayoutParamsCompatApi17Impl.asBinder(fragmentManager, "");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Resources resources = getResources();
        Integer key = (Integer) getFragments().keyAt(position);
        // Only key 1 yields the advanced title. Key 0, null or any other key gets the general
        // title.
        int titleRes = (key == null || key.intValue() != 1) ? R.string.settings_general_title : R.string.settings_advanced_title;
        String string = resources.getString(titleRes);
        MarginLayoutParamsCompatApi17Impl.getDefaultImpl(string, "");
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The setFactory2 argument is ignored; this only delegates to the private constructor.
         */
        public Companion(setFactory2 factory) {
            this();
        }
    }
}
