/*
 * Fills the base adapter's fragment map with two pages: position 0 holds the table of contents
 * opened at the given href, and position 1 holds the bookmarks list.
 */
package com.valnotra.reader.epub.reflowable.contents;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.epub.reflowable.bookmarks.EpubReflowableBookmarksFragment;
import com.valnotra.reader.epub.reflowable.toc.EpubReflowableTocFragment;
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter;

import java.util.Map;


/**
 * The view pager adapter for reflowable epub's that contains the table of contents and bookmarks list.
 */
public final class EpubReflowableContentsPagerAdapter extends BaseContentsPagerAdapter {
    public EpubReflowableContentsPagerAdapter(Resources resources, FragmentManager fragmentManager, String href) {
        super(resources, fragmentManager);
        Intrinsics.checkNotNullParameter(resources, "");
        Intrinsics.checkNotNullParameter(fragmentManager, "");
        // A null href throws here, before either page fragment is created.
        Intrinsics.checkNotNullParameter((Object) href, "");
        ((Map) getFragments()).put(0, EpubReflowableTocFragment.Companion.newInstance(href));
        ((Map) getFragments()).put(1, EpubReflowableBookmarksFragment.Companion.newInstance());
    }
}
