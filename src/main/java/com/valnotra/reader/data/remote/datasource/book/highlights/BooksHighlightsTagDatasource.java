/*
 * Fetches highlight tags by passing a GetBooksHighlightsTagsRequest and the caller's Continuation
 * to BookHighlightService.getBooksHighlightsTags and returning its result unchanged. The service
 * is set once at construction, which rejects null.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights;

import com.valnotra.reader.data.remote.service.BookHighlightService;
import com.valnotra.reader.domain.model.request.GetBooksHighlightsTagsRequest;
import com.valnotra.reader.domain.model.response.BookHighlightTagResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class BooksHighlightsTagDatasource {
    private final BookHighlightService highlightService;

    public BooksHighlightsTagDatasource(final BookHighlightService highlightService) {
        Intrinsics.checkNotNullParameter(highlightService, "");
        this.highlightService = highlightService;
    }

    /**
     * Nothing here splits results into pages; the request goes to the service as given and the
     * Response comes back unchanged.
     */
    public final Object getPagedTags(final GetBooksHighlightsTagsRequest getBooksHighlightsTagsRequest, final Continuation<? super Response<List<BookHighlightTagResponse>>> continuation) {
        return this.highlightService.getBooksHighlightsTags(getBooksHighlightsTagsRequest, continuation);
    }
}
