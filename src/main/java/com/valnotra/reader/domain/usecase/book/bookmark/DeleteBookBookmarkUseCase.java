package com.valnotra.reader.domain.usecase.book.bookmark;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookBookmark;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Delete book bookmark use case.
 */
public final class DeleteBookBookmarkUseCase {

    /**
     * The repository is the only state. Every call is forwarded to it, and this class keeps no
     * cache of its own.
     */
    private final BookBookmarkRepository repository;

    /**
     * Instantiates a new Delete book bookmark use case.
     *
     * @param repository the repository
     */
    public DeleteBookBookmarkUseCase(final BookBookmarkRepository repository) {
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
    public final Object invoke(final Book book, final BookBookmark bookmark, final Continuation<? super LiveData<Resource<BookBookmark>>> completion) {
        // Kotlin suspend convention: the returned Object is either the LiveData result or the
        // suspension marker, and it is passed back unchanged. Book and bookmark are not checked
        // here.
        return repository.deleteBookBookmark(book, bookmark, completion);
    }
}
