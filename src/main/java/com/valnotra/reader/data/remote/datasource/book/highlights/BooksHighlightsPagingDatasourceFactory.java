/*
 * Maps a ConnectionMode to a paging source for book highlights. ONLINE builds a remote source from
 * the highlight datasource plus both repositories, and OFFLINE builds a local source from the
 * highlight repository alone. The request object is passed to whichever source is built. The
 * Companion is created once at class load, holds nothing, and returns a new source on each create
 * call.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights;

import com.valnotra.reader.domain.model.book.BooksHighlight;
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest;
import com.valnotra.reader.domain.repository.book.BookRepository;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import androidx.paging.PagingSource;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.session.ConnectionMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/**
 * Chooses the highlights paging source for a ConnectionMode; callers reach it through the static
 * companion instance.
 */
public final class BooksHighlightsPagingDatasourceFactory {
    public static final Companion companion;

    static {
        companion = new Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion
    {
        private Companion() {
            super();
        }

        /**
         * All five arguments are null-checked before the switch, so bookRepository and
         * bookHighlightDatasource must be supplied even for OFFLINE, where neither is used.
         * Example: OFFLINE with a valid request yields a local source holding only
         * bookHighlightRepository and that request.
         */
        public final PagingSource<Integer, BooksHighlight> create(final ConnectionMode sourceType, final BookRepository bookRepository, final BookHighlightRepository bookHighlightRepository, final BookHighlightDatasource bookHighlightDatasource, final GetBookHighlightsRequest getBookHighlightsRequest) {
            Intrinsics.checkNotNullParameter(sourceType, "");
            Intrinsics.checkNotNullParameter(bookRepository, "");
            Intrinsics.checkNotNullParameter(bookHighlightRepository, "");
            Intrinsics.checkNotNullParameter(bookHighlightDatasource, "");
            Intrinsics.checkNotNullParameter(getBookHighlightsRequest, "");
            switch (sourceType) {
                case ONLINE:
                    return (PagingSource<Integer, BooksHighlight>)new BooksHighlightsPagingRemoteDatasource(bookHighlightDatasource, bookRepository, bookHighlightRepository, getBookHighlightsRequest);
                case OFFLINE:
                    return (PagingSource<Integer, BooksHighlight>)new BooksHighlightsPagingLocalDatasource(bookHighlightRepository, getBookHighlightsRequest);
                // Unlisted ConnectionMode values throw NoWhenBranchMatchedException instead of falling back
                // to either source.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Only the static initializer calls this, passing null; the marker is ignored.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
