/*
 * Gives access to the highlights author list. It forwards a GetAuthorsRequest and the caller's
 * Continuation to BookHighlightService.getBooksHighlightsAuthors and returns that call's result
 * unchanged; the service is fixed at construction, which rejects null.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights;

import com.valnotra.reader.data.remote.service.BookHighlightService;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.request.GetAuthorsRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class BooksHighlightsAuthorDatasource {
    private final BookHighlightService highlightService;

    public BooksHighlightsAuthorDatasource(final BookHighlightService highlightService) {
        Intrinsics.checkNotNullParameter(highlightService, "");
        this.highlightService = highlightService;
    }

    /**
     * The result type matches BookAuthorDatasource.getAuthors, so either can feed code expecting
     * Response<List<BookAuthor>>.
     */
    public final Object getAuthors(final GetAuthorsRequest getAuthorsRequest, final Continuation<? super Response<List<BookAuthor>>> continuation) {
        return this.highlightService.getBooksHighlightsAuthors(getAuthorsRequest, continuation);
    }
}
