/*
 * Creates, reads, updates and deletes reader settings entries through ReaderSettingsService, each
 * call returning the service Deferred unchanged. Entries are addressed by a long settingsId, which
 * update and delete pass through unchecked. The request bodies are null-checked.
 */
package com.valnotra.reader.data.remote.datasource;

import com.valnotra.reader.data.remote.service.ReaderSettingsService;
import com.valnotra.reader.domain.model.request.ReaderSettingsRequest;
import com.valnotra.reader.domain.model.response.ReaderSettingsResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSettingsDatasource {
    private final ReaderSettingsService readerSettingsService;

    public ReaderSettingsDatasource(ReaderSettingsService readerSettingsService) {
        Intrinsics.checkNotNullParameter(readerSettingsService, "");
        this.readerSettingsService = readerSettingsService;
    }

    /**
     * All settings entries come back as one list in a single call; this class does no paging or
     * filtering.
     */
    public final Deferred<List<ReaderSettingsResponse>> getReaderSettingsAsync() {
        return this.readerSettingsService.getSettingsAsync();
    }

    public final Deferred<ReaderSettingsResponse> addReaderSettingsAsync(ReaderSettingsRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.readerSettingsService.addSettingsAsync(request);
    }

    public final Deferred<ReaderSettingsResponse> updateReaderSettingsAsync(long settingsId, ReaderSettingsRequest request) {
        Intrinsics.checkNotNullParameter(request, "");
        return this.readerSettingsService.updateSettingsAsync(settingsId, request);
    }

    /**
     * Completes with Void, so nothing about the removed entry is returned.
     */
    public final Deferred<Void> deleteReaderSettingsAsync(long settingsId) {
        return this.readerSettingsService.deleteSettingsAsync(settingsId);
    }
}
