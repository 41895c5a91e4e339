package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlightTag;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlights tags use case.
 */
public final class GetBookHighlightsTagsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlights tags use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightsTagsUseCase(final BookHighlightRepository repository) {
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
    public final Object invoke(final String search, final Continuation<? super LiveData<Resource<List<BookHighlightTag>>>> completion) {
        // The search string is passed on unchanged. What an empty or null search means is left to
        // the repository. The result is either the LiveData or the suspension marker.
        return repository.getBookHighlightsTags(search, completion);
    }
}
