package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.repository.book.BookRepository;

import common.DatasourceType;
import common.PagingDecoration;

import o.BookshelfAlertDialogFragmentOnBookshelfActionSelectListener;
import kotlin.jvm.internal.Intrinsics;
import o.getInitType;
import o.instantiateItem;

public final class BooksPagingDatasourceFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The argument is ignored; construction delegates to the private no-argument constructor.
         */
        public Companion(BookshelfAlertDialogFragmentOnBookshelfActionSelectListener companionMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * bookDatasource is required for both types, but only the ONLINE source receives it.
         * bookshelf is used only by OFFLINE and skips the onTransact step.
         */
        public final instantiateItem<Integer, Book> create(DatasourceType datasourceType, BookRepository bookRepository, BookDatasource bookDatasource, Bookshelf bookshelf, GetBooksRequest getBooksRequest, PagingDecoration pagingDecoration) {
            Intrinsics.checkNotNullParameter(datasourceType, "");
            Intrinsics.checkNotNullParameter(bookRepository, "");
            Intrinsics.checkNotNullParameter(bookDatasource, "");
            Intrinsics.checkNotNullParameter(getBooksRequest, "");
            switch (datasourceType) {
                case ONLINE:
                    return new BooksPagingRemoteDatasource(bookDatasource, bookRepository, getBooksRequest, pagingDecoration);
                case OFFLINE:
                    return new BooksPagingLocalDatasource(bookRepository, bookshelf, getBooksRequest, pagingDecoration);
                // Any other DatasourceType value throws getInitType, so a new enum constant needs
                // a case here.
                default:
                    throw new getInitType();
            }
        }
    }
}
