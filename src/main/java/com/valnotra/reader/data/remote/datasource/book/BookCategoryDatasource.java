package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.data.remote.service.BookCategoryService;
import com.valnotra.reader.domain.model.response.BookCategoryResponse;

import java.util.List;

import o.BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1;
import o.accessgetBookshelfViewModel;

/**
 * Single-call wrapper over BookCategoryService.
 */
public final class BookCategoryDatasource {
    private final BookCategoryService categoryService;

    public BookCategoryDatasource(BookCategoryService bookCategoryService) {
        accessgetBookshelfViewModel.onTransact(bookCategoryService, "");
        this.categoryService = bookCategoryService;
    }

    /**
     * The call takes no filter or paging arguments, so any selection happens in the service or the
     * caller.
     */
    public final BookshelfBookListDelegatesubmitBooksFlowlambda0inlinedcollectLatestFlowdefault1<List<BookCategoryResponse>> getCategoriesAsync() {
        return this.categoryService.getCategoriesAsync();
    }
}
