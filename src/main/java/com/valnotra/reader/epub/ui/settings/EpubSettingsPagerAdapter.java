/*
 * Supplies the two settings pages to the settings ViewPager, with general at key 0 and advanced at
 * key 1. Both are stored in the base adapter's fragment map when the adapter is built, and the tab
 * titles come from string resources. Each new adapter creates its own new page fragments.
 */
package com.valnotra.reader.epub.ui.settings;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.ui.BasePagerAdapter;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.settings.advanced.EpubAdvancedFragment;
import com.valnotra.reader.epub.ui.settings.general.EpubGeneralFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EpubSettingsPagerAdapter extends BasePagerAdapter {

    public static final int ADVANCED_ITEM = 1;
    public static final int GENERAL_ITEM = 0;
    public static final Companion Companion = new Companion(null);

    public EpubSettingsPagerAdapter(@NotNull final Resources resources, @NotNull final FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Keys 0 and 1 are the same values as GENERAL_ITEM and ADVANCED_ITEM.
        this.getFragments().put(0, EpubGeneralFragment.Companion.newInstance());
        this.getFragments().put(1, EpubAdvancedFragment.Companion.newInstance());
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        final Resources resources = this.getResources();
        final Integer n = (Integer) this.getFragments().keyAt(position);
        // The title depends on the key stored at the position, not on the position itself. Key 1
        // gives the advanced title, and any other key, including 0 or null, gives the general
        // title. For example, position 1 holds key 1 and shows the advanced title.
        return resources.getString((n == null || n != 0) ? ((n == null || n != 1) ? R.string.epub_settings_general_title : R.string.epub_settings_advanced_title) : R.string.epub_settings_general_title);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker event) {
            this();
        }
    }
}
