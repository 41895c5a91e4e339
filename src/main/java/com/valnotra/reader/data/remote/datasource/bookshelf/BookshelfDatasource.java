/*
 * Forwards bookshelf calls to BookshelfService and adds null checks on request bodies. Add and
 * update reject a null request before reaching the service, while delete takes only a primitive id
 * and list takes nothing. The service is fixed at construction, which rejects null.
 */
package com.valnotra.reader.data.remote.datasource.bookshelf;

import com.valnotra.reader.data.remote.service.BookshelfService;
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest;
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse;
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

/**
 * Create, list, update and delete calls for bookshelves. Each returns the service's Deferred without
 * running it.
 */
public final class BookshelfDatasource {
    private final BookshelfService bookshelfService;

    public BookshelfDatasource(final BookshelfService bookshelfService) {
        Intrinsics.checkNotNullParameter(bookshelfService, "");
        this.bookshelfService = bookshelfService;
    }

    /**
     * The request must be non-null; the check throws before any Deferred is built.
     */
    public final Deferred<BookshelfResponse> addBookshelfAsync(final AddBookshelfRequest addBookshelfRequest) {
        Intrinsics.checkNotNullParameter(addBookshelfRequest, "");
        return this.bookshelfService.addBookshelfAsync(addBookshelfRequest);
    }

    /**
     * Returns Deferred<Void>, so awaiting it yields no body. n is passed through without range
     * checks, so zero or negative ids reach the service as given.
     */
    public final Deferred<Void> deleteBookshelfAsync(final long n) {
        return this.bookshelfService.deleteBookshelfAsync(n);
    }

    public final Deferred<List<BookshelfResponse>> getBookshelvesAsync() {
        return this.bookshelfService.getBookshelvesAsync();
    }

    /**
     * Only the request is null-checked; n goes to the service unchanged alongside it.
     */
    public final Deferred<BookshelfResponse> updateBookshelfAsync(final long n, final UpdateBookshelfRequest updateBookshelfRequest) {
        Intrinsics.checkNotNullParameter(updateBookshelfRequest, "");
        return this.bookshelfService.updateBookshelfAsync(n, updateBookshelfRequest);
    }
}
