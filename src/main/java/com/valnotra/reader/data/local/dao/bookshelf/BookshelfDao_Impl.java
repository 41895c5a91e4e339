/*
 * Stores, reads and deletes bookshelf rows in the `bookshelves` SQLite table for the DAO contract
 * it extends. Each BookshelfEntity becomes bound statement parameters, and each result row becomes
 * an entity again. Writes go through three adapters built once in the constructor: a replacing
 * insert, an ignoring insert and an update keyed on the id. Reads and deletes prepare their SQL
 * inline. Every operation runs through DBUtil.performSuspending on the shared database, and one
 * SyncStatusConverter instance maps the status to and from its stored text for every bind and row
 * reader.
 */
package com.valnotra.reader.data.local.dao.bookshelf;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Each method hands one lambda to performSuspending. The lambda receives a connection, binds
 * parameters numbered from 1 and steps the statement. The inline queries close their statement in
 * a finally block, so an exception while binding or reading does not leave it open.
 */
public final class BookshelfDao_Impl extends BookshelfDao {
    /**
     * Database handle shared by all operations; no connection is held here, and each call gets one
     * through performSuspending.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter using INSERT OR REPLACE: a row whose key or unique column collides is removed
     * and the new row written in its place. Both insert overloads use it.
     */
    private final EntityInsertAdapter<BookshelfEntity> __insertAdapterOfBookshelfEntity;
    /**
     * Binds exactly like the adapter above but uses INSERT OR IGNORE, so a conflicting row is left
     * untouched and the new entity is dropped without an error. Only saveOrSkip uses it.
     */
    private final EntityInsertAdapter<BookshelfEntity> __insertAdapterOfBookshelfEntity_1;
    /**
     * One converter instance used by all three adapters and every query. It is created here
     * directly, which is why the companion reports no required converters.
     */
    private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();
    /**
     * Update adapter keyed on bookshelfId; it binds all seven columns and then the id a second
     * time for the WHERE clause.
     */
    private final EntityDeleteOrUpdateAdapter<BookshelfEntity> __updateAdapterOfBookshelfEntity;
    /**
     * Static holder exposing getRequiredConverters.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Builds the three write adapters once, so every call reuses their SQL text and binding. The
     * anonymous classes reach the converter through BookshelfDao_Impl.this. Field initialisers run
     * before this constructor body, so the converter exists before any bind can run.
     */
    public BookshelfDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfBookshelfEntity = new EntityInsertAdapter<BookshelfEntity>() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column,
                // SQLite then picks a fresh rowid. A nonzero id is inserted as given and, with OR
                // REPLACE, overwrites any row holding it. Example: id 0 is stored as NULL and gets
                // a new id; id 7 replaces row 7.
                return "INSERT OR REPLACE INTO `bookshelves` (`bookshelfId`,`userId`,`externalId`,`name`,`creationToken`,`smart`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookshelfEntity entity) {
                // Parameter positions follow the column list in createQuery: 1 bookshelfId, 2
                // userId, 3 externalId, 4 name, 5 creationToken, 6 smart, 7 syncStatus. Reordering
                // one side without the other writes values into the wrong columns.
                statement.bindLong(1, entity.getBookshelfId());
                statement.bindLong(2, entity.getUserId());
                // Nullable columns get an explicit bindNull, because the primitive bind methods
                // cannot carry null; a null externalId is stored as NULL.
                Long externalId = entity.getExternalId();
                if (externalId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, externalId.longValue());
                }
                statement.bindText(4, entity.getName());
                String creationToken = entity.getCreationToken();
                if (creationToken == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, creationToken);
                }
                Boolean smart = entity.getSmart();
                // The nullable Boolean is stored in three states: true as 1, false as 0, null as
                // NULL. This lets the row readers restore null instead of defaulting to false.
                Integer num = smart != null ? Integer.valueOf(smart.booleanValue() ? 1 : 0) : null;
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num.intValue());
                }
                // There is no null branch for the status; the stored text is exactly what
                // fromSyncStatus returns, and the status queries compare against that same text.
                statement.bindText(7, BookshelfDao_Impl.this.__syncStatusConverter.fromSyncStatus(entity.getSyncStatus()));
            }
        };
        this.__insertAdapterOfBookshelfEntity_1 = new EntityInsertAdapter<BookshelfEntity>() {
            @Override
            public final String createQuery() {
                // Same VALUES list and nullif rule as the replacing insert. Only the conflict
                // clause differs, so a colliding row makes this statement do nothing instead of
                // failing.
                return "INSERT OR IGNORE INTO `bookshelves` (`bookshelfId`,`userId`,`externalId`,`name`,`creationToken`,`smart`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookshelfEntity entity) {
                // Binding matches the other two adapters column for column. A change to one
                // column's handling must be made in all three to keep stored values consistent.
                statement.bindLong(1, entity.getBookshelfId());
                statement.bindLong(2, entity.getUserId());
                Long externalId = entity.getExternalId();
                if (externalId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, externalId.longValue());
                }
                statement.bindText(4, entity.getName());
                String creationToken = entity.getCreationToken();
                if (creationToken == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, creationToken);
                }
                Boolean smart = entity.getSmart();
                Integer num = smart != null ? Integer.valueOf(smart.booleanValue() ? 1 : 0) : null;
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num.intValue());
                }
                statement.bindText(7, BookshelfDao_Impl.this.__syncStatusConverter.fromSyncStatus(entity.getSyncStatus()));
            }
        };
        this.__updateAdapterOfBookshelfEntity = new EntityDeleteOrUpdateAdapter<BookshelfEntity>() {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and raise an error. A
                // bookshelfId that matches no row updates nothing and raises no error. SET writes
                // bookshelfId from the same value used in WHERE, so this statement never changes a
                // row's id.
                return "UPDATE OR ABORT `bookshelves` SET `bookshelfId` = ?,`userId` = ?,`externalId` = ?,`name` = ?,`creationToken` = ?,`smart` = ?,`syncStatus` = ? WHERE `bookshelfId` = ?";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookshelfEntity entity) {
                statement.bindLong(1, entity.getBookshelfId());
                statement.bindLong(2, entity.getUserId());
                Long externalId = entity.getExternalId();
                if (externalId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, externalId.longValue());
                }
                statement.bindText(4, entity.getName());
                String creationToken = entity.getCreationToken();
                if (creationToken == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, creationToken);
                }
                Boolean smart = entity.getSmart();
                Integer num = smart != null ? Integer.valueOf(smart.booleanValue() ? 1 : 0) : null;
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num.intValue());
                }
                statement.bindText(7, BookshelfDao_Impl.this.__syncStatusConverter.fromSyncStatus(entity.getSyncStatus()));
                // WHERE clause key
                statement.bindLong(8, entity.getBookshelfId());
            }
        };
    }

    /**
     * Single insert through the replacing adapter; the Long result is the row id of the written
     * row.
     */
    @Override
    protected final Object insert(final BookshelfEntity bookshelfEntity, Continuation<? super Long> $completion) {
        final BookshelfDao_Impl $this = this;
        // The flags mean not read-only and inside a transaction, so the write commits as a unit or
        // not at all.
        return DBUtil.performSuspending($this.__db, false, true, connection -> {
            return $this.__insertAdapterOfBookshelfEntity.insertAndReturnId(connection, bookshelfEntity);
        }, $completion);
    }

    /**
     * Every entity goes through the replacing adapter inside one transaction, and the ids come
     * back in the list's order, one per entity. A failure partway rolls back the earlier rows too;
     * an empty list writes nothing.
     */
    @Override
    public final Object insert(final List<? extends BookshelfEntity> list, Continuation<? super List<Long>> $completion) {
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, false, true, connection -> {
            return $this.__insertAdapterOfBookshelfEntity.insertAndReturnIdsList(connection, list);
        }, $completion);
    }

    /**
     * An existing row with the same key or unique value is kept, and this entity is skipped. By
     * contrast, insert would delete that row and write this one.
     */
    @Override
    public final Object saveOrSkip(final BookshelfEntity bookshelfEntity, Continuation<? super Long> $completion) {
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, false, true, connection -> {
            return $this.__insertAdapterOfBookshelfEntity_1.insertAndReturnId(connection, bookshelfEntity);
        }, $completion);
    }

    /**
     * Overwrites every column of the row that has the entity's bookshelfId.
     */
    @Override
    public final Object update(final BookshelfEntity bookshelfEntity, Continuation<? super Unit> $completion) {
        final BookshelfDao_Impl $this = this;
        Object result = DBUtil.performSuspending($this.__db, false, true, connection -> {
            $this.__updateAdapterOfBookshelfEntity.handle(connection, bookshelfEntity);
            return Unit.INSTANCE;
        }, $completion);
        // performSuspending returns the COROUTINE_SUSPENDED marker when the work has not finished
        // yet. Passing the marker up lets the coroutine machinery resume the caller later;
        // otherwise the work is done and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the entity for one local id, or null when no row has that id.
     */
    @Override
    public final Object getBookshelfByLocalId(final long localId, Continuation<? super BookshelfEntity> $completion) {
        final BookshelfDao_Impl $this = this;
        // Read-only and without a transaction, because a single SELECT needs no grouping with
        // other statements.
        return DBUtil.performSuspending($this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves WHERE bookshelfId = ? LIMIT 1;");
            BookshelfEntity entity;
            try {
                statement.bindLong(1, localId);
                // Column positions are looked up by name on the prepared statement.
                // getColumnIndexOrThrow fails at once if one of the seven columns is missing,
                // rather than reading a wrong position.
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int creationTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creationToken");
                int smartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smart");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                // Starts as null, so an empty result, where the first step() returns false, yields
                // null.
                entity = null;
                // step() moves to the first row, and LIMIT 1 caps the result at one row, so a
                // single if is enough.
                if (statement.step()) {
                    long bookshelfIdValue = statement.getLong(bookshelfIdIndex);
                    long userIdValue = statement.getLong(userIdIndex);
                    Long externalIdValue = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    String nameValue = statement.getText(nameIndex);
                    String creationTokenValue = statement.isNull(creationTokenIndex) ? null
                            : statement.getText(creationTokenIndex);
                    Integer smartInt;
                    if (statement.isNull(smartIndex)) {
                        smartInt = null;
                    } else {
                        smartInt = (int) statement.getLong(smartIndex);
                    }
                    // Any nonzero stored number reads back as true, zero as false and NULL as
                    // null. For example, a stored 1 gives true and 0 gives false; the long is
                    // narrowed to int before the test.
                    Boolean smartValue = smartInt != null ? Boolean.valueOf(smartInt.intValue() != 0) : null;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    // The text goes back through the same converter that wrote it, giving a
                    // SyncStatus value.
                    SyncStatus syncStatusValue = $this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entity = new BookshelfEntity(bookshelfIdValue, userIdValue, externalIdValue, nameValue,
                            creationTokenValue, smartValue, syncStatusValue);
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws.
                statement.close();
            }
            return entity;
        }, $completion);
    }

    /**
     * The SQL is built outside the database lambda because the number of placeholders depends on
     * the list's size.
     */
    @Override
    public final Object getBookshelvesByLocalIds(List<Long> list, Continuation<? super List<BookshelfEntity>> $completion) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM bookshelves WHERE bookshelfId IN (");
        // Appends one "?" per id, separated by commas; ids [4, 9] give "IN (?,?)". An empty list
        // gives "IN ()", which SQLite accepts as matching nothing, so the result is an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(");");
        final String _sql = _stringBuilder.toString();
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(_sql);
            List<BookshelfEntity> entities;
            try {
                Iterator<Long> iterator = list.iterator();
                // Parameters are numbered from 1 in the list's iteration order: with [4, 9],
                // parameter 1 gets 4 and parameter 2 gets 9. A null element throws at longValue.
                int index = 1;
                while (iterator.hasNext()) {
                    statement.bindLong(index, iterator.next().longValue());
                    index++;
                }
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int creationTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creationToken");
                int smartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smart");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                // A fresh list per call; it stays empty when no id matches.
                entities = new ArrayList<>();
                // There is no ORDER BY, so rows come back in whatever order SQLite yields, not
                // aligned with the input. Each matching row appears once even if its id is
                // repeated in the input, and ids with no row are simply absent.
                while (statement.step()) {
                    long bookshelfIdValue = statement.getLong(bookshelfIdIndex);
                    long userIdValue = statement.getLong(userIdIndex);
                    Long externalIdValue = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    String nameValue = statement.getText(nameIndex);
                    String creationTokenValue = statement.isNull(creationTokenIndex) ? null
                            : statement.getText(creationTokenIndex);
                    Integer smartInt;
                    if (statement.isNull(smartIndex)) {
                        smartInt = null;
                    } else {
                        smartInt = (int) statement.getLong(smartIndex);
                    }
                    Boolean smartValue = smartInt != null ? Boolean.valueOf(smartInt.intValue() != 0) : null;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatusValue = $this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entities.add(new BookshelfEntity(bookshelfIdValue, userIdValue, externalIdValue, nameValue,
                            creationTokenValue, smartValue, syncStatusValue));
                }
            } finally {
                statement.close();
            }
            return entities;
        }, $completion);
    }

    /**
     * Looks a row up by externalId; rows whose externalId is NULL never match, since NULL = ? is
     * not true.
     */
    @Override
    public final Object getBookshelfByExternalId(final long externalId, Continuation<? super BookshelfEntity> $completion) {
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, true, false, connection -> {
            // With no ORDER BY, if several rows share an externalId, LIMIT 1 returns one of them
            // without a defined choice; no match gives null.
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves WHERE externalId = ? LIMIT 1;");
            BookshelfEntity entity;
            try {
                statement.bindLong(1, externalId);
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int creationTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creationToken");
                int smartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smart");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                entity = null;
                if (statement.step()) {
                    long bookshelfIdValue = statement.getLong(bookshelfIdIndex);
                    long userIdValue = statement.getLong(userIdIndex);
                    Long externalIdValue = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    String nameValue = statement.getText(nameIndex);
                    String creationTokenValue = statement.isNull(creationTokenIndex) ? null
                            : statement.getText(creationTokenIndex);
                    Integer smartInt;
                    if (statement.isNull(smartIndex)) {
                        smartInt = null;
                    } else {
                        smartInt = (int) statement.getLong(smartIndex);
                    }
                    Boolean smartValue = smartInt != null ? Boolean.valueOf(smartInt.intValue() != 0) : null;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatusValue = $this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entity = new BookshelfEntity(bookshelfIdValue, userIdValue, externalIdValue, nameValue,
                            creationTokenValue, smartValue, syncStatusValue);
                }
            } finally {
                statement.close();
            }
            return entity;
        }, $completion);
    }

    /**
     * Returns one user's rows that are in exactly the given status, sorted by name.
     */
    @Override
    public final Object getBookshelvesByStatus(final long userId, final SyncStatus syncStatus, Continuation<? super List<BookshelfEntity>> $completion) {
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, true, false, connection -> {
            // COLLATE NOCASE folds only ASCII letters in SQLite, so "apple" sorts before "Banana".
            // Names with non-ASCII letters keep their case-sensitive order.
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves WHERE userId = ? AND syncStatus = ? ORDER BY name COLLATE NOCASE;");
            List<BookshelfEntity> entities;
            try {
                statement.bindLong(1, userId);
                // The status is converted with the same converter used on writes, so the match is
                // text against the stored text.
                statement.bindText(2, $this.__syncStatusConverter.fromSyncStatus(syncStatus));
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int creationTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creationToken");
                int smartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smart");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                entities = new ArrayList<>();
                while (statement.step()) {
                    long bookshelfIdValue = statement.getLong(bookshelfIdIndex);
                    long userIdValue = statement.getLong(userIdIndex);
                    Long externalIdValue = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    String nameValue = statement.getText(nameIndex);
                    String creationTokenValue = statement.isNull(creationTokenIndex) ? null
                            : statement.getText(creationTokenIndex);
                    Integer smartInt;
                    if (statement.isNull(smartIndex)) {
                        smartInt = null;
                    } else {
                        smartInt = (int) statement.getLong(smartIndex);
                    }
                    Boolean smartValue = smartInt != null ? Boolean.valueOf(smartInt.intValue() != 0) : null;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatusValue = $this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entities.add(new BookshelfEntity(bookshelfIdValue, userIdValue, externalIdValue, nameValue,
                            creationTokenValue, smartValue, syncStatusValue));
                }
            } finally {
                statement.close();
            }
            return entities;
        }, $completion);
    }

    /**
     * Returns a user's bookshelves except those whose stored status text is exactly 'DELETED',
     * sorted by name without regard to ASCII case.
     */
    @Override
    public final Object getBookshelves(final long userId, Continuation<? super List<BookshelfEntity>> $completion) {
        final BookshelfDao_Impl $this = this;
        return DBUtil.performSuspending($this.__db, true, false, connection -> {
            // The filter compares against a fixed literal, so it excludes only rows whose stored
            // text equals 'DELETED' as produced by the converter. A NULL syncStatus is excluded as
            // well, since NULL <> 'DELETED' is not true.
            SQLiteStatement statement = connection.prepare("SELECT * FROM bookshelves WHERE userId = ? AND syncStatus <> 'DELETED' ORDER BY name COLLATE NOCASE;");
            List<BookshelfEntity> entities;
            try {
                statement.bindLong(1, userId);
                int bookshelfIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookshelfId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int creationTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creationToken");
                int smartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smart");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                entities = new ArrayList<>();
                while (statement.step()) {
                    long bookshelfIdValue = statement.getLong(bookshelfIdIndex);
                    long userIdValue = statement.getLong(userIdIndex);
                    Long externalIdValue = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    String nameValue = statement.getText(nameIndex);
                    String creationTokenValue = statement.isNull(creationTokenIndex) ? null
                            : statement.getText(creationTokenIndex);
                    Integer smartInt;
                    if (statement.isNull(smartIndex)) {
                        smartInt = null;
                    } else {
                        smartInt = (int) statement.getLong(smartIndex);
                    }
                    Boolean smartValue = smartInt != null ? Boolean.valueOf(smartInt.intValue() != 0) : null;
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatusValue = $this.__syncStatusConverter.toSyncStatus(syncStatusText);
                    entities.add(new BookshelfEntity(bookshelfIdValue, userIdValue, externalIdValue, nameValue,
                            creationTokenValue, smartValue, syncStatusValue));
                }
            } finally {
                statement.close();
            }
            return entities;
        }, $completion);
    }

    /**
     * Removes the row with this local id outright, whatever its sync status; an id with no row
     * deletes nothing and raises no error.
     */
    @Override
    public final Object deleteByLocalId(final long localId, Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM bookshelves WHERE bookshelfId = ?;");
            try {
                statement.bindLong(1, localId);
                // One step() executes the DELETE; it yields no rows, so its return value is not
                // used.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, $completion);
        // Same pass-through of the suspended marker as in update.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Deletes every row of one user, in any status, inside a transaction; other users' rows are
     * untouched.
     */
    @Override
    public final Object clearAll(final long userId, Continuation<? super Unit> $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true, connection -> {
            // Only the userId column is matched, so rows still waiting to sync are removed too.
            SQLiteStatement statement = connection.prepare("DELETE FROM bookshelves WHERE userId = ?;");
            try {
                statement.bindLong(1, userId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, $completion);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Empty because the only converter used here is constructed inside this class, so none has
         * to be provided from outside.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
