/*
 * Exposes the highlights category list as a Deferred taken from BookHighlightService. The service
 * is stored at construction, which rejects null, and nothing else is held.
 */
package com.valnotra.reader.data.remote.datasource.book.highlights;

import com.valnotra.reader.data.remote.service.BookHighlightService;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class BooksHighlightsCategoryDatasource {
    /**
     * The class keeps no other state, so each call goes back to the service.
     */
    private final BookHighlightService highlightService;

    public BooksHighlightsCategoryDatasource(final BookHighlightService highlightService) {
        Intrinsics.checkNotNullParameter(highlightService, "");
        this.highlightService = highlightService;
    }

    /**
     * Returns the service's Deferred as is, so nothing here executes it.
     */
    public final Deferred<List<BookCategoryResponse>> getCategoriesAsync() {
        return this.highlightService.getBooksHighlightsCategoriesAsync();
    }
}
