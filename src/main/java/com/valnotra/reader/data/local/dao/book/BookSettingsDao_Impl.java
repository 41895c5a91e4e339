/*
 * Stores and loads per-book settings rows in the book_settings table through Room. The constructor
 * wires in the separate insert and update adapter classes. Single inserts, list inserts and
 * updates run through DBUtil.performSuspending as read-write transactions, while getBookSettings
 * runs read-only outside a transaction. Both columns are plain longs, so no converter is involved.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookSettingsEntity;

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

public final class BookSettingsDao_Impl extends BookSettingsDao {
    /**
     * The required-converters list is empty, so the database has nothing to supply for this DAO at
     * runtime.
     */
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookSettingsEntity> __insertAdapterOfBookSettingsEntity;
    private final EntityDeleteOrUpdateAdapter<BookSettingsEntity> __updateAdapterOfBookSettingsEntity;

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

    public BookSettingsDao_Impl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "");
        this.__db = database;
        // The adapters keep no reference to this DAO or to the database, and each call passes its
        // own connection, so one instance of each serves every write.
        this.__insertAdapterOfBookSettingsEntity = (EntityInsertAdapter) new BookSettingsDao_Impl$1();
        this.__updateAdapterOfBookSettingsEntity = (EntityDeleteOrUpdateAdapter) new BookSettingsDao_Impl$2();
    }

    @Override
    protected final Object insert(final BookSettingsEntity bookSettingsEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // The returned value is the row id; because of nullif in the insert query, an entity
            // with id 0 gets back the newly assigned id.
            return this.__insertAdapterOfBookSettingsEntity.insertAndReturnId(connection, bookSettingsEntity);
        }, continuation);
    }

    @Override
    public final Object insert(final List<? extends BookSettingsEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return this.__insertAdapterOfBookSettingsEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    @Override
    public final Object update(final BookSettingsEntity bookSettingsEntity, Continuation<? super Unit> continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // The affected-row count from handle is dropped, so an entity whose bookSettingsId
            // matches no row changes nothing and reports no error.
            this.__updateAdapterOfBookSettingsEntity.handle(connection, bookSettingsEntity);
            return Unit.INSTANCE;
        }, continuation);
        // Pass the suspension marker through; otherwise the update has completed.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getBookSettings(final long bookId, Continuation<? super BookSettingsEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // There is no ORDER BY and only one step: if several rows share the bookId, whichever
            // row SQLite returns first is used, and with no match null is returned.
            SQLiteStatement statement = connection.prepare("SELECT * FROM book_settings WHERE bookId = ?;");
            try {
                statement.bindLong(1, bookId);
                int bookSettingsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookSettingsId");
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                BookSettingsEntity bookSettingsEntity = statement.step() ? new BookSettingsEntity(statement.getLong(bookSettingsIdIndex), statement.getLong(bookIdIndex)) : null;
                return bookSettingsEntity;
            } finally {
                statement.close();
            }
        }, continuation);
    }
}
