package com.valnotra.reader.domain.usecase.book.highlight;

import com.valnotra.common.model.BookHighlightColor;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Add book highlights colors use case.
 */
public final class AddBookHighlightsColorsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Add book highlights colors use case.
     *
     * @param repository the repository
     */
    public AddBookHighlightsColorsUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param colors     the colors
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final List<String> colors, final Continuation<? super List<BookHighlightColor>> completion) {
        // This use case calls only the local colors method. The Object is either the resulting
        // color list or the suspension marker, with no LiveData or Resource wrapper.
        return repository.addLocalBookHighlightsColors(colors, completion);
    }

}
