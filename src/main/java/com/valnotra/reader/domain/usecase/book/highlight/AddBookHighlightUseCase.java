package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Add book highlight use case.
 */
public final class AddBookHighlightUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Add book highlight use case.
     *
     * @param repository the repository
     */
    public AddBookHighlightUseCase(final BookHighlightRepository repository) {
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
            final AddBookHighlightRequest request,
            final Continuation<? super LiveData<Resource<BookHighlight>>> completion
    ) {
        // The Object is either the LiveData result or the suspension marker. The highlight and the
        // request are both passed on, and none of the four arguments is checked here. The result
        // holds the highlight in a Resource.
        return repository.addBookHighlight(book, highlight, request, completion);
    }
}
