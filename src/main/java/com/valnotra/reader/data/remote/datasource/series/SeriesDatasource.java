/*
 * Thin pass-through from callers to SeriesService for one series' record and its books. Add,
 * update and delete hand back the service's Deferred for the caller to await. getSeries and
 * getBooks follow the Kotlin suspend convention instead: they take a Continuation and resume with
 * a Retrofit Response, so callers can read the status before the list.
 */
package com.valnotra.reader.data.remote.datasource.series;

import com.valnotra.reader.data.remote.service.SeriesService;
import com.valnotra.reader.domain.model.response.BookResponse;
import com.valnotra.reader.domain.model.series.AddSeriesRequest;
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest;
import com.valnotra.reader.domain.model.series.GetSeriesRequest;
import com.valnotra.reader.domain.model.series.SeriesResponse;
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest;

import java.util.List;

import kotlinx.coroutines.Deferred;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class SeriesDatasource {
    /**
     * Sole collaborator, set once in the constructor and never replaced.
     */
    private final SeriesService seriesService;

    public SeriesDatasource(SeriesService seriesService) {
        Intrinsics.checkNotNullParameter(seriesService, "");
        this.seriesService = seriesService;
    }

    public final Deferred<SeriesResponse> addSeriesAsync(AddSeriesRequest params) {
        Intrinsics.checkNotNullParameter(params, "");
        return this.seriesService.addSeriesAsync(params);
    }

    /**
     * Returns whatever the service call returns: either the Response or the coroutine suspension
     * marker, as the Kotlin continuation convention requires; params and the continuation go
     * through as given.
     */
    public final Object getSeries(GetSeriesRequest params, Continuation<? super Response<List<SeriesResponse>>> $completion) {
        return this.seriesService.getSeries(params, $completion);
    }

    /**
     * seriesId and params are passed through unchanged. The book list arrives wrapped in Response.
     */
    public final Object getBooks(long seriesId, GetSeriesBooksRequest params, Continuation<? super Response<List<BookResponse>>> $completion) {
        return this.seriesService.getBooks(seriesId, params, $completion);
    }

    public final Deferred<SeriesResponse> updateSeriesAsync(long seriesId, UpdateSeriesRequest params) {
        Intrinsics.checkNotNullParameter(params, "");
        return this.seriesService.updateSeriesAsync(seriesId, params);
    }

    /**
     * Deferred<Void> carries no body, so completion is the only result.
     */
    public final Deferred<Void> deleteSeriesAsync(long seriesId) {
        return this.seriesService.deleteSeriesAsync(seriesId);
    }
}
