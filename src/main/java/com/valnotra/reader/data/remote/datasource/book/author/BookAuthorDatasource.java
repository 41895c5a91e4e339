/*
 * Wraps BookAuthorService so callers fetch authors through one held service. The constructor
 * rejects a null service, and getAuthors forwards the request and the caller's Continuation
 * unchanged, returning whatever the service call returns.
 */
package com.valnotra.reader.data.remote.datasource.book.author;

import com.valnotra.reader.data.remote.service.BookAuthorService;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class BookAuthorDatasource {
    /**
     * Set once in the constructor and never replaced.
     */
    private final BookAuthorService authorService;

    public BookAuthorDatasource(final BookAuthorService authorService) {
        Intrinsics.checkNotNullParameter(authorService, "");
        this.authorService = authorService;
    }

    public final Object getAuthors(final GetAuthorsRequest getAuthorsRequest, final Continuation<? super Response<List<BookAuthor>>> continuation) {
        return this.authorService.getAuthors(getAuthorsRequest, continuation);
    }
}
