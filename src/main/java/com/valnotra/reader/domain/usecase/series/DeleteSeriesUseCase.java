/*
 * Deletes a Series by forwarding it to the series repository in one suspending call. The result is
 * LiveData of a Resource with no payload, and no checks happen here.
 */
package com.valnotra.reader.domain.usecase.series;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.repository.SeriesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class DeleteSeriesUseCase {
    private final SeriesRepository repository;

    public DeleteSeriesUseCase(SeriesRepository seriesRepository) {
        Intrinsics.checkNotNullParameter(seriesRepository, "");
        // A null repository throws a NullPointerException at construction instead of at delete
        // time.
        this.repository = seriesRepository;
    }

    /**
     * The result is delivered through the continuation or as the returned Object.
     */
    public final Object invoke(Series series, Continuation<? super LiveData<Resource<Void>>> continuation) {
        return this.repository.deleteSeries(series, continuation);
    }
}
