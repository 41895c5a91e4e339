/*
 * Applies an UpdateSeriesRequest to an existing Series by passing both to the series repository.
 * The result is LiveData of Resource holding a Series.
 */
package com.valnotra.reader.domain.usecase.series;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest;
import com.valnotra.reader.domain.repository.SeriesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UpdateSeriesUseCase {
    private final SeriesRepository repository;

    public UpdateSeriesUseCase(SeriesRepository seriesRepository) {
        Intrinsics.checkNotNullParameter(seriesRepository, "");
        // Throws a NullPointerException at construction when the repository is null.
        this.repository = seriesRepository;
    }

    /**
     * Both arguments are forwarded untouched, so how the request changes the series is decided
     * entirely by the repository.
     */
    public final Object invoke(Series series, UpdateSeriesRequest updateSeriesRequest, Continuation<? super LiveData<Resource<Series>>> continuation) {
        return this.repository.updateSeries(series, updateSeriesRequest, continuation);
    }
}
