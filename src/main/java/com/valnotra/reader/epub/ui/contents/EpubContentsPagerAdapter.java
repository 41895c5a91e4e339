/*
 * Supplies the three pages of the contents screen and their tab titles. The constructor registers
 * one fragment per fixed key in the base adapter's fragment collection: table of contents at 0,
 * bookmarks at 1, highlights at 2. getPageTitle maps a page's key back to a string resource. Only
 * the table-of-contents page receives the current chapter href.
 */
package com.valnotra.reader.epub.ui.contents;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.ui.BasePagerAdapter;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.contents.bookmarks.EpubBookmarksFragment;
import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsFragment;
import com.valnotra.reader.epub.ui.contents.toc.EpubTocFragment;

import o.Checks;
import o.Marker;

public final class EpubContentsPagerAdapter extends BasePagerAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Page keys; the constructor and getPageTitle use the same values as literals, so any change
     * here must be made there too.
     */
    public static final int HIGHLIGHTS_ITEM = 2;
    public static final int TOC_ITEM = 0;
    public static final int BOOKMARKS_ITEM = 1;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Marker marker) {
            this();
        }
    }

    public EpubContentsPagerAdapter(Resources resources, FragmentManager fragmentManager, String currentHref) {
        super(resources, fragmentManager);
        Checks.checkParameterIsNotNull(resources, "resources");
        Checks.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Checks.checkParameterIsNotNull(currentHref, "currentHref");
        getFragments().put(0, EpubTocFragment.Companion.newInstance(currentHref));
        getFragments().put(1, EpubBookmarksFragment.Companion.newInstance());
        getFragments().put(2, EpubHighlightsFragment.Companion.newInstance());
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int tabName;
        Resources resources = getResources();
        // The title depends on the key stored at this position, not on the position itself: key 1
        // gives the bookmarks title, key 2 the highlights title, and 0, a null key or any other
        // value falls back to the table-of-contents title.
        Integer keyAt = getFragments().keyAt(position);
        if (keyAt == null || keyAt.intValue() != 0) {
            if (keyAt != null && keyAt.intValue() == 1) {
                tabName = R.string.epub_bookmarks_title;
            } else if (keyAt != null && keyAt.intValue() == 2) {
                tabName = R.string.epub_highlights_title;
            } else {
                tabName = R.string.epub_toc_title;
            }
        } else {
            tabName = R.string.epub_toc_title;
        }
        String string = resources.getString(tabName);
        Checks.checkExpressionValueIsNotNull(string, "resources.getString(\n   …e\n            }\n        )");
        return string;
    }
}
