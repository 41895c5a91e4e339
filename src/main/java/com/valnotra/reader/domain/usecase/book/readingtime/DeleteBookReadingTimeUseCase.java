/*
 * Deletes a book's reading-time records through BookReadingTimeRepository, filtered by the given
 * SyncStatus, and returns only Unit once the repository call completes.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public DeleteBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * The SyncStatus argument goes straight to the repository, which selects the affected records;
     * no default status is applied here.
     */
    public final Object invoke(Book book, SyncStatus syncStatus, Continuation<? super Unit> continuation) {
        Object deleteBookReadingTime = repository.deleteBookReadingTime(book, syncStatus, continuation);
        // On the suspension marker the call returns at once so the coroutine can resume later;
        // otherwise the delete has finished.
        if (deleteBookReadingTime == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return deleteBookReadingTime;
        }
        return Unit.INSTANCE;
    }
}
