package com.valnotra.reader.data.remote.datasource.bookshelf;

import com.valnotra.reader.data.remote.service.BookshelfService;
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest;
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse;
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest;

import java.util.List;

import o.Call;
import o.ParameterChecks;

/**
 * Create, list, update and delete calls for bookshelves. Each returns the service's Call without
 * running it.
 */
public final class BookshelfDatasource {
    private final BookshelfService bookshelfService;

    public BookshelfDatasource(final BookshelfService bookshelfService) {
        ParameterChecks.checkNotNullParameter(bookshelfService, "");
        this.bookshelfService = bookshelfService;
    }

    /**
     * The request must be non-null; the check throws before any Call is built.
     */
    public final Call<BookshelfResponse> addBookshelfAsync(final AddBookshelfRequest addBookshelfRequest) {
        ParameterChecks.checkNotNullParameter(addBookshelfRequest, "");
        return this.bookshelfService.addBookshelfAsync(addBookshelfRequest);
    }

    /**
     * n goes to the service unchanged, so zero or negative values are not rejected here.
     */
    public final Call<Void> deleteBookshelfAsync(final long n) {
        return this.bookshelfService.deleteBookshelfAsync(n);
    }

    public final Call<List<BookshelfResponse>> getBookshelvesAsync() {
        return this.bookshelfService.getBookshelvesAsync();
    }

    /**
     * Only the request is null-checked; n is passed on unchanged.
     */
    public final Call<BookshelfResponse> updateBookshelfAsync(final long n, final UpdateBookshelfRequest updateBookshelfRequest) {
        ParameterChecks.checkNotNullParameter(updateBookshelfRequest, "");
        return this.bookshelfService.updateBookshelfAsync(n, updateBookshelfRequest);
    }
}
