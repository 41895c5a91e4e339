package com.valnotra.reader.data.remote.service;

import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookTagResponse;

import java.util.List;

import o.Body;
import o.Continuation;
import o.PostEndpoint;
import o.Result;

public interface BookTagService {
    /**
     * Suspending POST search with the filters in the body. The tag list comes back wrapped in
     * Result.
     */
    @PostEndpoint(
   value = "/api/user/tags/search"
)
    Object getTags(@Body GetTagsRequest body, Continuation<? super Result<List<BookTagResponse>>> $completion);
}
