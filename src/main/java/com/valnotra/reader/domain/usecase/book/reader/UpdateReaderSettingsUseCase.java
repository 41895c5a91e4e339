/*
 * Updates a reader's settings through ReaderSettingsRepository.updateSettings, passing both the
 * Reader and the new ReaderSettings, and returns the repository's LiveData of Resource so callers
 * can follow the update's state.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class UpdateReaderSettingsUseCase {
    private final ReaderSettingsRepository repository;

    public UpdateReaderSettingsUseCase(ReaderSettingsRepository readerSettingsRepository) {
        Intrinsics.checkNotNullParameter(readerSettingsRepository, "");
        this.repository = readerSettingsRepository;
    }

    public final Object invoke(Reader reader, ReaderSettings readerSettings, Continuation<? super LiveData<Resource<ReaderSettings>>> continuation) {
        return repository.updateSettings(reader, readerSettings, continuation);
    }
}
