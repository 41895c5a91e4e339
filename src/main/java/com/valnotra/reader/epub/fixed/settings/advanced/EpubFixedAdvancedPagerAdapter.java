/*
 * Pager adapter for fixed-layout EPUB advanced settings, with audio, direction and volume-keys
 * pages. The constructor puts one fragment into the base class's fragments map under each item
 * constant. getPageTitle turns a pager position into the stored key and then into a string
 * resource, so each constant ties one fragment to one title.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.fixed.R;
import com.valnotra.reader.ui.common.settings.BaseSettingsPagerAdapter;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpubFixedAdvancedPagerAdapter extends BaseSettingsPagerAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Item keys used both as fragments-map keys and to choose the page title. Declaration order
     * differs from value order, and only the values matter.
     */
    public static final int AUDIO_ITEM = 0;
    public static final int VOLUME_KEYS_ITEM = 2;
    public static final int DIRECTION_ITEM = 1;

    /**
     * All three fragments are created here, before the pager asks for any page.
     */
    public EpubFixedAdvancedPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        ((Map) getFragments()).put(Integer.valueOf(AUDIO_ITEM), EpubFixedAudioFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(DIRECTION_ITEM), EpubFixedDirectionFragment.Companion.newInstance());
        ((Map) getFragments()).put(Integer.valueOf(VOLUME_KEYS_ITEM), EpubFixedVolumeKeysFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // keyAt gives the item key stored at this pager index; a null key fails every comparison
        // below.
        Integer num = (Integer) getFragments().keyAt(i);
        // Example: key 2 gives settings_volume_keys and key 1 gives settings_direction. A null or
        // unmatched key falls back to settings_audio, the same title as key 0.
        String string = getResources().getString((num != null && num.intValue() == AUDIO_ITEM) ? R.string.settings_audio : (num != null && num.intValue() == DIRECTION_ITEM) ? R.string.settings_direction : (num != null && num.intValue() == VOLUME_KEYS_ITEM) ? R.string.settings_volume_keys : R.string.settings_audio);
        Intrinsics.checkNotNullExpressionValue(string, "");
        return (CharSequence) string;
    }

    /**
     * Companion with no members; the item constants are static fields of the outer class.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
