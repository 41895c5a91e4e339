/*
 * Builds the seven tabs of the fixed-layout EPUB advanced settings. The constructor stores a new
 * fragment under each key from 0 to 6 in the map inherited from the base adapter, and getPageTitle
 * turns the key found at a tab index back into a string resource. The public constants name those
 * keys.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.epub.fixed.R;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesFragment;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import o.BaseFragmentStateAdapter;

public final class EpubFixedAdvancedStateAdapter2 extends BaseFragmentStateAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * These constants name the keys, but the constructor and getPageTitle use literal numbers, so
     * changing a constant alone does not move a tab.
     */
    public static final int ANIMATION_ITEM = 1;
    public static final int AUDIO_ITEM = 0;
    public static final int COLUMNS_ITEM = 4;
    public static final int DICTIONARIES_ITEM = 6;
    public static final int DIRECTION_ITEM = 3;
    public static final int TAP_ZONES_ITEM = 2;
    public static final int VOLUME_KEYS_ITEM = 5;

    /**
     * The base class receives both arguments before they are null-checked. The body then registers
     * audio, animation, tap zones, direction, columns, volume keys and dictionaries under keys 0
     * to 6.
     */
    public EpubFixedAdvancedStateAdapter2(Resources resources, FragmentActivity fragmentActivity) {
        super(resources, fragmentActivity);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentActivity, "");
        ((Map) getFragments()).put(0, EpubFixedAudioFragment.Companion.newInstance());
        ((Map) getFragments()).put(1, EpubFixedAnimationFragment.Companion.newInstance());
        ((Map) getFragments()).put(2, EpubFixedTapZonesFragment.Companion.newInstance());
        ((Map) getFragments()).put(3, EpubFixedDirectionFragment.Companion.newInstance());
        ((Map) getFragments()).put(4, EpubFixedColumnsFragment.Companion.newInstance());
        ((Map) getFragments()).put(5, EpubFixedVolumeKeysFragment.Companion.newInstance());
        ((Map) getFragments()).put(6, DictionariesFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        int titleStringRes;
        Resources resources = getResources();
        // The title is chosen by the key stored at index i, not by i itself, so it follows
        // whichever fragment sits at that index. For example, a tab holding key 6 gets the
        // dictionaries title.
        Integer valueOf = (Integer) getFragments().keyAt(i);
        if (valueOf != null && valueOf.intValue() == 0) {
            titleStringRes = R.string.settings_audio;
        } else if (valueOf != null && valueOf.intValue() == 1) {
            titleStringRes = R.string.settings_animation;
        } else if (valueOf != null && valueOf.intValue() == 2) {
            titleStringRes = R.string.settings_tap_zones;
        } else if (valueOf != null && valueOf.intValue() == 3) {
            titleStringRes = R.string.settings_direction;
        } else if (valueOf != null && valueOf.intValue() == 4) {
            titleStringRes = R.string.settings_columns;
        } else if (valueOf != null && valueOf.intValue() == 5) {
            titleStringRes = R.string.settings_volume_keys;
        } else if (valueOf != null && valueOf.intValue() == 6) {
            titleStringRes = R.string.settings_dictionaries;
        } else {
            // A null or unknown key falls back to the audio title instead of throwing.
            titleStringRes = R.string.settings_audio;
        }
        // The resource lookup throws Resources.NotFoundException if an id is missing, so every
        // branch must name a real string.
        String string = resources.getString(titleStringRes);
        Intrinsics.checkNotNullExpressionValue(string, "");
        return (CharSequence) string;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
