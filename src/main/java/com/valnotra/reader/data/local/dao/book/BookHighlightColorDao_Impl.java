/*
 * Reads and writes a user's highlight colours in the book_highlights_colors table of a
 * RoomDatabase. Every suspending method hands a lambda to DBUtil.performSuspending, which runs it
 * on a database connection and returns either the result or the coroutine suspension marker. The
 * constructor builds three statement adapters that hold the write SQL and bind entity fields in
 * column order: insert replaces on conflict, save ignores on conflict, and update matches rows by
 * highlightColorId. Reads look up column indexes by name and turn each row into a
 * BookHighlightColorEntity, and the LiveData variant re-runs the same query whenever the table
 * changes.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.reader.data.model.book.BookHighlightColorEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class BookHighlightColorDao_Impl extends BookHighlightColorDao {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    /**
     * Both insert adapters bind the same four columns; they differ only in the conflict clause,
     * which decides whether insert or save overwrites an existing row.
     */
    private final EntityInsertAdapter<BookHighlightColorEntity> __insertAdapterOfBookHighlightColorEntity;
    private final EntityInsertAdapter<BookHighlightColorEntity> __insertAdapterOfBookHighlightColorEntity_1;
    private final EntityDeleteOrUpdateAdapter<BookHighlightColorEntity> __updateAdapterOfBookHighlightColorEntity;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Empty because every column is bound and read as a plain long or text value.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }

    public BookHighlightColorDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBookHighlightColorEntity = new EntityInsertAdapter<BookHighlightColorEntity>() {
            @Override
            public final String createQuery() {
                // nullif turns a zero id into NULL, so the database assigns a fresh key: an entity
                // with id 0 becomes a new row, while one with id 7 replaces any row that clashes
                // on that key or another unique constraint.
                return "INSERT OR REPLACE INTO `book_highlights_colors` (`highlightColorId`,`userId`,`color`,`usedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookHighlightColorEntity value) {
                statement.bindLong(1, value.getHighlightColorId());
                statement.bindLong(2, value.getUserId());
                statement.bindText(3, value.getColor());
                statement.bindLong(4, value.getUsedAt());
            }
        };
        this.__insertAdapterOfBookHighlightColorEntity_1 = new EntityInsertAdapter<BookHighlightColorEntity>() {
            @Override
            public final String createQuery() {
                // On a conflict nothing is written and the existing row stays as it is; Room
                // reports an ignored row's id as -1.
                return "INSERT OR IGNORE INTO `book_highlights_colors` (`highlightColorId`,`userId`,`color`,`usedAt`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookHighlightColorEntity value) {
                statement.bindLong(1, value.getHighlightColorId());
                statement.bindLong(2, value.getUserId());
                statement.bindText(3, value.getColor());
                statement.bindLong(4, value.getUsedAt());
            }
        };
        this.__updateAdapterOfBookHighlightColorEntity = new EntityDeleteOrUpdateAdapter<BookHighlightColorEntity>() {
            @Override
            public final String createQuery() {
                // OR ABORT fails the statement on a constraint violation and undoes its changes;
                // the id is set to its own value, so the row keeps its key.
                return "UPDATE OR ABORT `book_highlights_colors` SET `highlightColorId` = ?,`userId` = ?,`color` = ?,`usedAt` = ? WHERE `highlightColorId` = ?";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookHighlightColorEntity value) {
                statement.bindLong(1, value.getHighlightColorId());
                statement.bindLong(2, value.getUserId());
                statement.bindText(3, value.getColor());
                statement.bindLong(4, value.getUsedAt());
                // The fifth parameter repeats the id for the WHERE clause, so the row is found by
                // the entity's current id.
                statement.bindLong(5, value.getHighlightColorId());
            }
        };
    }

    @Override
    protected final Object insert(final BookHighlightColorEntity item, Continuation<? super Long> continuation) {
        // The flags are read-only false and in-transaction true, so each write runs inside a
        // transaction; the read methods below pass the reverse.
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            return this.__insertAdapterOfBookHighlightColorEntity.insertAndReturnId(connection, item);
        }, continuation);
    }

    @Override
    public final Object insert(final List<? extends BookHighlightColorEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            return this.__insertAdapterOfBookHighlightColorEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    @Override
    public final Object save(final BookHighlightColorEntity bookHighlightColorEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            return this.__insertAdapterOfBookHighlightColorEntity_1.insertAndReturnId(connection, bookHighlightColorEntity);
        }, continuation);
    }

    @Override
    public final Object update(final BookHighlightColorEntity bookHighlightColorEntity, Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> {
            // The changed-row count is discarded, so an entity whose id matches no row is silently
            // a no-op.
            this.__updateAdapterOfBookHighlightColorEntity.handle(connection, bookHighlightColorEntity);
            return Unit.INSTANCE;
        }, continuation);
        // Hand the suspension marker back to the caller if the call suspended.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    @Override
    public final Object getHighlightsColors(long userId, Continuation<? super List<BookHighlightColorEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM book_highlights_colors WHERE userId = ? ORDER BY usedAt DESC;");
            try {
                statement.bindLong(1, userId);
                // Indexes are resolved by name once, before stepping; a missing column throws here
                // instead of mapping the wrong values.
                int highlightColorIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "highlightColorId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                int usedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usedAt");
                List<BookHighlightColorEntity> arrayList = new ArrayList<>();
                while (statement.step()) {
                    arrayList.add(new BookHighlightColorEntity(statement.getLong(highlightColorIdIndex), statement.getLong(userIdIndex), statement.getText(colorIndex), statement.getLong(usedAtIndex)));
                }
                return arrayList;
            } finally {
                // Closing in finally releases the statement even when binding or row mapping
                // throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<BookHighlightColorEntity>> getHighlightsColorsObservable(long userId) {
        // The query is tied to book_highlights_colors, so any write to that table, including the
        // ones above, makes the LiveData run it again; false means it does not run inside a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"book_highlights_colors"}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM book_highlights_colors WHERE userId = ? ORDER BY usedAt DESC;");
            try {
                statement.bindLong(1, userId);
                int highlightColorIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "highlightColorId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                int usedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usedAt");
                List<BookHighlightColorEntity> arrayList = new ArrayList<>();
                while (statement.step()) {
                    arrayList.add(new BookHighlightColorEntity(statement.getLong(highlightColorIdIndex), statement.getLong(userIdIndex), statement.getText(colorIndex), statement.getLong(usedAtIndex)));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final Object getHighlightColor(long userId, String color, Continuation<? super BookHighlightColorEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            BookHighlightColorEntity bookHighlightColorEntity;
            SQLiteStatement statement = connection.prepare("SELECT * FROM book_highlights_colors WHERE userId = ? AND color = ? LIMIT 1;");
            try {
                statement.bindLong(1, userId);
                statement.bindText(2, color);
                int highlightColorIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "highlightColorId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
                int usedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "usedAt");
                if (statement.step()) {
                    bookHighlightColorEntity = new BookHighlightColorEntity(statement.getLong(highlightColorIdIndex), statement.getLong(userIdIndex), statement.getText(colorIndex), statement.getLong(usedAtIndex));
                } else {
                    // A user with no row for this colour gets null rather than an exception.
                    bookHighlightColorEntity = null;
                }
                return bookHighlightColorEntity;
            } finally {
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllHighlightsColors(long userId, Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM book_highlights_colors WHERE userId = ?;");
            try {
                statement.bindLong(1, userId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, continuation);
        // As in update, the suspension marker is passed through and any completed result becomes
        // Unit.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }
}
