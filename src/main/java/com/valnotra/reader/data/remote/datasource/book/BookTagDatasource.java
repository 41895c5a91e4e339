/*
 * Fetches book tags from BookTagService as a suspend call, passing the filter request and the
 * continuation straight through.
 */
package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.data.remote.service.BookTagService;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookTagResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import kotlin.coroutines.Continuation;

public final class BookTagDatasource {
    private final BookTagService tagService;

    public BookTagDatasource(BookTagService bookTagService) {
        Intrinsics.checkNotNullParameter(bookTagService, "");
        this.tagService = bookTagService;
    }

    /**
     * The request is forwarded without the null check used by most of these datasources, and the
     * returned Object is the Response or the suspension marker.
     */
    public final Object getTags(GetTagsRequest getTagsRequest, Continuation<? super Response<List<BookTagResponse>>> continuation) {
        return this.tagService.getTags(getTagsRequest, continuation);
    }
}
