/*
 * Saves a Reader through ReaderRepository.saveReader and hides the repository's result, so callers
 * only learn that the save finished.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddReaderUseCase {
    private final ReaderRepository repository;

    public AddReaderUseCase(ReaderRepository readerRepository) {
        Intrinsics.checkNotNullParameter(readerRepository, "");
        this.repository = readerRepository;
    }

    public final Object invoke(Reader reader, Continuation<? super Unit> continuation) {
        Object saveReader = repository.saveReader(reader, continuation);
        // The suspension marker must be returned as is so the caller suspends; only a completed
        // call is turned into Unit.
        if (saveReader == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return saveReader;
        }
        return Unit.INSTANCE;
    }
}
