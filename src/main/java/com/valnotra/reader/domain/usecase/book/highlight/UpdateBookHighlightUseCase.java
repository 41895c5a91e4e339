package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Update book highlight use case.
 */
public final class UpdateBookHighlightUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Update book highlight use case.
     *
     * @param repository the repository
     */
    public UpdateBookHighlightUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param highlight  the highlight
     * @param request    the request
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(
            final Book book,
            final BookHighlight highlight,
            final UpdateBookHighlightRequest request,
            final Continuation<? super LiveData<Resource<BookHighlight>>> completion
    ) {
        // This mirrors the add use case but takes an update request. The Object is either the
        // LiveData of the updated highlight in a Resource or the suspension marker. No argument is
        // checked here.
        return repository.updateBookHighlight(book, highlight, request, completion);
    }
}
