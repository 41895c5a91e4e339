/*
 * Defines the highlight DAO contract on top of BaseDao for BookHighlightEntity, from which the
 * save overloads take their inherited insert. The abstract methods cover updates, lookups by book,
 * sync status, search text, local id, external id and text offsets, plus deletes. Suspending
 * methods take a Continuation and return Object, the observable ones return LiveData, and
 * deleteByExternalId is a plain blocking call.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookHighlightEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BookHighlightDao extends BaseDao<BookHighlightEntity> {
    /**
     * Looks up at most one highlight by highlightId through a named parameter.
     */
    private static final String GET_HIGHLIGHT_BY_ID_QUERY = "SELECT * FROM books_highlights WHERE highlightId = :highlightId LIMIT 1;";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public abstract Object update(BookHighlightEntity bookHighlightEntity, Continuation<? super Unit> continuation);

    /**
     * Forwards to the inherited insert, so the conflict handling is whatever that insert declares.
     */
    public final Object save(BookHighlightEntity bookHighlightEntity, Continuation<? super Long> continuation) {
        return insert(bookHighlightEntity, continuation);
    }

    /**
     * The list form also goes through insert and yields one row id per element, in list order.
     */
    public final Object save(List<BookHighlightEntity> list, Continuation<? super List<Long>> continuation) {
        return insert(list, continuation);
    }

    public abstract Object getBookHighlights(long bookId, Continuation<? super List<BookHighlightEntity>> continuation);

    /**
     * startOffset is a long but endOffset is an int, and both chapter indexes are ints; arguments
     * must follow this order.
     */
    public abstract LiveData<BookHighlightEntity> getBookHighlightByOffsetsObservable(long bookId, long startOffset, int endOffset, int startChapterIndex, int endChapterIndex);

    public abstract Object getBookHighlights(long bookId, SyncStatus syncStatus, Continuation<? super List<BookHighlightEntity>> continuation);

    public abstract Object getBookHighlights(long bookId, String query, Continuation<? super List<BookHighlightEntity>> continuation);

    public abstract Object getBookHighlightByLocalId(long localId, Continuation<? super BookHighlightEntity> continuation);

    public abstract LiveData<BookHighlightEntity> getBookHighlightByLocalIdObservable(long localId);

    public abstract Object getBookHighlightByExternalId(long externalId, Continuation<? super BookHighlightEntity> continuation);

    public abstract Object getBookHighlightsTags(long bookId, SyncStatus syncStatus, Continuation<? super List<BookHighlightEntity>> continuation);

    public abstract Object deleteByLocalId(long localId, Continuation<? super Unit> continuation);

    /**
     * Runs synchronously on the calling thread, so Room rejects a call from the main thread unless
     * the database allows main-thread queries.
     */
    public abstract void deleteByExternalId(long externalId);
}
