/*
 * Stores reader settings through ReaderSettingsRepository by one of two paths. unsaved calls
 * saveUnsavedSettingsAndLinkToReader and yields a Long. remote calls addSettings and yields
 * LiveData of Resource. Neither path calls the other, so a caller picks one.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class AddReaderSettingsUseCase {
    private final ReaderSettingsRepository repository;

    public AddReaderSettingsUseCase(ReaderSettingsRepository readerSettingsRepository) {
        Intrinsics.checkNotNullParameter(readerSettingsRepository, "");
        this.repository = readerSettingsRepository;
    }

    public final Object unsaved(Reader reader, ReaderSettings readerSettings, Continuation<? super Long> continuation) {
        // SyncStatus.SUCCESS is fixed here, so every settings record saved through this path
        // carries that status and callers cannot choose another.
        return repository.saveUnsavedSettingsAndLinkToReader(reader, readerSettings, SyncStatus.SUCCESS, continuation);
    }

    public final Object remote(Reader reader, ReaderSettings readerSettings, Continuation<? super LiveData<Resource<ReaderSettings>>> continuation) {
        return repository.addSettings(reader, readerSettings, continuation);
    }
}
