/*
 * Records a reading position for a book named by a string key by calling
 * BookRepository.addBookPosition, then drops the repository's result so callers get only Unit on
 * completion.
 */
package com.valnotra.reader.domain.usecase.book.position;

import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddBookPositionUseCase {
    private final BookRepository repository;

    public AddBookPositionUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    public final Object invoke(String str, BookPosition bookPosition, Continuation<? super Unit> continuation) {
        Object addBookPosition = repository.addBookPosition(str, bookPosition, continuation);
        // A suspending repository call returns the COROUTINE_SUSPENDED marker, which must go back
        // unchanged so this call suspends too; anything else means the write is done.
        if (addBookPosition == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return addBookPosition;
        }
        return Unit.INSTANCE;
    }
}
