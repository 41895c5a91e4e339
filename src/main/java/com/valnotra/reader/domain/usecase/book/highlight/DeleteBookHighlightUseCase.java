package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Delete book highlight use case.
 */
public final class DeleteBookHighlightUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Delete book highlight use case.
     *
     * @param repository the repository
     */
    public DeleteBookHighlightUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param highlight  the highlight
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final Book book, final BookHighlight highlight, final Continuation<? super LiveData<Resource<Unit>>> completion) {
        // The Object is either the LiveData or the suspension marker. The Resource holds Unit, so
        // callers get only the outcome and not the deleted highlight, unlike the bookmark delete,
        // which returns a BookBookmark.
        return repository.deleteBookHighlight(book, highlight, completion);
    }
}
