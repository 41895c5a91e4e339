/*
 * Pager adapter for reflowable EPUB advanced settings, with eight pages running from audio to
 * volume keys. The constructor puts one fragment into the base class's fragments map under each
 * item constant. getPageTitle reads the key stored at a pager position and picks the matching
 * string resource. Constants are declared out of numeric order, and only their values link each
 * fragment to its title.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.settings.advanced.audio.EpubReflowableAudioFragment;
import com.valnotra.reader.ui.common.settings.BaseSettingsPagerAdapter;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpubReflowableAdvancedPagerAdapter extends BaseSettingsPagerAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Keys 0 to 7, one per page. Adding a page needs a new constant, a put in the constructor and
     * a branch in getPageTitle, or the page gets the fallback title.
     */
    public static final int AUDIO_ITEM = 0;
    public static final int VOLUME_KEYS_ITEM = 7;
    public static final int COLUMNS_ITEM = 6;
    public static final int DIRECTION_ITEM = 1;
    public static final int TEXT_ALIGNMENT_ITEM = 2;
    public static final int MARGINS_ITEM = 4;
    public static final int FONT_STYLE_ITEM = 3;
    public static final int COLORS_ITEM = 5;

    /**
     * All eight fragments are built eagerly here, before any page is shown.
     */
    public EpubReflowableAdvancedPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        ((Map) getFragments()).put(Integer.valueOf(AUDIO_ITEM), EpubReflowableAudioFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(DIRECTION_ITEM), EpubReflowableDirectionFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(TEXT_ALIGNMENT_ITEM), EpubReflowableTextAlignmentFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(FONT_STYLE_ITEM), EpubReflowableFontStyleFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(MARGINS_ITEM), EpubReflowableMarginsFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(COLORS_ITEM), EpubReflowableColorsFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(COLUMNS_ITEM), EpubReflowableColumnsFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(VOLUME_KEYS_ITEM), EpubReflowableVolumeKeysFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // keyAt maps the pager position to the item key stored at that index; a null key matches
        // no branch.
        Integer num = (Integer) getFragments().keyAt(i);
        // Chained match on the key: for example, key 4 gives epub_settings_margins and key 6 gives
        // settings_columns. A null or unmatched key falls back to settings_direction, while the
        // fixed-layout adapter falls back to settings_audio.
        String string = getResources().getString((num != null && num.intValue() == AUDIO_ITEM) ? R.string.settings_audio : (num != null && num.intValue() == DIRECTION_ITEM) ? R.string.settings_direction : (num != null && num.intValue() == TEXT_ALIGNMENT_ITEM) ? R.string.epub_settings_text_alignment : (num != null && num.intValue() == FONT_STYLE_ITEM) ? R.string.epub_settings_font_style : (num != null && num.intValue() == MARGINS_ITEM) ? R.string.epub_settings_margins : (num != null && num.intValue() == COLORS_ITEM) ? R.string.epub_settings_colors : (num != null && num.intValue() == COLUMNS_ITEM) ? R.string.settings_columns : (num != null && num.intValue() == VOLUME_KEYS_ITEM) ? R.string.settings_volume_keys : R.string.settings_direction);
        Intrinsics.checkNotNullExpressionValue(string, "");
        return (CharSequence) string;
    }

    /**
     * Companion with no members; the item constants live on the outer class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
