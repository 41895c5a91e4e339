/*
 * Searches tags with a GetTagsRequest body; in Kotlin suspend form, the result arrives as a
 * Response wrapping the tag list.
 */
package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookTagResponse;

import java.util.List;

import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;
import retrofit2.Response;

public interface BookTagService {
    @POST(
   value = "/api/user/tags/search"
)
    Object getTags(@Body GetTagsRequest body, Continuation<? super Response<List<BookTagResponse>>> $completion);
}
