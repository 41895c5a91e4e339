/*
 * Loads the full list of book categories from the BookCategoryRepository and returns its
 * observable Resource of List, or the suspension marker, exactly as that call gave it.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.repository.book.BookCategoryRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBookCategoriesUseCase {
    private final BookCategoryRepository repository;

    public GetBookCategoriesUseCase(BookCategoryRepository bookCategoryRepository) {
        // A null repository throws at construction, leaving the final field always set.
        Intrinsics.checkNotNullParameter(bookCategoryRepository, "");
        this.repository = bookCategoryRepository;
    }

    /**
     * Takes no filter or paging input, so the repository decides what the list contains.
     */
    public final Object invoke(Continuation<? super LiveData<Resource<List<BookCategory>>>> continuation) {
        return this.repository.getCategories(continuation);
    }
}
