/*
 * Starts a book sync through the BookRepository and reports completion as Unit, with no data
 * returned.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SyncBooksUseCase {
    private final BookRepository repository;

    public SyncBooksUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        // A null repository throws here, leaving the field always set.
        this.repository = bookRepository;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        Object syncBooks = this.repository.syncBooks(continuation);
        // A suspension marker is passed up so the caller suspends; any other value the repository
        // returns is replaced by Unit.INSTANCE.
        return syncBooks == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? syncBooks : Unit.INSTANCE;
    }
}
