/*
 * Deletes one ReaderSettings record through ReaderSettingsRepository and hands back the
 * repository's result, LiveData of Resource of Void, so callers watch for success or failure
 * rather than read a value.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class DeleteReaderSettingsUseCase {
    private final ReaderSettingsRepository repository;

    public DeleteReaderSettingsUseCase(ReaderSettingsRepository readerSettingsRepository) {
        Intrinsics.checkNotNullParameter(readerSettingsRepository, "");
        this.repository = readerSettingsRepository;
    }

    public final Object invoke(ReaderSettings readerSettings, Continuation<? super LiveData<Resource<Void>>> continuation) {
        return repository.deleteSettings(readerSettings, continuation);
    }
}
