/*
 * Use case with one operation: invoke hands a BookFont to the repository's suspending
 * updateBookFont, so Kotlin callers can call the instance like a function.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.BookFont;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBookFontUseCase {
    private final BookRepository repository;

    public UpdateBookFontUseCase(BookRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    public final Object invoke(BookFont bookFont, Continuation<? super Unit> continuation) {
        Object updateBookFont = this.repository.updateBookFont(bookFont, continuation);
        // The suspension marker is passed through untouched, and a call that has already completed
        // is reported as Unit.
        return updateBookFont == CoroutineSingletons.COROUTINE_SUSPENDED ? updateBookFont : Unit.INSTANCE;
    }
}
