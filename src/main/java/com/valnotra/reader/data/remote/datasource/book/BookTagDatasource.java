package com.valnotra.reader.data.remote.datasource.book;

import com.valnotra.reader.data.remote.service.BookTagService;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.model.response.BookTagResponse;

import java.util.List;

import o.accessgetBookshelfViewModel;
import o.emitBookIfLocaldefault;
import o.measuredSize;

public final class BookTagDatasource {
    private final BookTagService tagService;

    public BookTagDatasource(BookTagService bookTagService) {
        accessgetBookshelfViewModel.onTransact(bookTagService, "");
        this.tagService = bookTagService;
    }

    /**
     * This datasource offers only a continuation-taking call; the request and continuation pass to
     * the service unchanged.
     */
    public final Object getTags(GetTagsRequest getTagsRequest, measuredSize<? super emitBookIfLocaldefault<List<BookTagResponse>>> continuation) {
        return this.tagService.getTags(getTagsRequest, continuation);
    }
}
