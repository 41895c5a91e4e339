/*
 * Implements the book-author link DAO over the books_authors_ref table through Room, running each
 * call via DBUtil.performSuspending on the shared database. The constructor builds two insert
 * adapters for the same two columns. The inherited insert methods use INSERT OR REPLACE, while
 * save uses INSERT OR IGNORE so that a conflicting stored link is left untouched. get reads at
 * most one row by the id pair, and delete clears every link of a book. Write paths run in a
 * transaction; the read does not.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class BookAuthorCrossRefDao_Impl extends BookAuthorCrossRefDao {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookAuthorCrossRefEntity> __insertAdapterOfBookAuthorCrossRefEntity;
    /**
     * A second adapter with INSERT OR IGNORE semantics, used only by save.
     */
    private final EntityInsertAdapter<BookAuthorCrossRefEntity> __insertAdapterOfBookAuthorCrossRefEntity_1;

    @Override
    protected final Object insert(BookAuthorCrossRefEntity bookAuthorCrossRefEntity, Continuation<? super Long> continuation) {
        // Runs a write transaction through the REPLACE adapter and resolves to the inserted rowid.
        return DBUtil.performSuspending(this.__db, false, true, connection ->
                this.__insertAdapterOfBookAuthorCrossRefEntity.insertAndReturnId(connection, bookAuthorCrossRefEntity), continuation);
    }

    @Override
    public final Object insert(List<? extends BookAuthorCrossRefEntity> list, Continuation<? super List<Long>> continuation) {
        // Inserts the whole list in one transaction with REPLACE semantics and resolves to the ids
        // in input order.
        return DBUtil.performSuspending(this.__db, false, true, connection ->
                this.__insertAdapterOfBookAuthorCrossRefEntity.insertAndReturnIdsList(connection, list), continuation);
    }

    @Override
    public final Object save(BookAuthorCrossRefEntity bookAuthorCrossRefEntity, Continuation<? super Unit> continuation) {
        // Uses the IGNORE adapter's plain insert, so saving a link that conflicts with a stored
        // one keeps the stored row and reports neither an id nor an error.
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> {
            this.__insertAdapterOfBookAuthorCrossRefEntity_1.insert(connection, bookAuthorCrossRefEntity);
            return Unit.INSTANCE;
        }, continuation);
        // A suspended call hands the COROUTINE_SUSPENDED marker back unchanged; otherwise the
        // result is Unit.
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object get(long bookId, long bookAuthorId, Continuation<? super BookAuthorCrossRefEntity> continuation) {
        // Runs read-only with no transaction and resolves to null when no row has both ids. For
        // example, bookId 3 with bookAuthorId 9 gives null when only the pair 3/5 is stored.
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM books_authors_ref WHERE bookId = ? AND bookAuthorId = ?;");
            BookAuthorCrossRefEntity entity;
            try {
                statement.bindLong(1, bookId);
                statement.bindLong(2, bookAuthorId);
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int bookAuthorIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookAuthorId");
                if (statement.step()) {
                    long rowBookId = statement.getLong(bookIdIndex);
                    long rowBookAuthorId = statement.getLong(bookAuthorIdIndex);
                    entity = new BookAuthorCrossRefEntity(rowBookId, rowBookAuthorId);
                } else {
                    entity = null;
                }
            } finally {
                // Closed in finally so the statement is released even if binding or column lookup
                // throws.
                statement.close();
            }
            return entity;
        }, continuation);
    }

    @Override
    public final Object delete(long bookId, Continuation<? super Unit> continuation) {
        // Deletes every author link of the book in one transaction, touching only
        // books_authors_ref rows.
        Object execute = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM books_authors_ref WHERE bookId = ?;");
            try {
                statement.bindLong(1, bookId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        if (execute == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return execute;
        }
        return Unit.INSTANCE;
    }

    public BookAuthorCrossRefDao_Impl(RoomDatabase roomDatabase) {
        Intrinsics.checkNotNullParameter(roomDatabase, "");
        this.__db = roomDatabase;
        // Binds bookId then bookAuthorId, matching the column order in the INSERT text.
        this.__insertAdapterOfBookAuthorCrossRefEntity = new EntityInsertAdapter<BookAuthorCrossRefEntity>() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `books_authors_ref` (`bookId`,`bookAuthorId`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, BookAuthorCrossRefEntity bookAuthorCrossRefEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(bookAuthorCrossRefEntity, "");
                statement.bindLong(1, bookAuthorCrossRefEntity.getBookId());
                statement.bindLong(2, bookAuthorCrossRefEntity.getBookAuthorId());
            }
        };
        this.__insertAdapterOfBookAuthorCrossRefEntity_1 = new EntityInsertAdapter<BookAuthorCrossRefEntity>() {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `books_authors_ref` (`bookId`,`bookAuthorId`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, BookAuthorCrossRefEntity bookAuthorCrossRefEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(bookAuthorCrossRefEntity, "");
                statement.bindLong(1, bookAuthorCrossRefEntity.getBookId());
                statement.bindLong(2, bookAuthorCrossRefEntity.getBookAuthorId());
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns an empty list, since this DAO binds and reads only long columns and uses no type
         * converter.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
