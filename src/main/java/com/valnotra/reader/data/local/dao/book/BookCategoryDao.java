/*
 * Declares the category operations, each a suspending call that takes a `Continuation`, on top of
 * the generic base DAO for category entities.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookCategoryEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class BookCategoryDao extends BaseDao<BookCategoryEntity> {
    public abstract Object getCategories(long id, Continuation<? super List<BookCategoryEntity>> continuation);

    /**
     * Takes a free-text query next to the id, but the matching itself is left to the implementing
     * class.
     */
    public abstract Object getCategoriesByQuery(long id, String query, Continuation<? super List<BookCategoryEntity>> continuation);

    public abstract Object save(BookCategoryEntity bookCategoryEntity, Continuation<? super Long> continuation);

    public abstract Object update(BookCategoryEntity bookCategoryEntity, Continuation<? super Unit> continuation);
}
