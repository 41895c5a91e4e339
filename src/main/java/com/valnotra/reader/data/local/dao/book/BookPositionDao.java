/*
 * Declares the Room DAO for a book's saved reading position; the concrete subclass supplies the
 * queries. save delegates to the insert inherited from BaseDao, so it gets that insert's conflict
 * behaviour and its Long rowid result. Lookups and update are suspending methods that take a
 * Continuation.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookPositionEntity;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

public abstract class BookPositionDao extends BaseDao<BookPositionEntity> {
    public static final Companion Companion = new Companion(null);
    /**
     * Each column is prefixed with books_positions, which keeps the names unambiguous if the list
     * is used in a query that also reads other tables.
     */
    private static final String BOOK_POSITION_COLUMNS = "books_positions.bookId, books_positions.chapterIndex, books_positions.positionInChapter, books_positions.updatedAt, books_positions.percentage, books_positions.offset, books_positions.cfi, books_positions.syncStatus";

    /**
     * Forwards to the inherited insert without change and returns whatever Long that call
     * produces.
     */
    public final Object save(BookPositionEntity entity, Continuation<? super Long> continuation) {
        return insert(entity, continuation);
    }

    /**
     * The two getBookPosition overloads differ only in key type, so the compiler picks between
     * them by whether the caller passes a long or a String.
     */
    public abstract Object getBookPosition(long bookId, Continuation<? super BookPositionEntity> continuation);

    public abstract Object getBookPosition(String id, Continuation<? super BookPositionEntity> continuation);

    public abstract Object getBookPositionByExternalId(long externalId, Continuation<? super BookPositionEntity> continuation);

    /**
     * Suspends until the write finishes and returns Unit, so there is no row count to check.
     */
    public abstract Object update(BookPositionEntity position, Continuation<? super Unit> continuation);

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
