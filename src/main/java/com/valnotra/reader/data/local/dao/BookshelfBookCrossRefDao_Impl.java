/*
 * Implements the bookshelf-book link queries against the bookshelves_books table through Room.
 * Every method hands a lambda to DBUtil.performSuspending along with the shared RoomDatabase.
 * Reads pass read-only true with no transaction, and writes pass read-only false inside a
 * transaction. Inserts go through one INSERT OR REPLACE adapter built in the constructor, while
 * reads and deletes each prepare their own statement, bind ids, step it and close it in finally.
 * The syncStatus column is stored as text and is converted both ways by the one
 * SyncStatusConverter instance that the insert adapter and the row readers share.
 */
package com.valnotra.reader.data.local.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class BookshelfBookCrossRefDao_Impl extends BookshelfBookCrossRefDao {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookshelfBookCrossRefEntity> __insertAdapterOfBookshelfBookCrossRefEntity;
    /**
     * One converter instance serves both binding syncStatus on insert and reading it back in the
     * two SELECT methods, so the written and read text go through the same mapping.
     */
    private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

    @Override
    protected final Object insert(BookshelfBookCrossRefEntity bookshelfBookCrossRefEntity, Continuation<? super Long> continuation) {
        // Runs in a write transaction and resolves to the SQLite rowid from insertAndReturnId;
        // because the query is INSERT OR REPLACE, a row that conflicts on a unique key is replaced
        // rather than raising an error.
        return DBUtil.performSuspending(this.__db, false, true, connection ->
                this.__insertAdapterOfBookshelfBookCrossRefEntity.insertAndReturnId(connection, bookshelfBookCrossRefEntity), continuation);
    }

    @Override
    public final Object insert(List<? extends BookshelfBookCrossRefEntity> list, Continuation<? super List<Long>> continuation) {
        // Inserts all entities within one transaction through the same REPLACE adapter and
        // resolves to their ids in list order; an empty list yields an empty id list.
        return DBUtil.performSuspending(this.__db, false, true, connection ->
                this.__insertAdapterOfBookshelfBookCrossRefEntity.insertAndReturnIdsList(connection, list), continuation);
    }

    @Override
    public final Object getBookshelfBook(long bookshelfId, long bookId, Continuation<? super BookshelfBookCrossRefEntity> continuation) {
        // Runs read-only and outside a transaction, and resolves to the first matching row, or to
        // null when step() finds none, so callers must handle a missing link.
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves_books WHERE bookshelfId = ? AND bookId = ?;");
            BookshelfBookCrossRefEntity entity;
            try {
                statement.bindLong(1, bookshelfId);
                statement.bindLong(2, bookId);
                // Column positions are looked up by name in the SELECT * result and throw if a
                // column is absent, so the table must still expose bookshelfId, bookId and
                // syncStatus.
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                if (statement.step()) {
                    long rowBookshelfId = statement.getLong(bookshelfIdIndex);
                    long rowBookId = statement.getLong(bookIdIndex);
                    String syncStatusText = statement.getText(syncStatusIndex);
                    // The stored text is mapped back to SyncStatus by the same converter that
                    // produced it in the insert adapter's bind.
                    SyncStatus syncStatus = this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entity = new BookshelfBookCrossRefEntity(rowBookshelfId, rowBookId, syncStatus);
                } else {
                    entity = null;
                }
            } finally {
                // Closing in finally releases the prepared statement even when binding, column
                // lookup or conversion throws.
                statement.close();
            }
            return entity;
        }, continuation);
    }

    @Override
    public final Object getBookshelfBooks(long bookId, Continuation<? super List<BookshelfBookCrossRefEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves_books WHERE bookId = ?;");
            List<BookshelfBookCrossRefEntity> list;
            try {
                statement.bindLong(1, bookId);
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                // The list is created before stepping, so a book on no shelf gives an empty list
                // rather than null; otherwise there is one entry per shelf that holds the book.
                list = new ArrayList<>();
                while (statement.step()) {
                    long rowBookshelfId = statement.getLong(bookshelfIdIndex);
                    long rowBookId = statement.getLong(bookIdIndex);
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatus = this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    list.add(new BookshelfBookCrossRefEntity(rowBookshelfId, rowBookId, syncStatus));
                }
            } finally {
                statement.close();
            }
            return list;
        }, continuation);
    }

    @Override
    public final Object delete(long bookshelfId, long bookId, Continuation<? super Unit> continuation) {
        // Runs as a write transaction; deleting a pair that is not stored removes nothing and does
        // not fail.
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM bookshelves_books WHERE bookshelfId = ? AND bookId = ?;");
            try {
                statement.bindLong(1, bookshelfId);
                statement.bindLong(2, bookId);
                // A single step() executes the DELETE, since there are no result rows to read.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        // performSuspending may return the COROUTINE_SUSPENDED marker, which must be passed
        // straight back so the caller suspends; only a completed call is turned into Unit here.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object delete(long bookshelfId, Continuation<? super Unit> continuation) {
        // Removes every link for the shelf, for example clearing all books off bookshelf 7. Only
        // bookshelves_books rows are touched.
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM bookshelves_books WHERE bookshelfId = ?;");
            try {
                statement.bindLong(1, bookshelfId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByBookId(long bookId, Continuation<? super Unit> continuation) {
        // Removes the book from every shelf it is linked to, which is the delete counterpart of
        // getBookshelfBooks for the same bookId.
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM bookshelves_books WHERE bookId = ?;");
            try {
                statement.bindLong(1, bookId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public BookshelfBookCrossRefDao_Impl(RoomDatabase roomDatabase) {
        Intrinsics.checkNotNullParameter(roomDatabase, "");
        this.__db = roomDatabase;
        // The adapter binds in the order of the INSERT column list: bookshelfId as 1, bookId as 2,
        // then syncStatus as converter text at 3.
        this.__insertAdapterOfBookshelfBookCrossRefEntity = new EntityInsertAdapter<BookshelfBookCrossRefEntity>() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookshelves_books` (`bookshelfId`,`bookId`,`syncStatus`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, BookshelfBookCrossRefEntity bookshelfBookCrossRefEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(bookshelfBookCrossRefEntity, "");
                statement.bindLong(1, bookshelfBookCrossRefEntity.getBookshelfId());
                statement.bindLong(2, bookshelfBookCrossRefEntity.getBookId());
                // Reads the outer instance's converter. This works because field initialisers such
                // as __syncStatusConverter run before the constructor body that creates this
                // adapter.
                statement.bindText(3, BookshelfBookCrossRefDao_Impl.this.__syncStatusConverter.fromSyncStatus(bookshelfBookCrossRefEntity.getSyncStatus()));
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
         * Returns an empty list, since the SyncStatusConverter this class uses is constructed by
         * the class itself rather than supplied from outside.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
