/*
 * Reads bookshelves through the bookshelf repository in three ways: a remote fetch wrapped in
 * LiveData of Resource, a local list filtered by SyncStatus, and a Flow of shelf ids linked to one
 * book. The class holds no state beyond the repository, so its methods can be called in any order.
 */
package com.valnotra.reader.domain.usecase.bookshelf;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.repository.BookshelfRepository;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBookshelvesUseCase {
    private final BookshelfRepository repository;

    public GetBookshelvesUseCase(BookshelfRepository bookshelfRepository) {
        Intrinsics.checkNotNullParameter(bookshelfRepository, "");
        this.repository = bookshelfRepository;
    }

    /**
     * Suspend style: the list arrives through the continuation, or as the returned Object when no
     * suspension happens.
     */
    public final Object remote(final Continuation<? super LiveData<Resource<List<Bookshelf>>>> continuation) {
        return this.repository.getBookshelves(continuation);
    }

    /**
     * This overload is chosen by its SyncStatus argument, and the status is forwarded without
     * being checked.
     */
    public final Object local(SyncStatus syncStatus, final Continuation<? super List<Bookshelf>> continuation) {
        return this.repository.getLocalBookshelves(syncStatus, continuation);
    }

    /**
     * Taking a long book id selects the non-suspending overload, which returns a Flow of id lists
     * rather than Bookshelf objects.
     */
    public final Flow<List<Long>> local(long bookId) {
        return this.repository.getBookshelvesIdsByBook(bookId);
    }
}
