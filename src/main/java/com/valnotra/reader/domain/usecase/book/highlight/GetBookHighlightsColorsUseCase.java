package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlightColor;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlights colors use case.
 */
public final class GetBookHighlightsColorsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlights colors use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightsColorsUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Remote object.
     *
     * @param completion the completion
     * @return the object
     */
    public final Object remote(final Continuation<? super LiveData<Resource<List<BookHighlightColor>>>> completion) {
        // Remote variant. The list comes wrapped in a Resource, unlike local(). The Object is
        // either the LiveData or the suspension marker.
        return repository.getBookHighlightsColors(completion);
    }

    /**
     * Local object.
     *
     * @param completion the completion
     * @return the object
     */
    public final Object local(final Continuation<? super LiveData<List<BookHighlightColor>>> completion) {
        // Local variant. It yields a bare list in LiveData with no Resource wrapper, so callers
        // handle the two variants differently.
        return repository.getLocalBookHighlightsColors(completion);
    }

}
