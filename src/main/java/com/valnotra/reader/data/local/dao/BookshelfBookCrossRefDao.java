/*
 * Declares the suspending data-access contract for the bookshelf-to-book link table. It covers
 * saving a link, looking links up by shelf and book or by book alone, and deleting by pair, by
 * shelf or by book. Each method takes a Continuation and returns Object, which is the Java shape
 * of a Kotlin suspend function.
 */
package com.valnotra.reader.data.local.dao;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BookshelfBookCrossRefDao extends BaseDao<BookshelfBookCrossRefEntity> {
    /**
     * Delegates to the single-entity insert of the base class, so the value this resolves to is
     * the row id that insert reports.
     */
    public final Object save(BookshelfBookCrossRefEntity bookshelfBookCrossRefEntity, Continuation<? super Long> continuation) {
        return insert(bookshelfBookCrossRefEntity, continuation);
    }

    public abstract Object getBookshelfBook(long bookshelfId, long bookId, Continuation<? super BookshelfBookCrossRefEntity> continuation);

    public abstract Object getBookshelfBooks(long bookId, Continuation<? super List<BookshelfBookCrossRefEntity>> continuation);

    public abstract Object delete(long bookshelfId, long bookId, Continuation<? super Unit> continuation);

    public abstract Object delete(long bookshelfId, Continuation<? super Unit> continuation);

    public abstract Object deleteByBookId(long bookId, Continuation<? super Unit> continuation);
}
