/*
 * Declares the suspending operations on the book-to-author link: deleting all links for a book,
 * fetching one link by book and author id, and saving a link without returning an id.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BookAuthorCrossRefDao extends BaseDao<BookAuthorCrossRefEntity> {
    public abstract Object delete(long bookId, Continuation<? super Unit> continuation);

    public abstract Object get(long bookId, long bookAuthorId, Continuation<? super BookAuthorCrossRefEntity> continuation);

    public abstract Object save(BookAuthorCrossRefEntity bookAuthorCrossRefEntity, Continuation<? super Unit> continuation);
}
