package com.valnotra.reader.data.remote.datasource.book.highlights;

import com.valnotra.reader.data.remote.service.BookHighlightService;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import o.Call;
import o.ParameterChecks;

/**
 * Category listing for highlights, backed by BookHighlightService.
 */
public final class BooksHighlightsCategoryDatasource {
    private final BookHighlightService highlightService;

    public BooksHighlightsCategoryDatasource(final BookHighlightService highlightService) {
        ParameterChecks.checkNotNullParameter(highlightService, "");
        this.highlightService = highlightService;
    }

    /**
     * Returns the service's Call as is, so nothing here executes it.
     */
    public final Call<List<BookCategoryResponse>> getCategoriesAsync() {
        return this.highlightService.getBooksHighlightsCategoriesAsync();
    }
}
