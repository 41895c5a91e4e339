/*
 * Pager adapter for the contents tabs that turns each page's key into a localized tab title. Pages
 * are stored in the base adapter's fragments map, keyed by TOC_ITEM or BOOKMARKS_ITEM, and
 * getPageTitle reads the key found at a tab position.
 */
package com.valnotra.reader.ui.common.contents;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.ui.common.R;

import com.valnotra.reader.epub.ui.BasePagerAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContentsPagerAdapter extends BasePagerAdapter {
    /**
     * Fragment keys, not positions: a key's tab index depends on its order in the fragments map.
     */
    public static final int BOOKMARKS_ITEM = 1;
    public static final Companion Companion = new Companion(null);
    public static final int TOC_ITEM = 0;

    public BaseContentsPagerAdapter(Resources resources, FragmentManager fragmentManager) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
    }

    /**
     * Carries no members; it exists only so that the class exposes a static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker companionMarker) {
            this();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int i;
        Resources resources = getResources();
        // keyAt returns the key stored at this index, so position 1 of a map holding keys {0, 1}
        // yields 1 and the bookmarks title.
        Number number = (Integer) getFragments().keyAt(position);
        if (number != null && number.intValue() == 0) {
            i = R.string.toc_title;
        } else if (number != null && number.intValue() == 1) {
            i = R.string.bookmarks_title;
        } else {
            i = R.string.toc_title;
        }
        String string = resources.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "");
        return string;
    }
}
