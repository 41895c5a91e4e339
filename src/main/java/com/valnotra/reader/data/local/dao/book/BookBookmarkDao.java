/*
 * Declares the data access contract for bookmark rows in books_bookmarks, building on the generic
 * operations of BaseDao. Bookmarks can be looked up by id, by user, by user and sync status, or by
 * an exact position within a book. These lookups are either suspend calls or a LiveData that
 * follows a single bookmark. Both save overloads only forward to the inherited insert, so on a
 * conflict they behave exactly as that insert does.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.dao.base.BaseDao;
import com.valnotra.reader.data.model.book.BookBookmarkEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

public abstract class BookBookmarkDao extends BaseDao<BookBookmarkEntity> {
    public static final Companion Companion = new Companion(null);
    /**
     * IS is used instead of = so that a null positionInChapter matches rows whose position is
     * NULL, which = never does. LIMIT 1 returns at most one bookmark even if several rows share
     * the same position.
     */
    private static final String GET_BOOK_BOOKMARK_BY_OFFSETS_QUERY = "SELECT * FROM books_bookmarks WHERE userId = :userId AND bookId = :bookId AND chapterIndex = :chapterIndex AND positionInChapter IS :positionInChapter LIMIT 1;";

    /**
     * Takes no Continuation and returns nothing, so it is declared as a plain call rather than a
     * suspend call.
     */
    public abstract void deleteById(long id);

    /**
     * positionInChapter is a boxed Double so that null can be passed for a bookmark that has no
     * position inside the chapter.
     */
    public abstract Object getBookBookmark(long userId, long bookId, int chapterIndex, Double positionInChapter, Continuation<? super BookBookmarkEntity> continuation);

    public abstract Object getBookBookmarkById(long id, Continuation<? super BookBookmarkEntity> continuation);

    public abstract LiveData<BookBookmarkEntity> getBookBookmarkObservable(long userId, long bookId, int chapterIndex, Double positionInChapter);

    public abstract Object getBookBookmarks(long userId, SyncStatus syncStatus, Continuation<? super List<BookBookmarkEntity>> continuation);

    public abstract Object getBookBookmarks(long userId, Continuation<? super List<BookBookmarkEntity>> continuation);

    public abstract Object update(BookBookmarkEntity bookBookmarkEntity, Continuation<? super Unit> continuation);

    /**
     * Returns whatever insert returns, which is either the new row id or the suspension marker.
     */
    public final Object save(BookBookmarkEntity bookBookmarkEntity, Continuation<? super Long> continuation) {
        return insert(bookBookmarkEntity, continuation);
    }

    /**
     * The returned ids follow the order of list, as produced by the inherited list insert.
     */
    public final Object save(List<BookBookmarkEntity> list, Continuation<? super List<Long>> continuation) {
        return insert(list, continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
