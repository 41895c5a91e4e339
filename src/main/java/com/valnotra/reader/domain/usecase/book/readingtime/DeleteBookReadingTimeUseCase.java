package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlin.Unit;

import o.Continuation;
import o.CoroutineUtils;
import o.ParameterChecks;

public final class DeleteBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public DeleteBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        ParameterChecks.checkNotNull(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * Forwards syncStatus unchanged; unlike GetBookReadingTimeUseCase, neither argument is checked
     * here, and the repository's result is reduced to Unit.
     */
    public final Object invoke(Book book, SyncStatus syncStatus, Continuation<? super Unit> continuation) {
        Object deleteBookReadingTime = repository.deleteBookReadingTime(book, syncStatus, continuation);
        if (deleteBookReadingTime == CoroutineUtils.COROUTINE_SUSPENDED) {
            return deleteBookReadingTime;
        }
        return Unit.INSTANCE;
    }
}
