/*
 * Loads the full list of book categories from BookCategoryService in one call and returns its
 * Deferred unchanged. The call takes no arguments, and the only state is the service reference.
 */
package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.data.remote.service.BookCategoryService;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class BookCategoryDatasource {
    private final BookCategoryService categoryService;

    public BookCategoryDatasource(BookCategoryService bookCategoryService) {
        Intrinsics.checkNotNullParameter(bookCategoryService, "");
        this.categoryService = bookCategoryService;
    }

    public final Deferred<List<BookCategoryResponse>> getCategoriesAsync() {
        return this.categoryService.getCategoriesAsync();
    }
}
