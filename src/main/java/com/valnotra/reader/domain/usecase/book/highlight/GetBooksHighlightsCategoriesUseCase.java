package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsCategoryRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get books highlights categories use case.
 */
public final class GetBooksHighlightsCategoriesUseCase {

    /**
     * This is backed by a separate categories repository, not the highlight repository that the
     * other highlight use cases share.
     */
    private final BooksHighlightsCategoryRepository repository;

    /**
     * Instantiates a new Get books highlights categories use case.
     *
     * @param repository the repository
     */
    public GetBooksHighlightsCategoriesUseCase(final BooksHighlightsCategoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param search     the search
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final String search, final Continuation<? super LiveData<Resource<List<BookCategory>>>> completion) {
        // The search text is passed on unchanged. The result is a list of book categories in a
        // Resource inside LiveData, or the suspension marker.
        return repository.getCategories(search, completion);
    }
}
