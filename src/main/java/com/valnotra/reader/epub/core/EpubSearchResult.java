/*
 * Search hit that adds fixed start and end offsets to the common SearchResult fields. The
 * overridden accessors read and write this class's own copies of query, title, subtitle and index,
 * which are also handed to the superclass constructor.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

import android.text.Spannable;

import com.valnotra.reader.ui.common.search.SearchResult;

public final class EpubSearchResult extends SearchResult {
    private int index;
    /**
     * The offsets are final, set once in the constructor, and have no setters.
     */
    private final int endOffset;
    private final int startOffset;
    private String query;
    private String title;
    private Spannable subtitle;

    @Override
    public final String getQuery() {
        return query;
    }

    @Override
    public final void setQuery(String value) {
        Intrinsics.checkNotNullParameter((Object) value, "");
        query = value;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(String value) {
        title = value;
    }

    @Override
    public final Spannable getSubtitle() {
        return subtitle;
    }

    @Override
    public final void setSubtitle(Spannable value) {
        Intrinsics.checkNotNullParameter(value, "");
        subtitle = value;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final void setIndex(int value) {
        index = value;
    }

    /**
     * The null checks on query and subtitle run after super has already been called with them;
     * title and index are not checked, and title may be null.
     */
    public EpubSearchResult(int startOffset, int endOffset, String query, String title, Spannable subtitle, int index) {
        super(query, title, subtitle, index);
        Intrinsics.checkNotNullParameter((Object) query, "");
        Intrinsics.checkNotNullParameter(subtitle, "");
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.query = query;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
    }

    public final int getStartOffset() {
        return this.startOffset;
    }

    public final int getEndOffset() {
        return this.endOffset;
    }
}
