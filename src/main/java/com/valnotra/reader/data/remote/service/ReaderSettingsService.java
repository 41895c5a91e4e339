/*
 * Retrofit calls for reader presets: listing through a bodyless POST search, then adding,
 * replacing by id and deleting, each returning a Deferred.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.ReaderSettingsRequest;
import com.valnotra.reader.domain.model.response.ReaderSettingsResponse;

import java.util.List;

import kotlinx.coroutines.Deferred;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface ReaderSettingsService {
    @POST(
   value = "/api/user/reader_presets/search"
)
    Deferred<List<ReaderSettingsResponse>> getSettingsAsync();

    @POST(
   value = "/api/user/reader_presets"
)
    Deferred<ReaderSettingsResponse> addSettingsAsync(@Body ReaderSettingsRequest body);

    /**
     * Takes the same ReaderSettingsRequest as addSettingsAsync; the id in the path picks the
     * preset to replace.
     */
    @PUT(
   value = "/api/user/reader_presets/{id}"
)
    Deferred<ReaderSettingsResponse> updateSettingsAsync(@Path("id") long id, @Body ReaderSettingsRequest body);

    /**
     * No body comes back; completion of the Deferred is the only result.
     */
    @DELETE(
   value = "/api/user/reader_presets/{id}"
)
    Deferred<Void> deleteSettingsAsync(@Path("id") long id);
}
