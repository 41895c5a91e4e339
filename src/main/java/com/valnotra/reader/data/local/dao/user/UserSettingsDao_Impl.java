/*
 * Stores and loads one settings row per user in the user_settings table through Room. Writes go
 * through two adapters built once in the constructor: an insert adapter that replaces a clashing
 * row and an update adapter keyed by userSettingsId. Both bind the same fifteen columns in the
 * same order, turning enum and map fields into text with the converter fields and the
 * high-contrast flag into 1 or 0. Reads select at most one row by userId and rebuild the entity
 * with the reverse conversions, either once from a suspending call or as LiveData that reloads
 * whenever the table changes.
 */
package com.valnotra.reader.data.local.dao.user;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.converter.AppThemeConverter;
import com.valnotra.reader.data.local.converter.BookHighlightSortTypeConverter;
import com.valnotra.reader.data.local.converter.BookSortTypeConverter;
import com.valnotra.reader.data.local.converter.BookVoicesConverter;
import com.valnotra.reader.data.local.converter.BookVolumeKeysModeConverter;
import com.valnotra.reader.data.local.converter.BooksListTypeConverter;
import com.valnotra.reader.data.local.converter.EinkOptimizationModeConverter;
import com.valnotra.reader.data.local.converter.SeriesSortTypeConverter;
import com.valnotra.reader.data.local.converter.SystemThemeTypeConverter;
import com.valnotra.reader.data.model.user.UserSettingsEntity;
import com.valnotra.reader.domain.model.book.BookSortType;
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode;
import com.valnotra.reader.domain.model.book.BooksListType;
import com.valnotra.reader.domain.model.series.SeriesSortType;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.valnotra.common.model.theme.AppThemeType;
import com.valnotra.common.model.BookHighlightSortType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import com.valnotra.common.model.EinkOptimizationMode;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.valnotra.common.model.theme.SystemThemeType;
import kotlin.reflect.KClass;

/**
 * Implements the abstract UserSettingsDao against a RoomDatabase; every statement is prepared on a
 * connection handed over by Room, and nothing here caches rows between calls.
 */
public final class UserSettingsDao_Impl extends UserSettingsDao {
    /**
     * Single shared companion instance; the null argument only selects the public constructor that
     * takes the marker and is otherwise ignored.
     */
    public static final UserSettingsDao_Impl.Companion Companion = new UserSettingsDao_Impl.Companion(null);
    /**
     * Database that every operation runs on; it also supplies the invalidation tracker that drives
     * the LiveData returned by getUserSettingsObservable.
     */
    private final RoomDatabase db;
    /**
     * Holds the INSERT OR REPLACE statement and its binder; it is created in the constructor and
     * reused by both insert overloads.
     */
    private final EntityInsertAdapter<UserSettingsEntity> insertAdapterOfUserSettingsEntity;
    /**
     * Converter instances owned by this DAO and shared by both binders and both read paths, so
     * each from/to pair must stay symmetric or rows written earlier will stop reading back as the
     * same values.
     */
    private final SystemThemeTypeConverter systemThemeTypeConverter = new SystemThemeTypeConverter();
    private final AppThemeConverter appThemeConverter = new AppThemeConverter();
    private final EinkOptimizationModeConverter einkOptimizationModeConverter = new EinkOptimizationModeConverter();
    private final BooksListTypeConverter booksListTypeConverter = new BooksListTypeConverter();
    private final BookSortTypeConverter bookSortTypeConverter = new BookSortTypeConverter();
    private final BookHighlightSortTypeConverter bookHighlightSortTypeConverter = new BookHighlightSortTypeConverter();
    private final SeriesSortTypeConverter seriesSortTypeConverter = new SeriesSortTypeConverter();
    private final BookVolumeKeysModeConverter bookVolumeKeysModeConverter = new BookVolumeKeysModeConverter();
    private final BookVoicesConverter bookVoicesConverter = new BookVoicesConverter();
    /**
     * Holds the UPDATE statement and its binder; only update uses it.
     */
    private final EntityDeleteOrUpdateAdapter<UserSettingsEntity> updateAdapterOfUserSettingsEntity;

    /**
     * Throws at once if roomDatabase is null. The converter fields are already set by their
     * initializers before this body runs, and the adapters built here reach them through
     * UserSettingsDao_Impl.this each time they bind a row.
     */
    public UserSettingsDao_Impl(RoomDatabase roomDatabase) {
        Intrinsics.checkNotNullParameter(roomDatabase, "");
        this.db = roomDatabase;
        // Anonymous insert adapter; createQuery gives the SQL and bind fills its fifteen
        // parameters for one entity at a time.
        this.insertAdapterOfUserSettingsEntity = new EntityInsertAdapter<UserSettingsEntity>() {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns a userSettingsId of 0 into NULL before it reaches the table,
                // while any other id is written as given; with OR REPLACE, a row that clashes on a
                // unique key such as that id is removed and replaced by the new one.
                return "INSERT OR REPLACE INTO `user_settings` (`userSettingsId`,`userId`,`systemThemeType`,`appThemeType`,`themeHighContrastColor`,`einkOptimizationMode`,`lastReviewPromptAt`,`booksListType`,`booksSortType`,`bookHighlightsSortType`,`seriesSortType`,`volumeKeysMode`,`voices`,`dictionary`,`translate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes 1 to 15 follow the column list in the query above; adding or
            // moving a column in one place without the other shifts every later value into the
            // wrong column.
            @Override
            protected final void bind(SQLiteStatement statement, UserSettingsEntity userSettingsEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(userSettingsEntity, "");
                // Bound as the raw long; an id of 0 is turned into NULL by the nullif in the
                // query, not here.
                statement.bindLong(1, userSettingsEntity.getUserSettingsId());
                statement.bindLong(2, userSettingsEntity.getUserId());
                SystemThemeType systemThemeType = userSettingsEntity.getSystemThemeType();
                // A null theme binds SQL NULL without reaching the converter; a converter that
                // returns null for a non-null theme also ends up as NULL.
                String systemThemeTypeValue = systemThemeType == null ? null : UserSettingsDao_Impl.this.systemThemeTypeConverter.fromSystemThemeType(systemThemeType);
                if (systemThemeTypeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, systemThemeTypeValue);
                }
                AppThemeType appThemeType = userSettingsEntity.getAppThemeType();
                String appThemeTypeValue = appThemeType == null ? null : UserSettingsDao_Impl.this.appThemeConverter.fromAppThemeType(appThemeType);
                if (appThemeTypeValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, appThemeTypeValue);
                }
                Boolean themeHighContrastColor = userSettingsEntity.getThemeHighContrastColor();
                // Stored as an integer: true binds 1, false binds 0, and null binds SQL NULL so an
                // unset flag stays distinct from false.
                Integer highContrastValue = themeHighContrastColor != null ? Integer.valueOf(themeHighContrastColor.booleanValue() ? 1 : 0) : null;
                if (highContrastValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, highContrastValue.intValue());
                }
                EinkOptimizationMode einkOptimizationMode = userSettingsEntity.getEinkOptimizationMode();
                String einkOptimizationModeValue = einkOptimizationMode == null ? null : UserSettingsDao_Impl.this.einkOptimizationModeConverter.fromEinkOptimizationMode(einkOptimizationMode);
                if (einkOptimizationModeValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, einkOptimizationModeValue);
                }
                // The timestamp is stored as the plain long value, with NULL kept for an unset
                // value rather than 0.
                Long lastReviewPromptAt = userSettingsEntity.getLastReviewPromptAt();
                if (lastReviewPromptAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, lastReviewPromptAt.longValue());
                }
                BooksListType booksListType = userSettingsEntity.getBooksListType();
                // Unlike the theme fields, this value goes to the converter without a null check,
                // so the converter must accept whatever the getter returns and its result alone
                // decides whether column 8 gets NULL; the sort types below are handled the same
                // way.
                String booksListTypeValue = UserSettingsDao_Impl.this.booksListTypeConverter.fromBooksListType(booksListType);
                if (booksListTypeValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, booksListTypeValue);
                }
                BookSortType booksSortType = userSettingsEntity.getBooksSortType();
                String booksSortTypeValue = UserSettingsDao_Impl.this.bookSortTypeConverter.fromBookSortType(booksSortType);
                if (booksSortTypeValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, booksSortTypeValue);
                }
                BookHighlightSortType bookHighlightsSortType = userSettingsEntity.getBookHighlightsSortType();
                String bookHighlightsSortTypeValue = UserSettingsDao_Impl.this.bookHighlightSortTypeConverter.fromBookHighlightSortType(bookHighlightsSortType);
                if (bookHighlightsSortTypeValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, bookHighlightsSortTypeValue);
                }
                SeriesSortType seriesSortType = userSettingsEntity.getSeriesSortType();
                String seriesSortTypeValue = UserSettingsDao_Impl.this.seriesSortTypeConverter.fromSeriesSortType(seriesSortType);
                if (seriesSortTypeValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, seriesSortTypeValue);
                }
                // Checked for null before conversion, like the theme fields, so the volume-keys
                // converter never sees null.
                BookVolumeKeysMode volumeKeysMode = userSettingsEntity.getVolumeKeysMode();
                String volumeKeysModeValue = volumeKeysMode == null ? null : UserSettingsDao_Impl.this.bookVolumeKeysModeConverter.fromBookVolumeKeysMode(volumeKeysMode);
                if (volumeKeysModeValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, volumeKeysModeValue);
                }
                HashMap<String, String> voices = userSettingsEntity.getVoices();
                // The voices map is turned into a single text value by the converter, and a null
                // result binds NULL.
                String voicesValue = UserSettingsDao_Impl.this.bookVoicesConverter.fromBookVoices(voices);
                if (voicesValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, voicesValue);
                }
                // Dictionary and translate are plain strings and are bound as they are, with NULL
                // for null.
                String dictionary = userSettingsEntity.getDictionary();
                if (dictionary == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, dictionary);
                }
                String translate = userSettingsEntity.getTranslate();
                if (translate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, translate);
                }
            }
        };
        // Anonymous update adapter; its binder repeats the insert binder for parameters 1 to 15
        // and adds the key as parameter 16.
        this.updateAdapterOfUserSettingsEntity = new EntityDeleteOrUpdateAdapter<UserSettingsEntity>() {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error
                // instead of replacing rows; an id that matches no row changes nothing.
                // userSettingsId is also set to the same value it is matched on, so the key itself
                // never changes through this statement.
                return "UPDATE OR ABORT `user_settings` SET `userSettingsId` = ?,`userId` = ?,`systemThemeType` = ?,`appThemeType` = ?,`themeHighContrastColor` = ?,`einkOptimizationMode` = ?,`lastReviewPromptAt` = ?,`booksListType` = ?,`booksSortType` = ?,`bookHighlightsSortType` = ?,`seriesSortType` = ?,`volumeKeysMode` = ?,`voices` = ?,`dictionary` = ?,`translate` = ? WHERE `userSettingsId` = ?";
            }

            // Must bind parameters 1 to 15 exactly as the insert binder does, because both SQL
            // strings list the columns in the same order.
            @Override
            protected final void bind(SQLiteStatement statement, UserSettingsEntity userSettingsEntity) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(userSettingsEntity, "");
                // No nullif here, so an entity whose id is 0 only updates a row whose stored id is
                // 0, if one exists.
                statement.bindLong(1, userSettingsEntity.getUserSettingsId());
                statement.bindLong(2, userSettingsEntity.getUserId());
                SystemThemeType systemThemeType = userSettingsEntity.getSystemThemeType();
                String systemThemeTypeValue = systemThemeType == null ? null : UserSettingsDao_Impl.this.systemThemeTypeConverter.fromSystemThemeType(systemThemeType);
                if (systemThemeTypeValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, systemThemeTypeValue);
                }
                AppThemeType appThemeType = userSettingsEntity.getAppThemeType();
                String appThemeTypeValue = appThemeType == null ? null : UserSettingsDao_Impl.this.appThemeConverter.fromAppThemeType(appThemeType);
                if (appThemeTypeValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, appThemeTypeValue);
                }
                Boolean themeHighContrastColor = userSettingsEntity.getThemeHighContrastColor();
                Integer highContrastValue = themeHighContrastColor != null ? Integer.valueOf(themeHighContrastColor.booleanValue() ? 1 : 0) : null;
                if (highContrastValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, highContrastValue.intValue());
                }
                EinkOptimizationMode einkOptimizationMode = userSettingsEntity.getEinkOptimizationMode();
                String einkOptimizationModeValue = einkOptimizationMode == null ? null : UserSettingsDao_Impl.this.einkOptimizationModeConverter.fromEinkOptimizationMode(einkOptimizationMode);
                if (einkOptimizationModeValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, einkOptimizationModeValue);
                }
                Long lastReviewPromptAt = userSettingsEntity.getLastReviewPromptAt();
                if (lastReviewPromptAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, lastReviewPromptAt.longValue());
                }
                BooksListType booksListType = userSettingsEntity.getBooksListType();
                String booksListTypeValue = UserSettingsDao_Impl.this.booksListTypeConverter.fromBooksListType(booksListType);
                if (booksListTypeValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, booksListTypeValue);
                }
                BookSortType booksSortType = userSettingsEntity.getBooksSortType();
                String booksSortTypeValue = UserSettingsDao_Impl.this.bookSortTypeConverter.fromBookSortType(booksSortType);
                if (booksSortTypeValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, booksSortTypeValue);
                }
                BookHighlightSortType bookHighlightsSortType = userSettingsEntity.getBookHighlightsSortType();
                String bookHighlightsSortTypeValue = UserSettingsDao_Impl.this.bookHighlightSortTypeConverter.fromBookHighlightSortType(bookHighlightsSortType);
                if (bookHighlightsSortTypeValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, bookHighlightsSortTypeValue);
                }
                SeriesSortType seriesSortType = userSettingsEntity.getSeriesSortType();
                String seriesSortTypeValue = UserSettingsDao_Impl.this.seriesSortTypeConverter.fromSeriesSortType(seriesSortType);
                if (seriesSortTypeValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, seriesSortTypeValue);
                }
                BookVolumeKeysMode volumeKeysMode = userSettingsEntity.getVolumeKeysMode();
                String volumeKeysModeValue = volumeKeysMode == null ? null : UserSettingsDao_Impl.this.bookVolumeKeysModeConverter.fromBookVolumeKeysMode(volumeKeysMode);
                if (volumeKeysModeValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, volumeKeysModeValue);
                }
                HashMap<String, String> voices = userSettingsEntity.getVoices();
                String voicesValue = UserSettingsDao_Impl.this.bookVoicesConverter.fromBookVoices(voices);
                if (voicesValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, voicesValue);
                }
                String dictionary = userSettingsEntity.getDictionary();
                if (dictionary == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, dictionary);
                }
                String translate = userSettingsEntity.getTranslate();
                if (translate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, translate);
                }
                // Key for the WHERE clause
                statement.bindLong(16, userSettingsEntity.getUserSettingsId());
            }
        };
    }

    /**
     * Inserts or replaces one row and resolves to the row id reported for that insert.
     */
    @Override
    protected final Object insert(final UserSettingsEntity userSettingsEntity, Continuation<? super Long> continuation) {
        // The flags ask for a writable connection (not read-only) and run the block in a
        // transaction, and the call suspends the caller until it finishes.
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return UserSettingsDao_Impl.this.insertAdapterOfUserSettingsEntity.insertAndReturnId(connection, userSettingsEntity);
        }, continuation);
    }

    /**
     * Inserts or replaces every entity in one transaction and resolves to their row ids in list
     * order; an exception from any row rolls back the whole batch.
     */
    @Override
    public final Object insert(final List<? extends UserSettingsEntity> list, Continuation<? super List<Long>> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            return UserSettingsDao_Impl.this.insertAdapterOfUserSettingsEntity.insertAndReturnIdsList(connection, list);
        }, continuation);
    }

    /**
     * Writes every column of the entity into the row whose userSettingsId equals the entity's id.
     */
    @Override
    public final Object update(final UserSettingsEntity userSettingsEntity, Continuation<? super Unit> continuation) {
        Object execute = DBUtil.performSuspending(this.db, false, true, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // handle returns the number of rows changed, which is dropped here, so callers cannot
            // tell whether any row matched.
            UserSettingsDao_Impl.this.updateAdapterOfUserSettingsEntity.handle(connection, userSettingsEntity);
            return Unit.INSTANCE;
        }, continuation);
        // When the work suspended, the COROUTINE_SUSPENDED marker must go back to the caller so
        // the coroutine resumes later; otherwise the call has finished and resolves to Unit.
        return execute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
    }

    /**
     * Resolves to the first settings row for userId, or to null when there is none; runs read-only
     * and outside a transaction.
     */
    @Override
    public final Object getUserSettings(final Long userId, Continuation<? super UserSettingsEntity> continuation) {
        // Alias of this used by the lambda to reach the converter fields.
        final UserSettingsDao_Impl userSettingsDao_Impl = this;
        return DBUtil.performSuspending(userSettingsDao_Impl.db, true, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            // Holders for nullable column values, assigned in the branches below before each is
            // converted.
            Long lastReviewPromptAt;
            String booksListTypeValue;
            Integer highContrastValue;
            String systemThemeTypeValue;
            String appThemeTypeValue;
            String einkOptimizationModeValue;
            String volumeKeysModeValue;
            // LIMIT 1 makes at most one row come back; with no ORDER BY, if several rows share the
            // userId, SQLite returns whichever it reaches first.
            SQLiteStatement statement = connection.prepare("SELECT * FROM user_settings WHERE userId = ? LIMIT 1;");
            try {
                // A null userId binds NULL, and userId = NULL is never true in SQL, so that call
                // always resolves to null.
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, userId.longValue());
                }
                // Column positions are looked up by name because SELECT * returns columns in table
                // order; a missing column throws here before any row is read.
                int userSettingsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userSettingsId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int systemThemeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "systemThemeType");
                int appThemeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appThemeType");
                int themeHighContrastColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "themeHighContrastColor");
                int einkOptimizationModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "einkOptimizationMode");
                int lastReviewPromptAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastReviewPromptAt");
                int booksListTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "booksListType");
                int booksSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "booksSortType");
                int bookHighlightsSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookHighlightsSortType");
                int seriesSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seriesSortType");
                int volumeKeysModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volumeKeysMode");
                int voicesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voices");
                int dictionaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dictionary");
                int translateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translate");
                // Stays null when the query returns no row, which becomes the result.
                UserSettingsEntity userSettingsEntity = null;
                // A single step is enough because LIMIT 1 allows at most one row; false means no
                // row matched.
                if (statement.step()) {
                    long userSettingsId = statement.getLong(userSettingsIdIndex);
                    long storedUserId = statement.getLong(userIdIndex);
                    // The isNull checks matter because getLong and getText do not mark a NULL
                    // column as missing; getLong on NULL gives 0, which would turn an unset
                    // timestamp into 0.
                    if (statement.isNull(systemThemeTypeIndex)) {
                        systemThemeTypeValue = null;
                    } else {
                        systemThemeTypeValue = statement.getText(systemThemeTypeIndex);
                    }
                    // A NULL column skips the converter and yields a null theme, mirroring the
                    // null check made when binding.
                    SystemThemeType systemThemeType = systemThemeTypeValue == null ? null : userSettingsDao_Impl.systemThemeTypeConverter.toSystemThemeType(systemThemeTypeValue);
                    if (statement.isNull(appThemeTypeIndex)) {
                        appThemeTypeValue = null;
                    } else {
                        appThemeTypeValue = statement.getText(appThemeTypeIndex);
                    }
                    AppThemeType appThemeType = appThemeTypeValue == null ? null : userSettingsDao_Impl.appThemeConverter.toAppThemeType(appThemeTypeValue);
                    if (statement.isNull(themeHighContrastColorIndex)) {
                        highContrastValue = null;
                    } else {
                        // Only the low 32 bits of the stored integer reach the nonzero test below:
                        // 1 or 2 read as true and 0 as false, while 4294967296 narrows to 0 and
                        // also reads as false.
                        highContrastValue = Integer.valueOf((int) statement.getLong(themeHighContrastColorIndex));
                    }
                    Boolean themeHighContrastColor = highContrastValue == null ? null : Boolean.valueOf(highContrastValue.intValue() != 0);
                    if (statement.isNull(einkOptimizationModeIndex)) {
                        einkOptimizationModeValue = null;
                    } else {
                        einkOptimizationModeValue = statement.getText(einkOptimizationModeIndex);
                    }
                    EinkOptimizationMode einkOptimizationMode = einkOptimizationModeValue == null ? null : userSettingsDao_Impl.einkOptimizationModeConverter.toEinkOptimizationMode(einkOptimizationModeValue);
                    if (statement.isNull(lastReviewPromptAtIndex)) {
                        lastReviewPromptAt = null;
                    } else {
                        lastReviewPromptAt = Long.valueOf(statement.getLong(lastReviewPromptAtIndex));
                    }
                    if (statement.isNull(booksListTypeIndex)) {
                        booksListTypeValue = null;
                    } else {
                        booksListTypeValue = statement.getText(booksListTypeIndex);
                    }
                    // The converter receives null when the column is NULL, so any default for a
                    // missing list type comes from the converter; the three sort types below work
                    // the same way.
                    BooksListType booksListType = userSettingsDao_Impl.booksListTypeConverter.toBooksListType(booksListTypeValue);
                    BookSortType bookSortType = userSettingsDao_Impl.bookSortTypeConverter.toBookSortType(statement.isNull(booksSortTypeIndex) ? null : statement.getText(booksSortTypeIndex));
                    BookHighlightSortType bookHighlightSortType = userSettingsDao_Impl.bookHighlightSortTypeConverter.toBookHighlightSortType(statement.isNull(bookHighlightsSortTypeIndex) ? null : statement.getText(bookHighlightsSortTypeIndex));
                    SeriesSortType seriesSortType = userSettingsDao_Impl.seriesSortTypeConverter.toSeriesSortType(statement.isNull(seriesSortTypeIndex) ? null : statement.getText(seriesSortTypeIndex));
                    if (statement.isNull(volumeKeysModeIndex)) {
                        volumeKeysModeValue = null;
                    } else {
                        volumeKeysModeValue = statement.getText(volumeKeysModeIndex);
                    }
                    BookVolumeKeysMode bookVolumeKeysMode = volumeKeysModeValue == null ? null : userSettingsDao_Impl.bookVolumeKeysModeConverter.toBookVolumeKeysMode(volumeKeysModeValue);
                    // Text is turned back into the voices map by the converter, which also
                    // receives null for a NULL column.
                    HashMap<String, String> bookVoices = userSettingsDao_Impl.bookVoicesConverter.toBookVoices(statement.isNull(voicesIndex) ? null : statement.getText(voicesIndex));
                    // Arguments follow the entity constructor's order, which matches the column
                    // order used by the binders; dictionary and translate are read inline as plain
                    // strings.
                    userSettingsEntity = new UserSettingsEntity(userSettingsId, storedUserId, systemThemeType, appThemeType, themeHighContrastColor, einkOptimizationMode, lastReviewPromptAt, booksListType, bookSortType, bookHighlightSortType, seriesSortType, bookVolumeKeysMode, bookVoices, statement.isNull(dictionaryIndex) ? null : statement.getText(dictionaryIndex), statement.isNull(translateIndex) ? null : statement.getText(translateIndex));
                }
                // Null means no settings row exists for this userId.
                return userSettingsEntity;
            } finally {
                // Closes the statement even when a converter or column lookup throws, so the
                // prepared statement is released on every path.
                statement.close();
            }
        }, continuation);
    }

    /**
     * Same query and mapping as getUserSettings, but delivered as LiveData that reloads after
     * changes; the two mapping blocks are separate copies and must be changed together.
     */
    @Override
    public final LiveData<UserSettingsEntity> getUserSettingsObservable(final Long userId) {
        // Room reruns the block whenever the invalidation tracker reports a write to
        // user_settings; a write to any row, not only this user's, triggers a reload. The false
        // flag runs each reload outside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"user_settings"}, false, connection -> {
            Intrinsics.checkNotNullParameter(connection, "");
            UserSettingsDao_Impl userSettingsDao_Impl = UserSettingsDao_Impl.this;
            Long lastReviewPromptAt;
            String booksListTypeValue;
            Integer highContrastValue;
            String systemThemeTypeValue;
            String appThemeTypeValue;
            String einkOptimizationModeValue;
            String volumeKeysModeValue;
            SQLiteStatement statement = connection.prepare("SELECT * FROM user_settings WHERE userId = ? LIMIT 1;");
            try {
                // A null userId binds NULL and matches no row, so the LiveData only ever holds
                // null.
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, userId.longValue());
                }
                // Columns are resolved by name on every reload, so a table change that drops one
                // of these columns makes the reload throw.
                int userSettingsIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userSettingsId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int systemThemeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "systemThemeType");
                int appThemeTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appThemeType");
                int themeHighContrastColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "themeHighContrastColor");
                int einkOptimizationModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "einkOptimizationMode");
                int lastReviewPromptAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastReviewPromptAt");
                int booksListTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "booksListType");
                int booksSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "booksSortType");
                int bookHighlightsSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookHighlightsSortType");
                int seriesSortTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seriesSortType");
                int volumeKeysModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volumeKeysMode");
                int voicesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "voices");
                int dictionaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dictionary");
                int translateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translate");
                // Stays null when no row matches, for example before the first insert or after the
                // row is deleted.
                UserSettingsEntity userSettingsEntity = null;
                if (statement.step()) {
                    long userSettingsId = statement.getLong(userSettingsIdIndex);
                    long storedUserId = statement.getLong(userIdIndex);
                    if (statement.isNull(systemThemeTypeIndex)) {
                        systemThemeTypeValue = null;
                    } else {
                        systemThemeTypeValue = statement.getText(systemThemeTypeIndex);
                    }
                    SystemThemeType systemThemeType = systemThemeTypeValue == null ? null : userSettingsDao_Impl.systemThemeTypeConverter.toSystemThemeType(systemThemeTypeValue);
                    if (statement.isNull(appThemeTypeIndex)) {
                        appThemeTypeValue = null;
                    } else {
                        appThemeTypeValue = statement.getText(appThemeTypeIndex);
                    }
                    AppThemeType appThemeType = appThemeTypeValue == null ? null : userSettingsDao_Impl.appThemeConverter.toAppThemeType(appThemeTypeValue);
                    if (statement.isNull(themeHighContrastColorIndex)) {
                        highContrastValue = null;
                    } else {
                        highContrastValue = Integer.valueOf((int) statement.getLong(themeHighContrastColorIndex));
                    }
                    // Same nonzero test as in getUserSettings: stored 1 gives true, 0 gives false,
                    // NULL gives null.
                    Boolean themeHighContrastColor = highContrastValue == null ? null : Boolean.valueOf(highContrastValue.intValue() != 0);
                    if (statement.isNull(einkOptimizationModeIndex)) {
                        einkOptimizationModeValue = null;
                    } else {
                        einkOptimizationModeValue = statement.getText(einkOptimizationModeIndex);
                    }
                    EinkOptimizationMode einkOptimizationMode = einkOptimizationModeValue == null ? null : userSettingsDao_Impl.einkOptimizationModeConverter.toEinkOptimizationMode(einkOptimizationModeValue);
                    if (statement.isNull(lastReviewPromptAtIndex)) {
                        lastReviewPromptAt = null;
                    } else {
                        lastReviewPromptAt = Long.valueOf(statement.getLong(lastReviewPromptAtIndex));
                    }
                    if (statement.isNull(booksListTypeIndex)) {
                        booksListTypeValue = null;
                    } else {
                        booksListTypeValue = statement.getText(booksListTypeIndex);
                    }
                    BooksListType booksListType = userSettingsDao_Impl.booksListTypeConverter.toBooksListType(booksListTypeValue);
                    BookSortType bookSortType = userSettingsDao_Impl.bookSortTypeConverter.toBookSortType(statement.isNull(booksSortTypeIndex) ? null : statement.getText(booksSortTypeIndex));
                    BookHighlightSortType bookHighlightSortType = userSettingsDao_Impl.bookHighlightSortTypeConverter.toBookHighlightSortType(statement.isNull(bookHighlightsSortTypeIndex) ? null : statement.getText(bookHighlightsSortTypeIndex));
                    SeriesSortType seriesSortType = userSettingsDao_Impl.seriesSortTypeConverter.toSeriesSortType(statement.isNull(seriesSortTypeIndex) ? null : statement.getText(seriesSortTypeIndex));
                    if (statement.isNull(volumeKeysModeIndex)) {
                        volumeKeysModeValue = null;
                    } else {
                        volumeKeysModeValue = statement.getText(volumeKeysModeIndex);
                    }
                    BookVolumeKeysMode bookVolumeKeysMode = volumeKeysModeValue == null ? null : userSettingsDao_Impl.bookVolumeKeysModeConverter.toBookVolumeKeysMode(volumeKeysModeValue);
                    // The converter receives null for a NULL voices column, exactly as in the
                    // one-shot read.
                    HashMap<String, String> bookVoices = userSettingsDao_Impl.bookVoicesConverter.toBookVoices(statement.isNull(voicesIndex) ? null : statement.getText(voicesIndex));
                    String dictionary = statement.isNull(dictionaryIndex) ? null : statement.getText(dictionaryIndex);
                    String translate = statement.isNull(translateIndex) ? null : statement.getText(translateIndex);
                    // Unlike the one-shot read, dictionary and translate are first pulled into
                    // locals; the resulting entity is the same.
                    userSettingsEntity = new UserSettingsEntity(userSettingsId, storedUserId, systemThemeType, appThemeType, themeHighContrastColor, einkOptimizationMode, lastReviewPromptAt, booksListType, bookSortType, bookHighlightSortType, seriesSortType, bookVolumeKeysMode, bookVoices, dictionary, translate);
                }
                // The LiveData holds this value until the next change to the table triggers
                // another run.
                return userSettingsEntity;
            } finally {
                // Released after each reload, so each rerun prepares a new statement.
                statement.close();
            }
        });
    }

    /**
     * Static helper reached through the Companion field; its only member lists converters the
     * database must provide.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry used by the static field; the marker argument is ignored and only the
         * private constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an empty list because every converter this DAO uses is created directly as a
         * field, so none has to be supplied from the database builder.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
