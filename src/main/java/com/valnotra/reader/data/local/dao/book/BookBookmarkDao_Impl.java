/*
 * Stores and reads book bookmarks in the `books_bookmarks` table of a Room database, with each
 * method passing its SQL through a `DBUtil` call on the shared `__db`. Inserts, updates and single
 * lookups are suspending calls, the delete blocks the calling thread, and one lookup is exposed as
 * `LiveData`. Two statement adapters built in the constructor bind entity fields to the insert and
 * update SQL. Every read path maps rows back into `BookBookmarkEntity` by looking up columns by
 * name. A single `SyncStatusConverter` turns sync status into text on writes and back on reads, so
 * stored values and the sync-status filter use the same encoding.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookBookmarkEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.reflect.KClass;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookBookmarkDao_Impl extends BookBookmarkDao {
    /**
     * Holds `getRequiredConverters`, which reports an empty list; the static instance is built
     * through the marker constructor with a null argument.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookBookmarkEntity> __insertAdapterOfBookBookmarkEntity;
    private final EntityDeleteOrUpdateAdapter<BookBookmarkEntity> __updateAdapterOfBookBookmarkEntity;
    /**
     * Shared by both adapters and every read method. `fromSyncStatus` produces the column text and
     * `toSyncStatus` parses it back, so changing its encoding affects stored rows and the
     * `syncStatus` query parameter alike.
     */
    private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

    public BookBookmarkDao_Impl(RoomDatabase sqlDatabase) {
        // Fails fast on a null database before either adapter is built, throwing with an empty
        // parameter name.
        Intrinsics.checkNotNullParameter(sqlDatabase, "");
        this.__db = sqlDatabase;
        this.__insertAdapterOfBookBookmarkEntity = (EntityInsertAdapter) new EntityInsertAdapter<BookBookmarkEntity>() {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` turns a `bookmarkId` of 0 into NULL, so an entity with id 0 is
                // not written with 0 as its key; any other id, e.g. 17, is bound as is. Under OR
                // REPLACE, a row that conflicts on a unique constraint is deleted and replaced by
                // the new one instead of failing.
                return "INSERT OR REPLACE INTO `books_bookmarks` (`bookmarkId`,`userId`,`bookId`,`externalId`,`chapterName`,`chapterIndex`,`positionInChapter`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement sqlStatement, BookBookmarkEntity bookBookmarkEntity) {
                Intrinsics.checkNotNullParameter(sqlStatement, "");
                Intrinsics.checkNotNullParameter(bookBookmarkEntity, "");
                // Parameter indexes 1 to 8 follow the column order in `createQuery`; reordering
                // either side without the other silently puts values into the wrong columns.
                sqlStatement.bindLong(1, bookBookmarkEntity.getBookmarkId());
                sqlStatement.bindLong(2, bookBookmarkEntity.getUserId());
                sqlStatement.bindLong(3, bookBookmarkEntity.getBookId());
                Number externalId = bookBookmarkEntity.getExternalId();
                // `externalId` may be null and is bound as SQL NULL instead of being unboxed,
                // which would throw a `NullPointerException`.
                if (externalId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, externalId.longValue());
                }
                sqlStatement.bindText(5, bookBookmarkEntity.getChapterName());
                sqlStatement.bindLong(6, bookBookmarkEntity.getChapterIndex());
                // `positionInChapter` follows the same null rule and is otherwise stored as a
                // floating-point value through `bindDouble`.
                Number positionInChapter = bookBookmarkEntity.getPositionInChapter();
                if (positionInChapter == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindDouble(7, positionInChapter.doubleValue());
                }
                sqlStatement.bindText(8, BookBookmarkDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookBookmarkEntity.getSyncStatus()));
            }
        };
        this.__updateAdapterOfBookBookmarkEntity = (EntityDeleteOrUpdateAdapter) new EntityDeleteOrUpdateAdapter<BookBookmarkEntity>() {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an error. The
                // ninth placeholder restricts the change to the row whose `bookmarkId` equals the
                // entity's; if no such row exists, nothing changes and no error is raised.
                return "UPDATE OR ABORT `books_bookmarks` SET `bookmarkId` = ?,`userId` = ?,`bookId` = ?,`externalId` = ?,`chapterName` = ?,`chapterIndex` = ?,`positionInChapter` = ?,`syncStatus` = ? WHERE `bookmarkId` = ?";
            }

            @Override
            protected void bind(SQLiteStatement sqlStatement, BookBookmarkEntity bookBookmarkEntity) {
                Intrinsics.checkNotNullParameter(sqlStatement, "");
                Intrinsics.checkNotNullParameter(bookBookmarkEntity, "");
                // Bindings 1 to 8 mirror the insert adapter exactly, so a column change must be
                // made in both places.
                sqlStatement.bindLong(1, bookBookmarkEntity.getBookmarkId());
                sqlStatement.bindLong(2, bookBookmarkEntity.getUserId());
                sqlStatement.bindLong(3, bookBookmarkEntity.getBookId());
                Number externalId = bookBookmarkEntity.getExternalId();
                if (externalId == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, externalId.longValue());
                }
                sqlStatement.bindText(5, bookBookmarkEntity.getChapterName());
                sqlStatement.bindLong(6, bookBookmarkEntity.getChapterIndex());
                Number positionInChapter = bookBookmarkEntity.getPositionInChapter();
                if (positionInChapter == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindDouble(7, positionInChapter.doubleValue());
                }
                sqlStatement.bindText(8, BookBookmarkDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookBookmarkEntity.getSyncStatus()));
                // Index 9 binds the WHERE key. Because the same id is also written to column 1, an
                // update never moves a bookmark to a different id.
                sqlStatement.bindLong(9, bookBookmarkEntity.getBookmarkId());
            }
        };
    }

    /**
     * The flags ask for a writable connection inside a transaction. `insertAndReturnId` yields the
     * row id of the written row, which for an entity with id 0 is the id the table assigned.
     */
    @Override
    protected Object insert(final BookBookmarkEntity bookBookmarkEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return this.__insertAdapterOfBookBookmarkEntity.insertAndReturnId(connection, bookBookmarkEntity);
        }, continuation);
    }

    /**
     * The whole list is written in one transaction, so a failure on any entity rolls back the
     * batch. The result holds one row id per input entity.
     */
    @Override
    public Object insert(final List<? extends BookBookmarkEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return this.__insertAdapterOfBookBookmarkEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    /**
     * `handle` runs the bound UPDATE for this one entity inside a writable transaction.
     */
    @Override
    public Object update(final BookBookmarkEntity bookBookmarkEntity, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            this.__updateAdapterOfBookBookmarkEntity.handle(connection, bookBookmarkEntity);
            return Unit.INSTANCE;
        }, continuation);
        // When `performSuspending` suspends, the suspension marker must be returned unchanged so
        // the coroutine can be resumed later. Otherwise the work has already finished and `Unit`
        // is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on a read-only connection without a transaction. The result is null when no row has the
     * given id.
     */
    @Override
    public Object getBookBookmarkById(final long bookmarkId, Continuation<? super BookBookmarkEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_bookmarks WHERE bookmarkId = ? LIMIT 1;");
            try {
                statement.bindLong(1, bookmarkId);
                // Columns are found by name, so the column order of `SELECT *` does not matter,
                // but a missing column throws before any row is read.
                int bookmarkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarkId");
                int userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int externalIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int chapterNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterName");
                int chapterIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterIndex");
                int positionInChapterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionInChapter");
                int syncStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                BookBookmarkEntity bookBookmarkEntity = null;
                // `step` returns false on an empty result, which leaves the entity null.
                if (statement.step()) {
                    long rowBookmarkId = statement.getLong(bookmarkIdColumn);
                    long rowUserId = statement.getLong(userIdColumn);
                    long rowBookId = statement.getLong(bookIdColumn);
                    // `isNull` is checked first because SQLite reads NULL as 0 through `getLong`,
                    // which would make a missing external id look like id 0.
                    Long rowExternalId = statement.isNull(externalIdColumn) ? null : Long.valueOf(statement.getLong(externalIdColumn));
                    String rowChapterName = statement.getText(chapterNameColumn);
                    // The stored integer is narrowed to `int`, so a value outside the int range
                    // would wrap.
                    int rowChapterIndex = (int) statement.getLong(chapterIndexColumn);
                    bookBookmarkEntity = new BookBookmarkEntity(rowBookmarkId, rowUserId, rowBookId, rowExternalId, rowChapterName, rowChapterIndex, statement.isNull(positionInChapterColumn) ? null : Double.valueOf(statement.getDouble(positionInChapterColumn)), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusColumn)));
                }
                return bookBookmarkEntity;
            } finally {
                // Closing in `finally` releases the statement on every path, including exceptions
                // from column lookup or `step`.
                statement.close();
            }
        }, continuation);
    }

    /**
     * Finds at most one bookmark for an exact user, book, chapter and position.
     */
    @Override
    public Object getBookBookmark(final long userId, final long bookId, final int chapterIndex, final Double positionInChapter, Continuation<? super BookBookmarkEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // `IS ?` is used instead of `= ?` so that a null position finds rows whose position is
            // NULL. With `=`, NULL never compares true and nothing would be found. A position of
            // 0.5, by contrast, matches only rows storing exactly 0.5.
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_bookmarks WHERE userId = ? AND bookId = ? AND chapterIndex = ? AND positionInChapter IS ? LIMIT 1;");
            try {
                statement.bindLong(1, userId);
                statement.bindLong(2, bookId);
                // The chapter index is widened to `long` because `bindLong` is the integer binder
                // used throughout.
                statement.bindLong(3, (long) chapterIndex);
                if (positionInChapter == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, positionInChapter.doubleValue());
                }
                int bookmarkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarkId");
                int userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int externalIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int chapterNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterName");
                int chapterIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterIndex");
                int positionInChapterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionInChapter");
                int syncStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                BookBookmarkEntity bookBookmarkEntity = null;
                if (statement.step()) {
                    long rowBookmarkId = statement.getLong(bookmarkIdColumn);
                    long rowUserId = statement.getLong(userIdColumn);
                    long rowBookId = statement.getLong(bookIdColumn);
                    Long rowExternalId = statement.isNull(externalIdColumn) ? null : Long.valueOf(statement.getLong(externalIdColumn));
                    String rowChapterName = statement.getText(chapterNameColumn);
                    int rowChapterIndex = (int) statement.getLong(chapterIndexColumn);
                    bookBookmarkEntity = new BookBookmarkEntity(rowBookmarkId, rowUserId, rowBookId, rowExternalId, rowChapterName, rowChapterIndex, statement.isNull(positionInChapterColumn) ? null : Double.valueOf(statement.getDouble(positionInChapterColumn)), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusColumn)));
                }
                return bookBookmarkEntity;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * Returns without waiting for the database. The query runs on the connection passed to the
     * callback and runs again whenever `books_bookmarks` is invalidated by a write, emitting null
     * while no row matches. The false flag means the query runs outside a transaction.
     */
    @Override
    public LiveData<BookBookmarkEntity> getBookBookmarkObservable(final long userId, final long bookId, final int chapterIndex, final Double positionInChapter) {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"books_bookmarks"}, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // Same SQL and bindings as `getBookBookmark`; keep the two identical so observers and
            // one-shot lookups see the same row.
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_bookmarks WHERE userId = ? AND bookId = ? AND chapterIndex = ? AND positionInChapter IS ? LIMIT 1;");
            try {
                statement.bindLong(1, userId);
                statement.bindLong(2, bookId);
                statement.bindLong(3, (long) chapterIndex);
                if (positionInChapter == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, positionInChapter.doubleValue());
                }
                int bookmarkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarkId");
                int userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int externalIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int chapterNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterName");
                int chapterIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterIndex");
                int positionInChapterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionInChapter");
                int syncStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                BookBookmarkEntity bookBookmarkEntity = null;
                if (statement.step()) {
                    long rowBookmarkId = statement.getLong(bookmarkIdColumn);
                    long rowUserId = statement.getLong(userIdColumn);
                    long rowBookId = statement.getLong(bookIdColumn);
                    Long rowExternalId = statement.isNull(externalIdColumn) ? null : Long.valueOf(statement.getLong(externalIdColumn));
                    String rowChapterName = statement.getText(chapterNameColumn);
                    int rowChapterIndex = (int) statement.getLong(chapterIndexColumn);
                    bookBookmarkEntity = new BookBookmarkEntity(rowBookmarkId, rowUserId, rowBookId, rowExternalId, rowChapterName, rowChapterIndex, statement.isNull(positionInChapterColumn) ? null : Double.valueOf(statement.getDouble(positionInChapterColumn)), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusColumn)));
                }
                return bookBookmarkEntity;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Returns every bookmark of a book for all users, in whatever order SQLite yields since there
     * is no ORDER BY. An empty result gives an empty list, never null.
     */
    @Override
    public Object getBookBookmarks(final long bookId, Continuation<? super List<BookBookmarkEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_bookmarks WHERE bookId = ?;");
            try {
                statement.bindLong(1, bookId);
                int bookmarkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarkId");
                int userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int externalIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int chapterNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterName");
                int chapterIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterIndex");
                int positionInChapterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionInChapter");
                int syncStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                ArrayList<BookBookmarkEntity> bookmarks = new ArrayList<>();
                // Each `step` advances one row until the result is exhausted, and each row becomes
                // one entity.
                while (statement.step()) {
                    long rowBookmarkId = statement.getLong(bookmarkIdColumn);
                    long rowUserId = statement.getLong(userIdColumn);
                    long rowBookId = statement.getLong(bookIdColumn);
                    Long rowExternalId = statement.isNull(externalIdColumn) ? null : Long.valueOf(statement.getLong(externalIdColumn));
                    String rowChapterName = statement.getText(chapterNameColumn);
                    int rowChapterIndex = (int) statement.getLong(chapterIndexColumn);
                    bookmarks.add(new BookBookmarkEntity(rowBookmarkId, rowUserId, rowBookId, rowExternalId, rowChapterName, rowChapterIndex, statement.isNull(positionInChapterColumn) ? null : Double.valueOf(statement.getDouble(positionInChapterColumn)), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusColumn))));
                }
                return bookmarks;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * Same as the book-only overload, but keeps only rows whose stored sync-status text equals the
     * converter's encoding of `syncStatus`.
     */
    @Override
    public Object getBookBookmarks(final long bookId, final SyncStatus syncStatus, Continuation<? super List<BookBookmarkEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_bookmarks WHERE bookId = ? AND syncStatus = ?;");
            try {
                statement.bindLong(1, bookId);
                // Encoding the filter with the converter that wrote the rows is what makes the
                // text comparison match.
                statement.bindText(2, this.__syncStatusConverter.fromSyncStatus(syncStatus));
                int bookmarkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookmarkId");
                int userIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int externalIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int chapterNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterName");
                int chapterIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chapterIndex");
                int positionInChapterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "positionInChapter");
                int syncStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                ArrayList<BookBookmarkEntity> bookmarks = new ArrayList<>();
                while (statement.step()) {
                    long rowBookmarkId = statement.getLong(bookmarkIdColumn);
                    long rowUserId = statement.getLong(userIdColumn);
                    long rowBookId = statement.getLong(bookIdColumn);
                    Long rowExternalId = statement.isNull(externalIdColumn) ? null : Long.valueOf(statement.getLong(externalIdColumn));
                    String rowChapterName = statement.getText(chapterNameColumn);
                    int rowChapterIndex = (int) statement.getLong(chapterIndexColumn);
                    bookmarks.add(new BookBookmarkEntity(rowBookmarkId, rowUserId, rowBookId, rowExternalId, rowChapterName, rowChapterIndex, statement.isNull(positionInChapterColumn) ? null : Double.valueOf(statement.getDouble(positionInChapterColumn)), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusColumn))));
                }
                return bookmarks;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * Blocks the calling thread until the delete completes inside a writable transaction. An id
     * with no row deletes nothing and raises no error.
     */
    @Override
    public void deleteById(final long bookmarkId) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("DELETE FROM books_bookmarks WHERE bookmarkId = ?;");
            try {
                statement.bindLong(1, bookmarkId);
                // A single `step` executes the DELETE. The statement yields no rows, so its result
                // is not needed.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * No converters are reported because the only one used here is created directly in the
         * `__syncStatusConverter` field.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        /**
         * Delegates to the private constructor and ignores the marker argument.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
