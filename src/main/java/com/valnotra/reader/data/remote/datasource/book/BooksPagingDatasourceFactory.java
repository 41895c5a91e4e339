package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.repository.book.BookRepository;

import com.valnotra.reader.domain.session.ConnectionMode;
import o.BooksListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.paging.PagingSource;

public final class BooksPagingDatasourceFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The argument is ignored; construction delegates to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker companionMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * bookDatasource is required for both types, but only the ONLINE source receives it.
         * bookshelf is used only by OFFLINE and skips the null check.
         */
        public static PagingSource<Integer, Book> create(ConnectionMode datasourceType, BookRepository bookRepository, BookDatasource bookDatasource, Bookshelf bookshelf, GetBooksRequest getBooksRequest, BooksListener booksListener) {
            Intrinsics.checkNotNullParameter(datasourceType, "");
            Intrinsics.checkNotNullParameter(bookRepository, "");
            Intrinsics.checkNotNullParameter(bookDatasource, "");
            Intrinsics.checkNotNullParameter(getBooksRequest, "");
            switch (datasourceType) {
                case ONLINE:
                    return new BooksPagingRemoteDatasource(bookDatasource, bookRepository, getBooksRequest, booksListener);
                case OFFLINE:
                    return new BooksPagingLocalDatasource(bookRepository, bookshelf, getBooksRequest, booksListener);
                // Any other ConnectionMode value throws NoWhenBranchMatchedException, so a new enum constant needs
                // a case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
