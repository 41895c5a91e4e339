/*
 * Keeps per-user, per-book reading-time rows in books_reading_times through Room and reads totals
 * back from them. The constructor builds an insert adapter and an update adapter that share one
 * SyncStatusConverter, so inserted and updated statuses are written as converter text. Writes go
 * through DBUtil.performSuspending as read-write transactions, while the SUM, COUNT and single-row
 * queries run read-only outside a transaction. Each query prepares its own statement and closes it
 * in finally, even when binding or stepping throws. deleteReadingTime is the one blocking call and
 * runs on the caller's thread.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookReadingTimeEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookReadingTimeDao_Impl extends BookReadingTimeDao {
    /**
     * getRequiredConverters returns an empty list, so the database has no converter instances to
     * supply; SyncStatusConverter is created directly in a field instead.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookReadingTimeEntity> __insertAdapterOfBookReadingTimeEntity;
    /**
     * One converter instance is used by both adapters and by the status-filtered queries, so bound
     * status text and status text read back stay in one format.
     */
    private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();
    private final EntityDeleteOrUpdateAdapter<BookReadingTimeEntity> __updateAdapterOfBookReadingTimeEntity;

    public static final class Companion {
        private Companion() {
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BookReadingTimeDao_Impl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "");
        this.__db = database;
        // Because of INSERT OR REPLACE, a row that collides with an existing row on a unique
        // constraint deletes and replaces that row instead of failing the insert.
        this.__insertAdapterOfBookReadingTimeEntity = (EntityInsertAdapter) new EntityInsertAdapter<BookReadingTimeEntity>() {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `books_reading_times` (`userId`,`bookId`,`readingTime`,`syncStatus`) VALUES (?,?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookReadingTimeEntity bookReadingTimeEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(bookReadingTimeEntity, "");
                // Positions 1 to 4 follow the column order in createQuery, and the status is bound
                // as converter text, not as the enum.
                statement.bindLong(1, bookReadingTimeEntity.getUserId());
                statement.bindLong(2, bookReadingTimeEntity.getBookId());
                statement.bindLong(3, bookReadingTimeEntity.getReadingTime());
                statement.bindText(4, BookReadingTimeDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookReadingTimeEntity.getSyncStatus()));
            }
        };
        this.__updateAdapterOfBookReadingTimeEntity = (EntityDeleteOrUpdateAdapter) new EntityDeleteOrUpdateAdapter<BookReadingTimeEntity>() {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `books_reading_times` SET `userId` = ?,`bookId` = ?,`readingTime` = ?,`syncStatus` = ? WHERE `userId` = ? AND `bookId` = ? AND `syncStatus` = ?";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookReadingTimeEntity bookReadingTimeEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(bookReadingTimeEntity, "");
                statement.bindLong(1, bookReadingTimeEntity.getUserId());
                statement.bindLong(2, bookReadingTimeEntity.getBookId());
                statement.bindLong(3, bookReadingTimeEntity.getReadingTime());
                statement.bindText(4, BookReadingTimeDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookReadingTimeEntity.getSyncStatus()));
                // Positions 5 to 7 fill the WHERE clause from the same entity, so userId, bookId
                // and syncStatus are rewritten with the values they already hold and only
                // readingTime can change. For example, an entity (userId 7, bookId 3, readingTime
                // 120, PENDING) updates only the row keyed 7, 3, PENDING; a row for 7, 3 with any
                // other status is left as it is, so a status change cannot be made through this
                // adapter.
                statement.bindLong(5, bookReadingTimeEntity.getUserId());
                statement.bindLong(6, bookReadingTimeEntity.getBookId());
                statement.bindText(7, BookReadingTimeDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookReadingTimeEntity.getSyncStatus()));
            }
        };
    }

    @Override
    protected final Object insert(final BookReadingTimeEntity bookReadingTimeEntity, Continuation<? super Long> continuation) {
        // The flags mark the work as read-write and run it inside a transaction; the result is the
        // row id that insertAndReturnId reports for the inserted or replacing row.
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return this.__insertAdapterOfBookReadingTimeEntity.insertAndReturnId(connection, bookReadingTimeEntity);
        }, continuation);
    }

    @Override
    public final Object insert(final List<? extends BookReadingTimeEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // Ids come back in the same order as the list, and an empty list gives an empty id
            // list.
            return this.__insertAdapterOfBookReadingTimeEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    @Override
    public final Object update(final BookReadingTimeEntity bookReadingTimeEntity, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // The affected-row count from handle is dropped, so an entity that matches no row
            // finishes without error; under OR ABORT a constraint failure aborts the statement and
            // the exception reaches the caller.
            this.__updateAdapterOfBookReadingTimeEntity.handle(connection, bookReadingTimeEntity);
            return Unit.INSTANCE;
        }, continuation);
        // Pass the suspension marker through; otherwise the update has completed.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getReadingTime(final long userId, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // Only rows whose stored status text is exactly 'SUCCESS' are summed; rows in any
            // other status add nothing to the total.
            SQLiteStatement statement = connection.prepare("SELECT SUM(readingTime) FROM books_reading_times WHERE userId = ? AND syncStatus = 'SUCCESS';");
            try {
                statement.bindLong(1, userId);
                // SUM yields NULL when no synced rows exist.
                return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object getReadings(final long userId, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("SELECT COUNT(readingTime) FROM books_reading_times WHERE userId = ? AND syncStatus = 'SUCCESS';");
            try {
                statement.bindLong(1, userId);
                // COUNT never yields NULL, so a user with no matching rows gets 0 rather than
                // null, and the count is narrowed to int.
                return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object getReadingTimeByStatus(final long userId, final long bookId, final SyncStatus syncStatus, Continuation<? super BookReadingTimeEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_reading_times WHERE userId = ? AND bookId = ? AND syncStatus = ?;");
            try {
                statement.bindLong(1, userId);
                statement.bindLong(2, bookId);
                statement.bindText(3, this.__syncStatusConverter.fromSyncStatus(syncStatus));
                // Column indexes are resolved by name before stepping; getColumnIndexOrThrow
                // throws if the result lacks one of these columns.
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int readingTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readingTime");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                // Only the first matching row is read, and null is returned when there is none.
                // The stored readingTime is narrowed to int, so a value outside the int range
                // would wrap.
                BookReadingTimeEntity bookReadingTimeEntity = statement.step() ? new BookReadingTimeEntity(statement.getLong(userIdIndex), statement.getLong(bookIdIndex), (int) statement.getLong(readingTimeIndex), this.__syncStatusConverter.toSyncStatus(statement.getText(syncStatusIndex))) : null;
                return bookReadingTimeEntity;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final void deleteReadingTime(final long userId, final long bookId, final SyncStatus syncStatus) {
        // A null status fails here, before any connection is taken.
        Intrinsics.checkNotNullParameter(syncStatus, "");
        // Unlike the other members this uses performBlocking and returns nothing, so callers
        // cannot tell whether a row was removed.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            SQLiteStatement statement = connection.prepare("DELETE FROM books_reading_times WHERE userId = ? AND bookId = ? AND syncStatus = ?;");
            try {
                statement.bindLong(1, userId);
                statement.bindLong(2, bookId);
                statement.bindText(3, this.__syncStatusConverter.fromSyncStatus(syncStatus));
                // A single step runs the DELETE, which removes every row matching all three
                // values.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }
}
