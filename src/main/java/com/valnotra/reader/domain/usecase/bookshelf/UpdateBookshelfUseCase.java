/*
 * Edits an existing bookshelf by handing both the current shelf and the requested changes to the
 * bookshelf repository in one suspending call. The result is LiveData of Resource holding a
 * Bookshelf.
 */
package com.valnotra.reader.domain.usecase.bookshelf;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest;
import com.valnotra.reader.domain.repository.BookshelfRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UpdateBookshelfUseCase {
    private final BookshelfRepository repository;

    public UpdateBookshelfUseCase(BookshelfRepository bookshelfRepository) {
        // A null repository fails here with a NullPointerException instead of failing later inside
        // invoke.
        Intrinsics.checkNotNullParameter(bookshelfRepository, "");
        this.repository = bookshelfRepository;
    }

    /**
     * Both arguments are forwarded untouched and no merging happens here, so the repository alone
     * decides how the request is applied to the shelf.
     */
    public final Object invoke(Bookshelf bookshelf, UpdateBookshelfRequest updateBookshelfRequest, Continuation<? super LiveData<Resource<Bookshelf>>> continuation) {
        return this.repository.updateBookshelf(bookshelf, updateBookshelfRequest, continuation);
    }
}
