/*
 * Declares the settings DAO contract: a suspending lookup by book id, an update, and a save that
 * writes through the inherited insert.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookSettingsEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class BookSettingsDao extends BaseDao<BookSettingsEntity> {
    public abstract Object getBookSettings(long bookId, Continuation<? super BookSettingsEntity> continuation);

    public abstract Object update(BookSettingsEntity bookSettingsEntity, Continuation<? super Unit> continuation);

    /**
     * save only forwards to insert, so it returns insert's Long row id and follows the INSERT OR
     * REPLACE in BookSettingsDao_Impl; it never calls update.
     */
    public final Object save(BookSettingsEntity bookSettingsEntity, Continuation<? super Long> continuation) {
        return insert(bookSettingsEntity, continuation);
    }
}
