package com.valnotra.reader.pdf.ui.contents;

import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksFragment;
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocFragment;
import com.valnotra.reader.ui.common.contents.BaseContentsPagerAdapter;

/**
 * The PDF contents panel's pages: the outline around the page being read and the bookmarks list.
 */
public final class PdfContentsPagerAdapter extends BaseContentsPagerAdapter {
    public PdfContentsPagerAdapter(Resources resources, FragmentManager fragmentManager, int currentIndex) {
        super(resources, fragmentManager);
        getFragments().put(TOC_ITEM, PdfTocFragment.Companion.newInstance(currentIndex));
        getFragments().put(BOOKMARKS_ITEM, new PdfBookmarksFragment());
    }
}
