/*
 * Asks ReaderSettingsRepository to sync all settings in one call and returns only Unit once it
 * completes, with no per-record result.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SyncReaderSettingsUseCase {
    private final ReaderSettingsRepository repository;

    public SyncReaderSettingsUseCase(ReaderSettingsRepository readerSettingsRepository) {
        Intrinsics.checkNotNullParameter(readerSettingsRepository, "");
        this.repository = readerSettingsRepository;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        Object syncAllSettings = repository.syncAllSettings(continuation);
        // Passing the suspension marker up lets the sync keep running after this frame returns;
        // any other value means it finished.
        if (syncAllSettings == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return syncAllSettings;
        }
        return Unit.INSTANCE;
    }
}
