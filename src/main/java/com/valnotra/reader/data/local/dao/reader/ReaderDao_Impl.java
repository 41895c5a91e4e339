/*
 * Implements ReaderDao on a RoomDatabase. Each suspending method hands a lambda to
 * DBUtil.performSuspending, which runs it on a connection and returns either the result or the
 * suspension marker. Writes go through two adapters built once in the constructor, and these bind
 * entity fields to positional parameters. Reads prepare their SQL, bind the arguments, map rows to
 * ReaderEntity and close the statement in finally. One ReaderTypeConverter instance turns
 * ReaderType into stored text on writes and back on reads, so both directions share the same
 * mapping.
 */
package com.valnotra.reader.data.local.dao.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.converter.ReaderTypeConverter;
import com.valnotra.reader.data.model.reader.ReaderEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.valnotra.reader.domain.model.reader.ReaderType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.collections.CollectionsKt;
import androidx.room.util.DBUtil;
import kotlin.reflect.KClass;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.RoomDatabase;

public final class ReaderDao_Impl extends ReaderDao {

    public static final Companion Companion = new Companion(null);

    private final RoomDatabase database;
    private final ReaderTypeConverter readerTypeConverter;
    private final EntityInsertAdapter<ReaderEntity> insertionAdapterOfReaderEntity;
    private final EntityDeleteOrUpdateAdapter<ReaderEntity> updateAdapterOfReaderEntity;

    public ReaderDao_Impl(RoomDatabase database) {
        this.database = database;
        this.readerTypeConverter = new ReaderTypeConverter();
        // INSERT OR REPLACE means a row whose readerId already exists is overwritten instead of
        // failing. nullif(?, 0) binds NULL in place of an id of 0, letting the table generate the
        // key. For example, an unsaved entity with id 0 gets a fresh id, while one with id 7
        // replaces row 7.
        this.insertionAdapterOfReaderEntity = new EntityInsertAdapter<ReaderEntity>() {

            public final String createQuery() {
                return "INSERT OR REPLACE INTO `readers` (`readerId`,`userId`,`type`,`readerSettingsId`) VALUES (nullif(?, 0),?,?,?)";
            }

            protected final void bind(SQLiteStatement statement, ReaderEntity entity) {
                statement.bindLong(1, entity.getReaderId());
                statement.bindLong(2, entity.getUserId());
                // The type column holds the converter's text form, so the read paths must decode
                // it with toReaderType from the same converter.
                statement.bindText(3, ReaderDao_Impl.this.readerTypeConverter.fromReaderType(entity.getType()));
                Number settingsId = entity.getReaderSettingsId();
                // A null readerSettingsId is stored as SQL NULL, not 0; the equality query in
                // getReaderBySettingsId never matches such rows.
                if (settingsId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, settingsId.longValue());
                }
            }
        };
        // UPDATE OR ABORT rewrites all four columns of the row whose readerId equals parameter 5.
        // If no row has that id, nothing changes and no error is raised.
        this.updateAdapterOfReaderEntity = new EntityDeleteOrUpdateAdapter<ReaderEntity>() {

            public final String createQuery() {
                return "UPDATE OR ABORT `readers` SET `readerId` = ?,`userId` = ?,`type` = ?,`readerSettingsId` = ? WHERE `readerId` = ?";
            }

            protected final void bind(SQLiteStatement statement, ReaderEntity entity) {
                statement.bindLong(1, entity.getReaderId());
                statement.bindLong(2, entity.getUserId());
                statement.bindText(3, ReaderDao_Impl.this.readerTypeConverter.fromReaderType(entity.getType()));
                Number settingsId = entity.getReaderSettingsId();
                if (settingsId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, settingsId.longValue());
                }
                // The WHERE key reuses the entity's own readerId, so an update cannot move a row
                // to a different id.
                statement.bindLong(5, entity.getReaderId());
            }
        };
    }

    @Override
    protected final Object insert(ReaderEntity readerEntity, Continuation<? super Long> $completion) {
        // The flags mean not read-only and run in a transaction. The value returned is the row id
        // produced by the insert.
        return DBUtil.performSuspending(this.database, false, true, (db) -> {
            return this.insertionAdapterOfReaderEntity.insertAndReturnId(db, readerEntity);
        }, $completion);
    }

    @Override
    public final Object insert(List<? extends ReaderEntity> readerEntities, Continuation<? super List<Long>> $completion) {
        // All entities are inserted in one transaction, so a failure rolls back the whole batch.
        // The returned ids follow the input order.
        return DBUtil.performSuspending(this.database, false, true, (db) -> {
            return this.insertionAdapterOfReaderEntity.insertAndReturnIdsList(db, readerEntities);
        }, $completion);
    }

    @Override
    public final Object update(ReaderEntity readerEntity, Continuation<? super Unit> $completion) {
        // handle reports how many rows changed, but that count is dropped here; callers only learn
        // that the update finished.
        Object result = DBUtil.performSuspending(this.database, false, true, (db) -> {
            this.updateAdapterOfReaderEntity.handle(db, readerEntity);
            return Unit.INSTANCE;
        }, $completion);
        // Hand the suspension marker back to the caller; otherwise the update has completed.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when no row matches. If several rows share userId and type, only the first
     * stepped row is returned, and with no ORDER BY which one comes first is unspecified.
     */
    public final Object getReaderByType(long userId, ReaderType type, Continuation<? super ReaderEntity> $completion) {
        return DBUtil.performSuspending(this.database, true, false, (db) -> {
            String sql = "\n            SELECT * FROM readers\n            WHERE userId = ? AND type = ?;\n        ";
            SQLiteStatement statement = db.prepare(sql);
            try {
                statement.bindLong(1, userId);
                statement.bindText(2, this.readerTypeConverter.fromReaderType(type));
                // Column positions are resolved by name once, before stepping; a column missing
                // from the SELECT * result throws here rather than producing a misread row.
                int columnReaderId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerId");
                int columnUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int columnReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerSettingsId");
                ReaderEntity entity = null;
                if (statement.step()) {
                    long readerId = statement.getLong(columnReaderId);
                    long readerUserId = statement.getLong(columnUserId);
                    String typeStr = statement.getText(columnType);
                    ReaderType readerType = this.readerTypeConverter.toReaderType(typeStr);
                    // isNull is checked before getLong because getLong on NULL yields 0, which
                    // would look like a real settings id.
                    Long settingsId = statement.isNull(columnReaderSettingsId) ? null : Long.valueOf(statement.getLong(columnReaderSettingsId));
                    entity = new ReaderEntity(readerId, readerUserId, readerType, settingsId);
                }
                return entity;
            } finally {
                // Closing in finally releases the statement even when the converter or a column
                // lookup throws.
                statement.close();
            }
        }, $completion);
    }

    /**
     * The query runs while the LiveData is observed and again after each invalidation of the
     * readers table, so any write to that table, even for another user, re-runs it. It emits null
     * when nothing matches.
     */
    public final LiveData<ReaderEntity> getReaderByTypeObservable(long userId, ReaderType type) {
        final String[] tableNames = {"readers"};
        return this.database.getInvalidationTracker().createLiveData(tableNames, false, (db) -> {
            String sql = "\n            SELECT * FROM readers\n            WHERE userId = ? AND type = ?;\n        ";
            SQLiteStatement statement = db.prepare(sql);
            try {
                statement.bindLong(1, userId);
                statement.bindText(2, this.readerTypeConverter.fromReaderType(type));
                int columnReaderId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerId");
                int columnUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int columnReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerSettingsId");
                ReaderEntity entity = null;
                if (statement.step()) {
                    long readerId = statement.getLong(columnReaderId);
                    long readerUserId = statement.getLong(columnUserId);
                    String typeStr = statement.getText(columnType);
                    ReaderType readerType = this.readerTypeConverter.toReaderType(typeStr);
                    Long settingsId = statement.isNull(columnReaderSettingsId) ? null : Long.valueOf(statement.getLong(columnReaderSettingsId));
                    entity = new ReaderEntity(readerId, readerUserId, readerType, settingsId);
                }
                return entity;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Read-only and outside a transaction, like getReaderByType. Returns an empty list rather than
     * null when nothing matches; row order is unspecified.
     */
    public final Object getReaderBySettingsId(long settingsId, Continuation<? super List<ReaderEntity>> $completion) {
        return DBUtil.performSuspending(this.database, true, false, (db) -> {
            String sql = "\n            SELECT * FROM readers\n            WHERE readerSettingsId = ?;\n        ";
            SQLiteStatement statement = db.prepare(sql);
            try {
                statement.bindLong(1, settingsId);
                int columnReaderId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerId");
                int columnUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int columnType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int columnReaderSettingsId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerSettingsId");
                List<ReaderEntity> result = new ArrayList<>();
                while (statement.step()) {
                    long readerId = statement.getLong(columnReaderId);
                    long readerUserId = statement.getLong(columnUserId);
                    String typeStr = statement.getText(columnType);
                    ReaderType readerType = this.readerTypeConverter.toReaderType(typeStr);
                    // The settings id is read back from the row rather than reusing the argument;
                    // it still equals the argument, since NULL rows cannot match the equality.
                    Long sId = statement.isNull(columnReaderSettingsId) ? null : Long.valueOf(statement.getLong(columnReaderSettingsId));
                    result.add(new ReaderEntity(readerId, readerUserId, readerType, sId));
                }
                return result;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No converters are supplied from outside because this class constructs its own
         * ReaderTypeConverter.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
