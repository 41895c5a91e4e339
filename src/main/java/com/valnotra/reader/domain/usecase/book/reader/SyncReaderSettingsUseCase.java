package com.valnotra.reader.domain.usecase.book.reader;

import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import kotlin.Unit;

import o.Continuation;
import o.CoroutineUtils;
import o.ParameterChecks;

public final class SyncReaderSettingsUseCase {
    private final ReaderSettingsRepository repository;

    public SyncReaderSettingsUseCase(ReaderSettingsRepository readerSettingsRepository) {
        ParameterChecks.checkNotNull(readerSettingsRepository, "");
        this.repository = readerSettingsRepository;
    }

    /**
     * Syncs all settings and takes no arguments; the repository's result is dropped, so callers
     * learn only that the call completed.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object syncAllSettings = repository.syncAllSettings(continuation);
        if (syncAllSettings == CoroutineUtils.COROUTINE_SUSPENDED) {
            return syncAllSettings;
        }
        return Unit.INSTANCE;
    }
}
