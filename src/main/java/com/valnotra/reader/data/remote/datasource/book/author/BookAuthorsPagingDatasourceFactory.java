/*
 * Maps a ConnectionMode to one of two author paging sources. ONLINE builds a remote source over
 * BookAuthorDatasource, OFFLINE builds a local source over BookAuthorRepository, and both receive
 * the same request and list. The Companion instance is created when the class loads and holds no
 * state, so create can be called repeatedly and returns a new source each time.
 */
package com.valnotra.reader.data.remote.datasource.book.author;

import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;
import com.valnotra.reader.domain.repository.book.BookAuthorRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagingSource;
import com.valnotra.reader.domain.session.ConnectionMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

/**
 * Picks the author paging source for a ConnectionMode; callers reach it through the single static
 * companion instance.
 */
public final class BookAuthorsPagingDatasourceFactory {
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
         * The first four arguments are null-checked before the switch; list is not, so a null list
         * reaches whichever source is built. The repository is required even for ONLINE and the
         * datasource even for OFFLINE, though each branch uses only one of them.
         */
        public final PagingSource<Integer, BookAuthor> create(final ConnectionMode sourceType, final BookAuthorRepository bookAuthorRepository, final BookAuthorDatasource bookAuthorDatasource, final GetAuthorsRequest getAuthorsRequest, final List<BookAuthor> list) {
            Intrinsics.checkNotNullParameter(sourceType, "");
            Intrinsics.checkNotNullParameter(bookAuthorRepository, "");
            Intrinsics.checkNotNullParameter(bookAuthorDatasource, "");
            Intrinsics.checkNotNullParameter(getAuthorsRequest, "");
            switch (sourceType) {
                case ONLINE:
                    return (PagingSource<Integer, BookAuthor>)new BookAuthorsPagingRemoteDatasource(bookAuthorDatasource, getAuthorsRequest, list);
                case OFFLINE:
                    return (PagingSource<Integer, BookAuthor>)new BookAuthorsPagingLocalDatasource(bookAuthorRepository, getAuthorsRequest, list);
                // Any ConnectionMode other than ONLINE or OFFLINE throws NoWhenBranchMatchedException rather
                // than returning null.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
