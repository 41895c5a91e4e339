package com.valnotra.reader.domain.usecase.book.bookmark;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book bookmark use case.
 */
public final class GetBookBookmarkUseCase {

    private final BookBookmarkRepository repository;

    /**
     * Instantiates a new Get book bookmark use case.
     *
     * @param repository the repository
     */
    public GetBookBookmarkUseCase(final BookBookmarkRepository repository) {
        // The repository is checked before it is stored in the final field, and every later call
        // goes through it.
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param bookmark   the bookmark
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final Book book, final BookBookmark bookmark, final Continuation<? super LiveData<BookBookmark>> completion) {
        // The Object is either the LiveData result or the suspension marker. This LiveData carries
        // a bare bookmark with no Resource wrapper, unlike the delete case.
        return repository.getBookBookmark(book, bookmark, completion);
    }
}
