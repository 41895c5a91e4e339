/*
 * Stores, updates and looks up one saved reading position per book in the books_positions table.
 * Writes go through two statement adapters that bind an entity's nine fields in the same order:
 * the insert adapter upserts, and the update adapter rewrites the row whose bookId matches. Each
 * write runs inside a write transaction. The three lookups run read-only and differ only in their
 * WHERE filter, which can be a book's path, its bookId or its externalId; each lookup joins books
 * and hands the first result row to readEntity. A single SyncStatusConverter is shared by both
 * adapters and by readEntity, so the text stored for a status is also the text read back.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.List;

import kotlin.Unit;

import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class BookPositionDao_Impl extends BookPositionDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Converts the status to the text bound at column 9 on writes, and converts column 7 back to a
     * status on reads.
     */
    private final SyncStatusConverter syncStatusConverter = new SyncStatusConverter();
    private final RoomDatabase db;
    private final EntityInsertAdapter<BookPositionEntity> insertionAdapterOfBookPositionEntity;
    private final EntityDeleteOrUpdateAdapter<BookPositionEntity> updateAdapterOfBookPositionEntity;

    public BookPositionDao_Impl(RoomDatabase database) {
        super();
        this.db = database;
        // With INSERT OR REPLACE, a row that conflicts on a unique constraint is deleted and the
        // new row is inserted, so this insert also serves as an upsert.
        this.insertionAdapterOfBookPositionEntity = new EntityInsertAdapter<BookPositionEntity>() {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `books_positions` (`bookId`,`chapterIndex`,`positionInChapter`,`updatedAt`,`percentage`,`offset`,`mediaOverlayRefId`,`cfi`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement supportSQLiteStatement, BookPositionEntity bookPositionEntity) {
                // Parameters 1 to 9 follow the column list in createQuery. For each nullable boxed
                // field, NULL is bound instead of unboxing, because unboxing a null would throw
                // NullPointerException.
                supportSQLiteStatement.bindLong(1, bookPositionEntity.getBookId());
                supportSQLiteStatement.bindLong(2, bookPositionEntity.getChapterIndex());
                supportSQLiteStatement.bindDouble(3, bookPositionEntity.getPositionInChapter());
                supportSQLiteStatement.bindLong(4, bookPositionEntity.getUpdatedAt());
                if (bookPositionEntity.getPercentage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, bookPositionEntity.getPercentage().doubleValue());
                }
                if (bookPositionEntity.getOffset() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    // The Integer offset is widened to a long for binding, and readEntity narrows
                    // it back with an (int) cast.
                    supportSQLiteStatement.bindLong(6, bookPositionEntity.getOffset().intValue());
                }
                if (bookPositionEntity.getMediaOverlayRefId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindText(7, bookPositionEntity.getMediaOverlayRefId());
                }
                if (bookPositionEntity.getCfi() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindText(8, bookPositionEntity.getCfi());
                }
                // Unlike the four fields above, the status has no null branch, so whatever
                // fromSyncStatus returns is bound as text.
                supportSQLiteStatement.bindText(9, syncStatusConverter.fromSyncStatus(bookPositionEntity.getSyncStatus()));
            }
        };
        // Sets the same nine columns and matches on bookId. Because bookId is both set and used in
        // the WHERE clause, the row keeps its key. OR ABORT makes a constraint violation stop the
        // statement and throw.
        this.updateAdapterOfBookPositionEntity = new EntityDeleteOrUpdateAdapter<BookPositionEntity>() {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `books_positions` SET `bookId` = ?,`chapterIndex` = ?,`positionInChapter` = ?,`updatedAt` = ?,`percentage` = ?,`offset` = ?,`mediaOverlayRefId` = ?,`cfi` = ?,`syncStatus` = ? WHERE `bookId` = ?";
            }

            @Override
            protected final void bind(SQLiteStatement supportSQLiteStatement, BookPositionEntity bookPositionEntity) {
                supportSQLiteStatement.bindLong(1, bookPositionEntity.getBookId());
                supportSQLiteStatement.bindLong(2, bookPositionEntity.getChapterIndex());
                supportSQLiteStatement.bindDouble(3, bookPositionEntity.getPositionInChapter());
                supportSQLiteStatement.bindLong(4, bookPositionEntity.getUpdatedAt());
                if (bookPositionEntity.getPercentage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindDouble(5, bookPositionEntity.getPercentage().doubleValue());
                }
                if (bookPositionEntity.getOffset() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, bookPositionEntity.getOffset().intValue());
                }
                if (bookPositionEntity.getMediaOverlayRefId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindText(7, bookPositionEntity.getMediaOverlayRefId());
                }
                if (bookPositionEntity.getCfi() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindText(8, bookPositionEntity.getCfi());
                }
                supportSQLiteStatement.bindText(9, syncStatusConverter.fromSyncStatus(bookPositionEntity.getSyncStatus()));
                // Parameter 10 feeds the WHERE clause, so the entity's bookId decides which row is
                // rewritten.
                supportSQLiteStatement.bindLong(10, bookPositionEntity.getBookId());
            }
        };
    }

    /**
     * Runs in a write transaction, because the flags are read-only false and in-transaction true.
     * It returns the row id of the inserted or replacing row.
     */
    @Override
    protected final Object insert(final BookPositionEntity bookPositionEntity, Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.db, false, true, c -> {
            return this.insertionAdapterOfBookPositionEntity.insertAndReturnId(c, bookPositionEntity);
        }, continuation);
    }

    /**
     * All rows go in one transaction, so a failure on any row rolls back the whole list. The
     * returned ids are in the same order as the input.
     */
    @Override
    public final Object insert(final List<? extends BookPositionEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.db, false, true, c -> {
            return this.insertionAdapterOfBookPositionEntity.insertAndReturnIdsList(c, list);
        }, continuation);
    }

    /**
     * handle's result, the number of rows it changed, is ignored. If no row has this bookId,
     * nothing changes and no error is raised.
     */
    @Override
    public final Object update(final BookPositionEntity bookPositionEntity, Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.db, false, true, c -> {
            this.updateAdapterOfBookPositionEntity.handle(c, bookPositionEntity);
            return Unit.INSTANCE;
        }, continuation);
        // Pass the suspension marker through; otherwise the update has completed.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    /**
     * Runs read-only without a transaction. The INNER JOIN means a position whose bookId has no
     * matching books row is not found. Only the first result row is read.
     */
    @Override
    public final Object getBookPosition(final String path, Continuation<? super BookPositionEntity> continuation) {
        return DBUtil.performSuspending(this.db, true, false, c -> {
            SQLiteStatement statement = c.prepare("SELECT books_positions.bookId, books_positions.chapterIndex, books_positions.positionInChapter, books_positions.updatedAt, books_positions.percentage, books_positions.offset, books_positions.cfi, books_positions.syncStatus, books_positions.mediaOverlayRefId FROM books_positions INNER JOIN books ON books_positions.bookId = books.bookId WHERE books.path = ?;");
            BookPositionEntity bookPositionEntity;
            try {
                statement.bindText(1, path);
                bookPositionEntity = null;
                // step() returns false when nothing matches, so null comes back. The finally block
                // closes the statement even if binding or reading throws.
                if (statement.step()) {
                    bookPositionEntity = readEntity(statement);
                }
            } finally {
                statement.close();
            }
            return bookPositionEntity;
        }, continuation);
    }

    /**
     * The filter is on books_positions.bookId, yet the join still requires a books row, so a
     * position with no matching book returns null.
     */
    @Override
    public final Object getBookPosition(final long bookId, Continuation<? super BookPositionEntity> continuation) {
        return DBUtil.performSuspending(this.db, true, false, c -> {
            SQLiteStatement statement = c.prepare("SELECT books_positions.bookId, books_positions.chapterIndex, books_positions.positionInChapter, books_positions.updatedAt, books_positions.percentage, books_positions.offset, books_positions.cfi, books_positions.syncStatus, books_positions.mediaOverlayRefId FROM books_positions INNER JOIN books ON books_positions.bookId = books.bookId WHERE books_positions.bookId = ?;");
            BookPositionEntity bookPositionEntity;
            try {
                statement.bindLong(1, bookId);
                bookPositionEntity = null;
                if (statement.step()) {
                    bookPositionEntity = readEntity(statement);
                }
            } finally {
                statement.close();
            }
            return bookPositionEntity;
        }, continuation);
    }

    /**
     * If several books share this externalId, only the first row SQLite returns is used, and the
     * query sets no order.
     */
    @Override
    public final Object getBookPositionByExternalId(final long externalId, Continuation<? super BookPositionEntity> continuation) {
        return DBUtil.performSuspending(this.db, true, false, c -> {
            SQLiteStatement statement = c.prepare("SELECT books_positions.bookId, books_positions.chapterIndex, books_positions.positionInChapter, books_positions.updatedAt, books_positions.percentage, books_positions.offset, books_positions.cfi, books_positions.syncStatus, books_positions.mediaOverlayRefId FROM books_positions INNER JOIN books ON books_positions.bookId = books.bookId WHERE books.externalId = ?;");
            BookPositionEntity bookPositionEntity;
            try {
                statement.bindLong(1, externalId);
                bookPositionEntity = null;
                if (statement.step()) {
                    bookPositionEntity = readEntity(statement);
                }
            } finally {
                statement.close();
            }
            return bookPositionEntity;
        }, continuation);
    }

    // The queries select mediaOverlayRefId last, as column 8.
    private BookPositionEntity readEntity(SQLiteStatement statement) {
        // Indices 0 to 8 follow the SELECT list. Because mediaOverlayRefId is selected last, cfi is
        // column 6, syncStatus is column 7 and mediaOverlayRefId is column 8.
        long bookId = statement.getLong(0);
        // The column is read as a long and cast down, which matches the widening done when
        // chapterIndex was bound.
        int chapterIndex = (int) statement.getLong(1);
        double positionInChapter = statement.getDouble(2);
        long updatedAt = statement.getLong(3);
        // Checking isNull first keeps SQL NULL as null; a plain getDouble or getLong would turn it
        // into 0.
        Double percentage = statement.isNull(4) ? null : Double.valueOf(statement.getDouble(4));
        Integer offset = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
        String cfi = statement.isNull(6) ? null : statement.getText(6);
        // Column 7 is read with no isNull check, so a stored NULL goes straight to toSyncStatus.
        SyncStatus syncStatus = this.syncStatusConverter.toSyncStatus(statement.getText(7));
        String mediaOverlayRefId = statement.isNull(8) ? null : statement.getText(8);
        return new BookPositionEntity(bookId, chapterIndex, positionInChapter, updatedAt, percentage, offset, mediaOverlayRefId, cfi, syncStatus);
    }

    /**
     * getRequiredConverters returns an empty list; the converter this class uses is created
     * directly in its own field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        /**
         * Delegates to the private constructor; the static Companion field is built through this
         * constructor with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
