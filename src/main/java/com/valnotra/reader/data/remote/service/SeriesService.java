/*
 * Retrofit declarations for the series endpoints under /api/user/series: searching series,
 * creating, updating and deleting one, and searching the books of one series. The two searches are
 * suspend functions (trailing Continuation, Object return) that yield the whole Response, so
 * callers can inspect the status and error body. Create, update and delete instead return Deferred
 * values that the caller awaits.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.response.BookResponse;
import com.valnotra.reader.domain.model.series.AddSeriesRequest;
import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest;
import com.valnotra.reader.domain.model.series.GetSeriesRequest;
import com.valnotra.reader.domain.model.series.SeriesResponse;
import com.valnotra.reader.domain.model.series.UpdateSeriesRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Deferred;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SeriesService {

    // Search Series
    @POST(value = "/api/user/series/search")
    Object getSeries(@Body GetSeriesRequest request,
            Continuation<? super Response<List<SeriesResponse>>> continuation);

    // Create Series
    @POST(value = "/api/user/series")
    Deferred<SeriesResponse> addSeriesAsync(@Body AddSeriesRequest request);

    // Update Series
    @PUT(value = "/api/user/series/{id}")
    Deferred<SeriesResponse> updateSeriesAsync(@Path(value = "id") long id, @Body UpdateSeriesRequest request);

    // Delete Series
    @DELETE(value = "/api/user/series/{id}")
    Deferred<Void> deleteSeriesAsync(@Path(value = "id") long id);

    // Search Series Books
    @POST(value = "/api/user/series/{id}/books/search")
    Object getBooks(@Path(value = "id") long id, @Body GetSeriesBooksRequest request,
            Continuation<? super Response<List<BookResponse>>> continuation);
}
