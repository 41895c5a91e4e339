/*
 * Saves a BookSettings object through the BookRepository and reports only completion, as Unit, to
 * the caller.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.BookSettings;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateBookSettingsUseCase {
    private final BookRepository repository;

    public UpdateBookSettingsUseCase(BookRepository bookRepository) {
        // A null repository throws at construction, so invoke never sees a null field.
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    public final Object invoke(BookSettings bookSettings, Continuation<? super Unit> continuation) {
        Object updateBookSettings = this.repository.updateBookSettings(bookSettings, continuation);
        // A suspension marker from the repository is passed on so the caller waits; if the call
        // finishes at once, its return value is dropped and Unit.INSTANCE is returned instead.
        return updateBookSettings == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateBookSettings : Unit.INSTANCE;
    }
}
