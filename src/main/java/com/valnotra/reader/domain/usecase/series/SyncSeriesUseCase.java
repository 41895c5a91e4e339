/*
 * Triggers a series sync through the series repository. The call takes no input but the
 * continuation and gives LiveData of a Resource with no payload.
 */
package com.valnotra.reader.domain.usecase.series;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.repository.SeriesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class SyncSeriesUseCase {
    private final SeriesRepository repository;

    public SyncSeriesUseCase(SeriesRepository seriesRepository) {
        Intrinsics.checkNotNullParameter(seriesRepository, "");
        // Rejects a null repository with a NullPointerException.
        this.repository = seriesRepository;
    }

    /**
     * Each call starts a separate repository sync; nothing here blocks or merges repeated calls.
     */
    public final Object invoke(Continuation<? super LiveData<Resource<Void>>> continuation) {
        return this.repository.syncSeries(continuation);
    }
}
