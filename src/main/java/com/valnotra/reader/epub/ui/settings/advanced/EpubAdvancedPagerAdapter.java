/*
 * Supplies the six advanced settings pages to a ViewPager: direction, font style, margins, colors,
 * columns and volume keys. The constructor stores a new fragment for each page in the base
 * adapter's fragment map, keyed 0 to 5 in that order. getPageTitle maps a page back to its key and
 * then to a string resource. The *_ITEM constants name the same keys.
 */
package com.valnotra.reader.epub.ui.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.ui.BasePagerAdapter;
import com.valnotra.reader.epub.ui.R;

public final class EpubAdvancedPagerAdapter extends BasePagerAdapter {
    public static final int DIRECTION_ITEM = 0;
    public static final int FONT_STYLE_ITEM = 1;
    public static final int MARGINS_ITEM = 2;
    public static final int COLORS_ITEM = 3;
    public static final int COLUMNS_ITEM = 4;
    public static final int VOLUME_KEYS_ITEM = 5;
    public static final Companion Companion = new Companion();

    public EpubAdvancedPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        // Keys follow the *_ITEM constants. Each adapter instance creates its own fresh fragments.
        this.getFragments().put(0, EpubDirectionFragment.Companion.newInstance());
        this.getFragments().put(1, EpubFontStyleFragment.Companion.newInstance());
        this.getFragments().put(2, EpubMarginsFragment.Companion.newInstance());
        this.getFragments().put(3, EpubColorsFragment.Companion.newInstance());
        this.getFragments().put(4, EpubColumnsFragment.Companion.newInstance());
        this.getFragments().put(5, EpubVolumeKeysFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Resources resources = this.getResources();
        // The title is picked by the key stored for this position, not by the position itself. For
        // example, key 3 yields epub_settings_colors.
        Integer key = this.getFragments().keyAt(position);
        int titleRes;
        if (key != null && key == 0) {
            titleRes = R.string.epub_settings_direction;
        } else if (key != null && key == 1) {
            titleRes = R.string.epub_settings_font_style;
        } else if (key != null && key == 2) {
            titleRes = R.string.epub_settings_margins;
        } else if (key != null && key == 3) {
            titleRes = R.string.epub_settings_colors;
        } else if (key != null && key == 4) {
            titleRes = R.string.epub_settings_columns;
        } else if (key != null && key == 5) {
            titleRes = R.string.epub_settings_volume_keys;
        } else {
            // Any key outside 0 to 5 falls back to the direction title instead of failing.
            titleRes = R.string.epub_settings_direction;
        }

        return resources.getString(titleRes);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
