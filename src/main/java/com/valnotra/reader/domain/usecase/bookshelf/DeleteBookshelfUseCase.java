/*
 * Removes a bookshelf by passing it straight to the bookshelf repository, with no checks or
 * changes in between. The answer is LiveData of a Resource with no payload.
 */
package com.valnotra.reader.domain.usecase.bookshelf;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.repository.BookshelfRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class DeleteBookshelfUseCase {
    private final BookshelfRepository repository;

    public DeleteBookshelfUseCase(BookshelfRepository bookshelfRepository) {
        // Throws a NullPointerException at construction when the repository is null, so invoke
        // never runs against a null field.
        Intrinsics.checkNotNullParameter(bookshelfRepository, "");
        this.repository = bookshelfRepository;
    }

    /**
     * Uses Kotlin's suspend calling style: the continuation carries the caller's coroutine, and
     * the returned Object is either the result or the suspension marker.
     */
    public final Object invoke(Bookshelf bookshelf, Continuation<? super LiveData<Resource<Void>>> continuation) {
        return this.repository.deleteBookshelf(bookshelf, continuation);
    }
}
