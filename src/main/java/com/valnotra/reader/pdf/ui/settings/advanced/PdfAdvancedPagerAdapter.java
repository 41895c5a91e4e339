/*
 * Pager over the PDF advanced settings. The direction, columns and volume-key fragments are put
 * under keys 0, 1 and 2 in the inherited fragments map. getPageTitle reads the key stored at a
 * position and turns it back into a string resource.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.pdf.ui.R;

import java.util.Map;

import o.MarginLayoutParamsCompatApi17Impl;
import o.bindCustomTabsService;
import o.setFactory2;

public final class PdfAdvancedPagerAdapter extends bindCustomTabsService {
    public static final Companion Companion = new Companion((setFactory2) null);
    /**
     * These constants match the keys used in the constructor.
     */
    public static final int DIRECTION_ITEM = 0;
    public static final int COLUMNS_ITEM = 1;
    public static final int VOLUME_KEYS_ITEM = 2;

    public PdfAdvancedPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        MarginLayoutParamsCompatApi17Impl.asBinder(resources, "");
        MarginLayoutParamsCompatApi17Impl.asBinder(fragmentManager, "");
        ((Map) getFragments()).put(0, PdfDirectionFragment.Companion.newInstance());
        ((Map) getFragments()).put(1, PdfColumnsFragment.Companion.newInstance());
        ((Map) getFragments()).put(2, PdfVolumeKeysFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Resources resources = getResources();
        Integer key = (Integer) getFragments().keyAt(position);
        // Key 0 gives settings_direction and key 2 gives settings_volume_keys. Key 1, null or any
        // other key gives settings_columns. For example, key 2 fails the first two tests and
        // passes the third.
        int titleRes = (key != null && key.intValue() == 0) ? R.string.settings_direction : (key == null || key.intValue() != 1) ? (key == null || key.intValue() != 2) ? R.string.settings_columns : R.string.settings_volume_keys : R.string.settings_columns;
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
