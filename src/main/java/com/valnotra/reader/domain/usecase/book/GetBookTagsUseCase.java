/*
 * Forwards a GetTagsRequest to the BookTagRepository and returns its paged result, a LiveData of
 * Resource of PagedData of BookTag, or the suspension marker, unchanged.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.PagedData;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.BookTag;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.repository.book.BookTagRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBookTagsUseCase {
    private final BookTagRepository repository;

    public GetBookTagsUseCase(BookTagRepository bookTagRepository) {
        // A null repository throws here, so invoke never meets a null field.
        Intrinsics.checkNotNullParameter(bookTagRepository, "");
        this.repository = bookTagRepository;
    }

    /**
     * The request object is handed on as received, so any paging values it carries are applied by
     * the repository, not here.
     */
    public final Object invoke(GetTagsRequest getTagsRequest, Continuation<? super LiveData<Resource<PagedData<BookTag>>>> continuation) {
        return this.repository.getTags(getTagsRequest, continuation);
    }
}
