/*
 * Updates a Reader together with its settings through ReaderRepository.updateReader, then replaces
 * the result with Unit.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class UpdateReaderUseCase {
    private final ReaderRepository repository;

    public UpdateReaderUseCase(ReaderRepository readerRepository) {
        Intrinsics.checkNotNullParameter(readerRepository, "");
        this.repository = readerRepository;
    }

    public final Object invoke(Reader reader, ReaderSettings readerSettings, Continuation<? super Unit> continuation) {
        // The settings go to ReaderRepository, not ReaderSettingsRepository, so this call is
        // separate from UpdateReaderSettingsUseCase.
        Object updateReader = repository.updateReader(reader, readerSettings, continuation);
        // The suspension marker goes back unchanged; only a finished call becomes Unit.
        if (updateReader == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return updateReader;
        }
        return Unit.INSTANCE;
    }
}
