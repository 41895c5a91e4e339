/*
 * Fetches one page of book tags for a library. The Library and a GetTagsRequest go to the
 * libraries repository unchanged, and the answer arrives as LiveData of Resource holding PagedData
 * of BookTag.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.PagedData;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.BookTag;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.model.request.GetTagsRequest;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetLibraryBookTagsUseCase {
    private final LibrariesRepository repository;

    public GetLibraryBookTagsUseCase(LibrariesRepository librariesRepository) {
        // Throws a NullPointerException when the repository is null, so the field is set only with
        // a real reference.
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * Whatever paging the request carries is neither read nor altered here, so the caller alone
     * decides which page is asked for.
     */
    public final Object invoke(Library library, GetTagsRequest getTagsRequest, Continuation<? super LiveData<Resource<PagedData<BookTag>>>> continuation) {
        return this.repository.getTags(library, getTagsRequest, continuation);
    }
}
