/*
 * Stores and reads author rows in the books_authors table, scoped to one user. Each write or query
 * is wrapped in a lambda that DBUtil.performSuspending runs on a connection from db, returning
 * either the result or the coroutine suspension marker. Inserts go through one of two insert
 * adapters that differ only in how they handle a conflict, updates go through an update adapter,
 * and reads prepare their SQL directly and map rows to BookAuthorEntity by column name. The three
 * adapters are built once in the constructor and reused for every call.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookAuthorEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.reflect.KClass;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Room-style DAO for the books_authors table. Every method runs its SQL through
 * DBUtil.performSuspending on db.
 */
public final class BookAuthorDao_Impl extends BookAuthorDao {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase db;
    /**
     * INSERT OR REPLACE adapter, used by both insert overloads: a new row that collides on a
     * constraint replaces the existing one.
     */
    private final EntityInsertAdapter<BookAuthorEntity> insertAdapterOfBookAuthorEntity;
    /**
     * INSERT OR IGNORE adapter, used only by save: a new row that collides on a constraint is
     * dropped and the existing one is kept.
     */
    private final EntityInsertAdapter<BookAuthorEntity> insertAdapterOfBookAuthorEntity_1;
    /**
     * Overwrites every column of the row whose bookAuthorId matches the entity's id.
     */
    private final EntityDeleteOrUpdateAdapter<BookAuthorEntity> updateAdapterOfBookAuthorEntity;

    public BookAuthorDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapterOfBookAuthorEntity = new BookAuthorInsertOrReplaceAdapter();
        this.insertAdapterOfBookAuthorEntity_1 = new BookAuthorInsertOrIgnoreAdapter();
        this.updateAdapterOfBookAuthorEntity = new BookAuthorUpdateAdapter();
    }

    @Override
    protected final Object insert(BookAuthorEntity bookAuthorEntity, Continuation<? super Long> continuation) {
        // Writes run with readOnly = false and inTransaction = true.
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            // Returns the row id reported for the inserted row.
            return insertAdapterOfBookAuthorEntity.insertAndReturnId(connection, bookAuthorEntity);
        }, continuation);
    }

    @Override
    public final Object insert(List<? extends BookAuthorEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            // The ids come back in the same order as the entities in list, one id per entity.
            return insertAdapterOfBookAuthorEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    @Override
    public final Object save(BookAuthorEntity bookAuthorEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            // The only difference from insert is the conflict rule: here a conflicting row already
            // in the table survives.
            return insertAdapterOfBookAuthorEntity_1.insertAndReturnId(connection, bookAuthorEntity);
        }, continuation);
    }

    @Override
    public final Object update(BookAuthorEntity bookAuthorEntity, Continuation<? super Unit> continuation) {
        Object call = DBUtil.performSuspending(this.db, false, true, connection -> {
            updateAdapterOfBookAuthorEntity.handle(connection, bookAuthorEntity);
            return Unit.INSTANCE;
        }, continuation);
        // When performSuspending returns the suspension marker, pass it up so the caller suspends.
        // Otherwise the update finished and the result is Unit.
        return call == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? call : Unit.INSTANCE;
    }

    @Override
    public final Object getAuthorByName(long userId, String name, Continuation<? super BookAuthorEntity> continuation) {
        // Reads run with readOnly = true and inTransaction = false.
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_authors WHERE userId = ? AND name = ?;");
            BookAuthorEntity bookAuthorEntity;
            try {
                statement.bindLong(1, userId);
                statement.bindText(2, name);
                // Column positions are looked up by name, so the mapping does not depend on the
                // column order that SELECT * returns. A missing column throws before any row is
                // read.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookAuthorId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                // Only the first matching row is read. With no match the result is null.
                if (statement.step()) {
                    bookAuthorEntity = new BookAuthorEntity(statement.getLong(columnIndexOrThrow), statement.getLong(columnIndexOrThrow2), statement.getText(columnIndexOrThrow3));
                } else {
                    bookAuthorEntity = null;
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close();
            }
            return bookAuthorEntity;
        }, continuation);
    }

    @Override
    public final Object getAuthors(long userId, Continuation<? super List<BookAuthorEntity>> continuation) {
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_authors WHERE userId = ?;");
            List<BookAuthorEntity> list;
            try {
                statement.bindLong(1, userId);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookAuthorId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                // The list starts empty and is returned as it is when the user has no authors, so
                // callers get an empty list rather than null.
                list = new ArrayList<>();
                while (statement.step()) {
                    list.add(new BookAuthorEntity(statement.getLong(columnIndexOrThrow), statement.getLong(columnIndexOrThrow2), statement.getText(columnIndexOrThrow3)));
                }
            } finally {
                statement.close();
            }
            return list;
        }, continuation);
    }

    @Override
    public final Object getAuthorsByQuery(long userId, String query, Continuation<? super List<BookAuthorEntity>> continuation) {
        return DBUtil.performSuspending(this.db, true, false, connection -> {
            // The bound text is wrapped in % on both sides, so it can match anywhere in the name:
            // "tol" matches both "Tolstoy" and "Bartolo". The text is not escaped, so a % or _ in
            // query acts as a wildcard, and an empty query matches every non-null name of the
            // user.
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_authors WHERE userId = ? AND (name LIKE '%' || ? || '%');");
            List<BookAuthorEntity> list;
            try {
                statement.bindLong(1, userId);
                statement.bindText(2, query);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookAuthorId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                list = new ArrayList<>();
                while (statement.step()) {
                    list.add(new BookAuthorEntity(statement.getLong(columnIndexOrThrow), statement.getLong(columnIndexOrThrow2), statement.getText(columnIndexOrThrow3)));
                }
            } finally {
                statement.close();
            }
            return list;
        }, continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the converter list from CollectionsKt.
         */
        public final List<KClass<?>> getRequiredConverters() {
            // The list is empty because the table needs no type converters.
            return CollectionsKt.emptyList();
        }

        /**
         * Delegates to the private constructor and is what the static Companion field calls.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
