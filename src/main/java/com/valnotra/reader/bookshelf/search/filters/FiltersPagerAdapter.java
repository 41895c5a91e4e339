/*
 * Builds a three-page pager of filter fragments (categories, tags and authors), each created for
 * the same FilterType, and titles each page by its key. The constructor stores the fragments under
 * keys 0, 1 and 2, which match the public *_ITEM constants. getPageTitle reads the key at a
 * position with keyAt and maps it to a string resource.
 */
package com.valnotra.reader.bookshelf.search.filters;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.bookshelf.R;

import java.util.Map;

import com.valnotra.reader.epub.ui.BasePagerAdapter;

public final class FiltersPagerAdapter extends BasePagerAdapter {
    public static final int AUTHORS_ITEM = 2;
    public static final int CATEGORIES_ITEM = 0;
    public static final int TAGS_ITEM = 1;
    public static final FiltersPagerAdapter.Companion Companion = new FiltersPagerAdapter.Companion();
    public static final int $stable = 8;

    /**
     * Each filter fragment is built for the same type, so every page filters the same kind of
     * search.
     */
    public FiltersPagerAdapter(FilterType type, Resources resources, FragmentManager manager) {
        super(resources, manager);
        ((Map) this.getFragments()).put(0, FilterCategoriesFragment.Companion.newInstance(type));
        ((Map) this.getFragments()).put(1, FilterTagsFragment.Companion.newInstance(type));
        ((Map) this.getFragments()).put(2, FilterAuthorsFragment.Companion.newInstance(type));
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Resources resources = this.getResources();
        int key;
        // The title follows the stored key, not the raw position, so reordering the map's contents
        // reorders the titles with it.
        Integer itemKey = (Integer) this.getFragments().keyAt(position);
        int titleRes;
        if (itemKey != null && itemKey == 0) {
            titleRes = R.string.search_books_filters_categories_title;
        } else {
            // A null key is treated as 0. Any key other than 1 or 2 falls through to the
            // categories title, so an unknown key still gets a title rather than failing. For
            // example, key 2 gives the authors title and key 7 gives categories.
            if (itemKey == null) {
                key = 0;
            } else {
                key = itemKey;
            }

            if (key == 1) {
                titleRes = R.string.search_books_filters_tags_title;
            } else if (key == 2) {
                titleRes = R.string.search_books_filters_authors_title;
            } else {
                titleRes = R.string.search_books_filters_categories_title;
            }
        }

        String title = resources.getString(titleRes);
        return title;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
