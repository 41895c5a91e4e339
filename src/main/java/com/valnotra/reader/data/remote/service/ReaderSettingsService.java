package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.ReaderSettingsRequest;
import com.valnotra.reader.domain.model.response.ReaderSettingsResponse;

import java.util.List;

import o.AsyncCall;
import o.Body;
import o.DeleteEndpoint;
import o.Path;
import o.PostEndpoint;
import o.PutEndpoint;

/**
 * Reader presets: listing is a POST search with no body, and add and update both send
 * ReaderSettingsRequest.
 */
public interface ReaderSettingsService {
    @PostEndpoint(
   value = "/api/user/reader_presets/search"
)
    AsyncCall<List<ReaderSettingsResponse>> getSettingsAsync();

    @PostEndpoint(
   value = "/api/user/reader_presets"
)
    AsyncCall<ReaderSettingsResponse> addSettingsAsync(@Body ReaderSettingsRequest body);

    /**
     * PUT and DELETE share the {id} path, where id is the preset's numeric id.
     */
    @PutEndpoint(
   value = "/api/user/reader_presets/{id}"
)
    AsyncCall<ReaderSettingsResponse> updateSettingsAsync(@Path("id") long id, @Body ReaderSettingsRequest body);

    @DeleteEndpoint(
   value = "/api/user/reader_presets/{id}"
)
    AsyncCall<Void> deleteSettingsAsync(@Path("id") long id);
}
