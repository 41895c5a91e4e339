/*
 * Declares the reading-time data access: counts, total time, lookup and removal of an entry by
 * book, user and sync status, and an update. save simply forwards to the insert it inherits from
 * BaseDao. deleteReadingTime takes no Continuation, so it runs as a plain blocking call.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookReadingTimeEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public abstract class BookReadingTimeDao extends BaseDao<BookReadingTimeEntity> {
    public abstract Object getReadings(long bookId, Continuation<? super Integer> continuation);

    public abstract Object getReadingTime(long bookId, Continuation<? super Long> continuation);

    public abstract Object getReadingTimeByStatus(long bookId, long userId, SyncStatus syncStatus, Continuation<? super BookReadingTimeEntity> continuation);

    public abstract void deleteReadingTime(long bookId, long userId, SyncStatus syncStatus);

    public abstract Object update(BookReadingTimeEntity bookReadingTimeEntity, Continuation<? super Unit> continuation);

    /**
     * Returns whatever the inherited insert returns, with no extra checks or conversion.
     */
    public final Object save(BookReadingTimeEntity bookReadingTimeEntity, Continuation<? super Long> continuation) {
        return insert(bookReadingTimeEntity, continuation);
    }
}
