/*
 * Adds reading time to a book through BookReadingTimeRepository.addBookReadingTime and returns
 * Unit once done, so callers get no stored total back.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public AddBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    public final Object invoke(Book book, int i, Continuation<? super Unit> continuation) {
        // The int amount is passed as given, with no range check here, so zero or negative values
        // reach the repository unchanged.
        Object addBookReadingTime = repository.addBookReadingTime(book, i, (Continuation) continuation);
        // Returning the suspension marker unchanged makes the caller suspend until the repository
        // finishes.
        if (addBookReadingTime == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return addBookReadingTime;
        }
        return Unit.INSTANCE;
    }
}
