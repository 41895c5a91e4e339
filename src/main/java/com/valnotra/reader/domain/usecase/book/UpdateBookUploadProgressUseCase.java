/*
 * Use case whose invoke passes a book and its new BookStatus to the repository's suspending
 * updateBookUploadProgress, so callers can use the instance like a function.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBookUploadProgressUseCase {
    private final BookRepository repository;

    public UpdateBookUploadProgressUseCase(BookRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    public final Object invoke(Book book, BookStatus bookStatus, Continuation<? super Unit> continuation) {
        Object updateBookUploadProgress = this.repository.updateBookUploadProgress(book, bookStatus, continuation);
        // Returns COROUTINE_SUSPENDED unchanged so the caller suspends, or Unit when the
        // repository finished without suspending.
        return updateBookUploadProgress == CoroutineSingletons.COROUTINE_SUSPENDED ? updateBookUploadProgress : Unit.INSTANCE;
    }
}
