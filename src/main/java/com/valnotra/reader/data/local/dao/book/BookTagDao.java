/*
 * Declares the tag DAO contract: two suspending list lookups keyed by an id, the second also
 * filtered by a query string, plus suspending save and update, whose results arrive through the
 * Continuation like the other DAOs here.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookTagEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class BookTagDao extends BaseDao<BookTagEntity> {
    public abstract Object getTags(long id, Continuation<? super List<BookTagEntity>> continuation);

    public abstract Object getTagsByQuery(long id, String query, Continuation<? super List<BookTagEntity>> continuation);

    public abstract Object save(BookTagEntity bookTagEntity, Continuation<? super Long> continuation);

    public abstract Object update(BookTagEntity bookTagEntity, Continuation<? super Unit> continuation);
}
