/*
 * Fills the base adapter's fragment map with two pages keyed by position. Key 0 holds the table of
 * contents for the given href, and key 1 holds the bookmarks list.
 */
package com.valnotra.reader.epub.fixed.contents;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.fixed.bookmarks.EpubFixedBookmarksFragment;
import com.valnotra.reader.epub.fixed.toc.EpubFixedTocFragment;
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter;

import java.util.Map;


public final class EpubFixedContentsPagerAdapter extends BaseContentsPagerAdapter {
    public EpubFixedContentsPagerAdapter(Resources resources, FragmentManager fragmentManager, String str) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        // Only the table-of-contents page uses the href. A null argument fails these checks before
        // any page is put into the map.
        Intrinsics.checkNotNullParameter(str, "");
        Map<Integer, Fragment> fragments = (Map) getFragments();
        fragments.put(0, EpubFixedTocFragment.Companion.newInstance(str));
        Map<Integer, Fragment> fragments2 = (Map) getFragments();
        fragments2.put(1, EpubFixedBookmarksFragment.Companion.newInstance());
    }
}
