package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlight use case.
 */
public final class GetBookHighlightUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlight use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param id         the id
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final long id, final Continuation<? super LiveData<BookHighlight>> completion) {
        // This looks up by id. As a primitive long, the id can never be null. The Object is either
        // the LiveData or the suspension marker.
        return repository.getBookHighlightById(id, completion);
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param highlight  the highlight
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final Book book, final BookHighlight highlight, final Continuation<? super LiveData<BookHighlight>> completion) {
        // The result type is the same, but this goes through the offsets lookup rather than the id
        // lookup. Book and highlight are not checked here.
        return repository.getBookHighlightByOffsets(book, highlight, completion);
    }
}
