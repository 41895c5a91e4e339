package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlights use case.
 */
public final class GetBookHighlightsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlights use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightsUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final Book book, final Continuation<? super LiveData<Resource<List<BookHighlight>>>> completion) {
        // Suspend-style overload. The Object is either the LiveData or the suspension marker, and
        // the list is wrapped in a Resource. The book is not checked here.
        return repository.getBookHighlights(book, completion);
    }

    /**
     * Invoke flow.
     *
     * @param book       the book
     * @param syncStatus the sync status
     * @return the flow
     */
    public final Flow<List<BookHighlight>> invoke(final Book book, final SyncStatus syncStatus) {
        // These checks run as soon as invoke is called, at the call site, and not later when
        // something collects the returned flow.
        Intrinsics.checkNotNullParameter(book, "");
        Intrinsics.checkNotNullParameter(syncStatus, "");
        // The repository applies the sync status. Its flow is returned as is, with no mapping
        // added here.
        return repository.getBookHighlights(book, syncStatus);
    }
}
