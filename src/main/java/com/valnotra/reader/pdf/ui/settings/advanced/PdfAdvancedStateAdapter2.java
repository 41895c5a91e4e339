/*
 * Supplies the six pages of the PDF advanced settings screen and their titles. The constructor
 * registers one fragment per setting under integer keys equal to the *_ITEM constants.
 * getPageTitle maps a pager position to the key stored there, and that key to a string resource.
 */
package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesFragment;

import o.BaseFragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PdfAdvancedStateAdapter2 extends BaseFragmentStateAdapter {
    /**
     * These are the keys each page is registered under. The constructor and getPageTitle repeat
     * them as literals, so all three places must change together.
     */
    public static final int ANIMATION_ITEM = 0;
    public static final int COLUMNS_ITEM = 3;
    public static final int DICTIONARIES_ITEM = 5;
    public static final int DIRECTION_ITEM = 2;
    public static final Companion Companion = new Companion(null);
    public static final int TAP_ZONES_ITEM = 1;
    public static final int VOLUME_KEYS_ITEM = 4;

    public PdfAdvancedStateAdapter2(Resources resources, FragmentActivity activity) {
        super(resources, activity);
        Intrinsics.checkNotNullExpressionValue(resources, "");
        Intrinsics.checkNotNullExpressionValue(activity, "");
        // All six page fragments are created here, eagerly, when the adapter is constructed rather
        // than when their pages are first shown.
        getFragments().put(0, PdfAnimationFragment.Companion.newInstance());
        getFragments().put(1, PdfTapZonesFragment.Companion.newInstance());
        getFragments().put(2, PdfDirectionFragment.Companion.newInstance());
        getFragments().put(3, PdfColumnsFragment.Companion.newInstance());
        getFragments().put(4, PdfVolumeKeysFragment.Companion.newInstance());
        getFragments().put(5, DictionariesFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        String string;
        Resources resources = getResources();
        // The title depends on the key stored at position i, not on i itself. For example, if
        // position 2 holds key 3, the columns title is returned.
        Integer num = (Integer) getFragments().keyAt(i);
        if (num != null && num.intValue() == 0) {
            string = resources.getString(R.string.settings_animation);
        } else if (num != null && num.intValue() == 1) {
            string = resources.getString(R.string.settings_tap_zones);
        } else if (num != null && num.intValue() == 2) {
            string = resources.getString(R.string.settings_direction);
        } else if (num != null && num.intValue() == 3) {
            string = resources.getString(R.string.settings_columns);
        } else if (num != null && num.intValue() == 4) {
            string = resources.getString(R.string.settings_volume_keys);
        } else if (num != null && num.intValue() == 5) {
            string = resources.getString(R.string.settings_dictionaries);
        } else {
            // A null key or any key outside 0 to 5 falls back to the columns title instead of
            // failing.
            string = resources.getString(R.string.settings_columns);
        }
        Intrinsics.checkNotNullExpressionValue(string, "");
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
