/*
 * Creates, checks, clears and serves the app's SQLite schema of 21 tables, and hands out one
 * data-access object per accessor. createOpenDelegate supplies the callbacks the Room base class
 * runs around a connection: createAllTables builds a new file, onOpen switches on foreign keys and
 * starts change tracking on every open, and onValidateSchema compares the live tables with the
 * expected ones after migrations. The same 21 table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table that
 * is added or renamed must change in all five. DAO objects are built lazily on first request and
 * then reused.
 */
package com.valnotra.reader.data.local;

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao;
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookAuthorDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookCategoryDao;
import com.valnotra.reader.data.local.dao.book.BookCategoryDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookFontDao;
import com.valnotra.reader.data.local.dao.book.BookFontDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookHighlightColorDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightColorDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookHighlightTagDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightTagDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookPositionDao;
import com.valnotra.reader.data.local.dao.book.BookPositionDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao;
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookSettingsDao;
import com.valnotra.reader.data.local.dao.book.BookSettingsDao_Impl;
import com.valnotra.reader.data.local.dao.book.BookTagDao;
import com.valnotra.reader.data.local.dao.book.BookTagDao_Impl;
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao;
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao_Impl;
import com.valnotra.reader.data.local.dao.reader.ReaderDao;
import com.valnotra.reader.data.local.dao.reader.ReaderDao_Impl;
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao;
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao_Impl;
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao;
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao_Impl;
import com.valnotra.reader.data.local.dao.series.SeriesDao;
import com.valnotra.reader.data.local.dao.series.SeriesDao_Impl;
import com.valnotra.reader.data.local.dao.user.UserDao;
import com.valnotra.reader.data.local.dao.user.UserDao_Impl;
import com.valnotra.reader.data.local.dao.user.UserSettingsDao;
import com.valnotra.reader.data.local.dao.user.UserSettingsDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Extends AppDatabase and implements its abstract DAO accessors at the bottom of the class. The
 * other overrides give the base class what it needs while opening and running the database: the
 * schema callbacks, the list of tracked tables, the clearing routine, the converter map and the
 * empty auto-migration data.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these 21 fields holds a Kotlin Lazy whose factory is set in the constructor. A DAO
     * instance exists only after its accessor has been called once, and the same instance is
     * returned on every later call. The fields are final and never reassigned, so a DAO is never
     * swapped for another one during the life of this database object.
     */
    private final Lazy<UserDao> _userDao;
    private final Lazy<UserSettingsDao> _userSettingsDao;
    private final Lazy<BookDao> _bookDao;
    private final Lazy<BookPositionDao> _bookPositionDao;
    private final Lazy<BookSettingsDao> _bookSettingsDao;
    private final Lazy<BookFontDao> _bookFontDao;
    private final Lazy<BookHighlightDao> _bookHighlightDao;
    private final Lazy<BookHighlightColorDao> _bookHighlightColorDao;
    private final Lazy<BookHighlightTagDao> _bookHighlightTagDao;
    private final Lazy<BookBookmarkDao> _bookBookmarkDao;
    private final Lazy<BookReadingTimeDao> _bookReadingTimeDao;
    private final Lazy<BookCategoryDao> _bookCategoryDao;
    private final Lazy<BookTagDao> _bookTagDao;
    private final Lazy<BookAuthorDao> _bookAuthorDao;
    private final Lazy<BookAuthorCrossRefDao> _bookAuthorCrossRefDao;
    private final Lazy<BookshelfDao> _bookshelfDao;
    private final Lazy<BookshelfBookCrossRefDao> _bookshelfBookCrossRefDao;
    private final Lazy<SeriesDao> _seriesDao;
    private final Lazy<SeriesBookCrossRefDao> _seriesBookCrossRefDao;
    private final Lazy<ReaderDao> _readerDao;
    private final Lazy<ReaderSettingsDao> _readerSettingsDao;

    /**
     * Registers one factory per DAO without constructing any of them. Kotlin's lazy() with no mode
     * argument is synchronized, so if two threads call the same accessor for the first time at
     * once, the factory still runs once and both threads get the same instance. If a factory
     * throws, its Lazy stays uninitialized and the next accessor call runs the factory again.
     */
    public AppDatabase_Impl() {
        // The lambdas capture this local and pass it into every DAO constructor, so each DAO built
        // below works against this same database object rather than a separate one.
        final AppDatabase_Impl database = this;
        // Pattern repeated for all 21 DAOs: a factory lambda, then a Lazy that calls it at most
        // once. Adding a DAO means adding a field, a pair of lines like these, an accessor near
        // the end of the class and an entry in getRequiredTypeConverterClasses; leaving out the
        // last one keeps its converter needs out of the map the base class checks.
        final Function0<UserDao> userDaoFactory = () -> new UserDao_Impl((RoomDatabase) database);
        this._userDao = (Lazy<UserDao>) LazyKt.lazy(userDaoFactory);
        final Function0<UserSettingsDao> userSettingsDaoFactory = () -> new UserSettingsDao_Impl((RoomDatabase) database);
        this._userSettingsDao = (Lazy<UserSettingsDao>) LazyKt.lazy(userSettingsDaoFactory);
        final Function0<BookDao> bookDaoFactory = () -> new BookDao_Impl((RoomDatabase) database);
        this._bookDao = (Lazy<BookDao>) LazyKt.lazy(bookDaoFactory);
        final Function0<BookPositionDao> bookPositionDaoFactory = () -> new BookPositionDao_Impl((RoomDatabase) database);
        this._bookPositionDao = (Lazy<BookPositionDao>) LazyKt.lazy(bookPositionDaoFactory);
        final Function0<BookSettingsDao> bookSettingsDaoFactory = () -> new BookSettingsDao_Impl((RoomDatabase) database);
        this._bookSettingsDao = (Lazy<BookSettingsDao>) LazyKt.lazy(bookSettingsDaoFactory);
        final Function0<BookFontDao> bookFontDaoFactory = () -> new BookFontDao_Impl((RoomDatabase) database);
        this._bookFontDao = (Lazy<BookFontDao>) LazyKt.lazy(bookFontDaoFactory);
        final Function0<BookHighlightDao> bookHighlightDaoFactory = () -> new BookHighlightDao_Impl((RoomDatabase) database);
        this._bookHighlightDao = (Lazy<BookHighlightDao>) LazyKt.lazy(bookHighlightDaoFactory);
        final Function0<BookHighlightColorDao> bookHighlightColorDaoFactory = () -> new BookHighlightColorDao_Impl((RoomDatabase) database);
        this._bookHighlightColorDao = (Lazy<BookHighlightColorDao>) LazyKt.lazy(bookHighlightColorDaoFactory);
        final Function0<BookHighlightTagDao> bookHighlightTagDaoFactory = () -> new BookHighlightTagDao_Impl((RoomDatabase) database);
        this._bookHighlightTagDao = (Lazy<BookHighlightTagDao>) LazyKt.lazy(bookHighlightTagDaoFactory);
        final Function0<BookBookmarkDao> bookBookmarkDaoFactory = () -> new BookBookmarkDao_Impl((RoomDatabase) database);
        this._bookBookmarkDao = (Lazy<BookBookmarkDao>) LazyKt.lazy(bookBookmarkDaoFactory);
        final Function0<BookReadingTimeDao> bookReadingTimeDaoFactory = () -> new BookReadingTimeDao_Impl((RoomDatabase) database);
        this._bookReadingTimeDao = (Lazy<BookReadingTimeDao>) LazyKt.lazy(bookReadingTimeDaoFactory);
        final Function0<BookCategoryDao> bookCategoryDaoFactory = () -> new BookCategoryDao_Impl((RoomDatabase) database);
        this._bookCategoryDao = (Lazy<BookCategoryDao>) LazyKt.lazy(bookCategoryDaoFactory);
        final Function0<BookTagDao> bookTagDaoFactory = () -> new BookTagDao_Impl((RoomDatabase) database);
        this._bookTagDao = (Lazy<BookTagDao>) LazyKt.lazy(bookTagDaoFactory);
        final Function0<BookAuthorDao> bookAuthorDaoFactory = () -> new BookAuthorDao_Impl((RoomDatabase) database);
        this._bookAuthorDao = (Lazy<BookAuthorDao>) LazyKt.lazy(bookAuthorDaoFactory);
        // This Lazy is read by the accessor named bookAuthorRefDao, not bookAuthorCrossRefDao;
        // field and accessor names differ, so trace it by its type.
        final Function0<BookAuthorCrossRefDao> bookAuthorCrossRefDaoFactory = () -> new BookAuthorCrossRefDao_Impl((RoomDatabase) database);
        this._bookAuthorCrossRefDao = (Lazy<BookAuthorCrossRefDao>) LazyKt.lazy(bookAuthorCrossRefDaoFactory);
        final Function0<BookshelfDao> bookshelfDaoFactory = () -> new BookshelfDao_Impl((RoomDatabase) database);
        this._bookshelfDao = (Lazy<BookshelfDao>) LazyKt.lazy(bookshelfDaoFactory);
        // Read by the accessor named bookshelfBookDao; the field name carries CrossRef while the
        // accessor does not.
        final Function0<BookshelfBookCrossRefDao> bookshelfBookCrossRefDaoFactory = () -> new BookshelfBookCrossRefDao_Impl((RoomDatabase) database);
        this._bookshelfBookCrossRefDao = (Lazy<BookshelfBookCrossRefDao>) LazyKt.lazy(bookshelfBookCrossRefDaoFactory);
        final Function0<SeriesDao> seriesDaoFactory = () -> new SeriesDao_Impl((RoomDatabase) database);
        this._seriesDao = (Lazy<SeriesDao>) LazyKt.lazy(seriesDaoFactory);
        // Read by the accessor named seriesBookDao, which returns the SeriesBookCrossRefDao type.
        final Function0<SeriesBookCrossRefDao> seriesBookCrossRefDaoFactory = () -> new SeriesBookCrossRefDao_Impl((RoomDatabase) database);
        this._seriesBookCrossRefDao = (Lazy<SeriesBookCrossRefDao>) LazyKt.lazy(seriesBookCrossRefDaoFactory);
        final Function0<ReaderDao> readerDaoFactory = () -> new ReaderDao_Impl((RoomDatabase) database);
        this._readerDao = (Lazy<ReaderDao>) LazyKt.lazy(readerDaoFactory);
        final Function0<ReaderSettingsDao> readerSettingsDaoFactory = () -> new ReaderSettingsDao_Impl((RoomDatabase) database);
        this._readerSettingsDao = (Lazy<ReaderSettingsDao>) LazyKt.lazy(readerSettingsDaoFactory);
    }

    /**
     * Returns a new delegate object on each call; the base class keeps it and drives its callbacks
     * while opening a connection. The anonymous subclass reaches this database through
     * AppDatabase_Impl.this, which onOpen needs to start the invalidation tracker on the opened
     * connection.
     */
    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        // The constructor arguments are, in order, the schema version, the identity hash and the
        // legacy identity hash. The base class compares the version stored in the file with 89 to
        // decide whether migrations run, and compares the hash kept in room_master_table with the
        // identity hash to detect a schema that changed without a version change. When any table,
        // column, key or index below changes, the version and both hash strings must change
        // together with the SQL and the validation data, or opening an existing file fails.
        return (RoomOpenDelegate)new RoomOpenDelegate(89, "707e35178c11b9be417c48963caf530b", "ebd5a800d69d1748c7d3f7d64d654409") {
            // Runs the CREATE statements one after another on the given connection. IF NOT EXISTS
            // turns each statement into a no-op for a table or index already present, so a
            // repeated run does not fail, but it also never alters an existing table whose
            // definition differs from the SQL here. Each index statement follows the table it
            // belongs to, which it must, since an index cannot be created on a table that does not
            // exist yet.
            @Override
            public final void createAllTables(final SQLiteConnection connection) {
                // Kotlin null check: a null connection raises a NullPointerException before any
                // SQL runs; the empty string is the reported parameter name. The same check opens
                // every callback in this delegate.
                Intrinsics.checkNotNullParameter(connection, "");
                // users is the root of the schema: every other table except room_master_table
                // either has a userId column or references a table that has one. userId uses
                // AUTOINCREMENT, so SQLite records the largest id in sqlite_sequence and never
                // hands a deleted user's id to a new row. Apart from the key, timestamp is the
                // only NOT NULL column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT, `birthDate` INTEGER, `bio` TEXT, `facebookName` TEXT, `loyal` INTEGER)");
                // ON DELETE CASCADE means that, with foreign keys switched on in onOpen, deleting
                // a users row also deletes that user's settings row. Every settings column besides
                // the two ids is nullable, so a row can be inserted with only userId set.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_settings` (`userSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `systemThemeType` TEXT, `appThemeType` TEXT, `themeHighContrastColor` INTEGER, `einkOptimizationMode` TEXT, `lastReviewPromptAt` INTEGER, `booksListType` TEXT, `booksSortType` TEXT, `bookHighlightsSortType` TEXT, `seriesSortType` TEXT, `volumeKeysMode` TEXT, `voices` TEXT, `dictionary` TEXT, `translate` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The unique index limits user_settings to one row per user: a second insert for
                // the same userId breaks the constraint.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_settings_userId` ON `user_settings` (`userId`)");
                // books.userId references users with NO ACTION on delete, so while foreign keys
                // are on, a user who still owns a book cannot be deleted; the statement fails
                // instead of cascading. Besides the keys, only contentUnitsCount, bookStatus and
                // syncStatus are NOT NULL. Many tables below cascade from books, so deleting one
                // book also removes its position, settings, highlights, bookmarks, reading times
                // and its author, shelf and series links.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `number` INTEGER, `downloadId` INTEGER, `uploadId` TEXT, `uploadKey` TEXT, `path` TEXT, `bookType` TEXT, `contentType` TEXT, `authors` TEXT, `title` TEXT, `summary` TEXT, `language` TEXT, `coverUrl` TEXT, `permissions` TEXT, `tags` TEXT, `categories` TEXT, `contentUnitsCount` INTEGER NOT NULL, `bookStatus` TEXT NOT NULL, `lastSyncAt` INTEGER, `addedAt` INTEGER, `expiresAt` INTEGER, `updatedAt` INTEGER, `progress` INTEGER, `uploadStatusCode` TEXT, `uploadStatusMessage` TEXT, `migratedDrmFlag` INTEGER, `lastReadAt` INTEGER, `size` INTEGER, `coverFilePath` TEXT, `digest` TEXT, `listTypes` TEXT, `enhancementType` TEXT, `source` TEXT, `syncStatus` TEXT NOT NULL, `publishedTime` TEXT, `publisherName` TEXT, `url` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // A composite (userId, bookId) index serves lookups by user alone as well as by
                // user and book, since SQLite can use the leading column of an index on its own.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_userId_bookId` ON `books` (`userId`, `bookId`)");
                // path is nullable yet unique. SQLite treats NULLs as distinct in a unique index,
                // so any number of books may have no path, while two books with the same non-null
                // path collide.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_path` ON `books` (`path`)");
                // bookId is both the primary key and the foreign key, so there is at most one
                // position per book and it has no id of its own; storing a new position for a book
                // means updating or replacing that row. Deleting the book cascades to it.
                // chapterIndex, positionInChapter, updatedAt and syncStatus are required;
                // percentage, offset, mediaOverlayRefId and cfi may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_positions` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `percentage` REAL, `offset` INTEGER, `mediaOverlayRefId` TEXT, `cfi` TEXT, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // book_settings holds only its own id and bookId. The unique index below allows at
                // most one row per book, and the row is removed with its book through the cascade.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_settings` (`bookSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_settings_bookId` ON `book_settings` (`bookId`)");
                // Fonts belong to a user and cascade away with that user; all six columns are NOT
                // NULL, so every font row needs a family, style, file path and extension.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_font` (`bookFontId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT NOT NULL, `style` TEXT NOT NULL, `filePath` TEXT NOT NULL, `extension` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // A plain userId index sits alongside the unique three-column one. Both are listed
                // in onValidateSchema, so removing either here without removing it there makes
                // validation fail.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_book_font_userId` ON `book_font` (`userId`)");
                // For one user a fontFamily and style pair can be stored once. User 3 may keep the
                // pairs (A, italic) and (A, bold), but a second (A, italic) row for user 3 is
                // rejected; user 4 may hold (A, italic) independently.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_font_userId_fontFamily_style` ON `book_font` (`userId`, `fontFamily`, `style`)");
                // Two foreign keys: userId with NO ACTION, which blocks deleting a user who still
                // has highlights, and bookId with CASCADE, which removes highlights when their
                // book is deleted. quote, chapterIndex and syncStatus are required; the offset and
                // X/Y coordinate columns are all nullable.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_highlights` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `quoteHtml` TEXT, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER, `endOffset` INTEGER, `quoteUrl` TEXT, `startX` REAL, `endX` REAL, `startY` REAL, `endY` REAL, `chapterTitle` TEXT, `chapterPath` TEXT, `positionPercentage` REAL, `addedAt` INTEGER, `updatedAt` INTEGER, `shareUrl` TEXT, `color` TEXT, `tags` TEXT, `quoteImageUrl` TEXT, `quoteImageWidth` REAL, `quoteImageHeight` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");
                // Uniqueness spans chapterIndex and the six offset and coordinate columns and
                // nothing else. Because SQLite treats NULLs as distinct, two rows conflict only
                // when all seven values are non-null and equal; a highlight whose startX is null,
                // for example, never collides with another.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `startX`, `endX`, `startY`, `endY`)");
                // Colours are stored per user with a required usedAt time. The userId key is NO
                // ACTION, so stored colours block deleting their user.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The unique (userId, color) pair keeps one row per colour per user; the same
                // colour text may appear once under each user.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_highlights_colors_userId_color` ON `book_highlights_colors` (`userId`, `color`)");
                // Highlight tags belong to a user through a NO ACTION key, so tags block deleting
                // their user while foreign keys are on.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_highlights_tags` (`bookHighlightTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_highlights_tags_bookHighlightTagId_userId` ON `books_highlights_tags` (`bookHighlightTagId`, `userId`)");
                // This unique index covers name alone, without userId, so a given tag name can
                // exist only once in the whole table, whichever user it belongs to.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_tags_name` ON `books_highlights_tags` (`name`)");
                // Bookmarks cascade away with their book and block deleting their user through the
                // NO ACTION userId key. chapterName and chapterIndex are required;
                // positionInChapter may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_bookmarks` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `externalId` INTEGER, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_bookmarks_userId_bookId` ON `books_bookmarks` (`userId`, `bookId`)");
                // Unique over chapterIndex and positionInChapter only. With a null
                // positionInChapter the pair never conflicts; with both set, a second bookmark at
                // chapter 2 and position 0.5 is rejected whatever book or user it has.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_bookmarks_chapterIndex_positionInChapter` ON `books_bookmarks` (`chapterIndex`, `positionInChapter`)");
                // The key is (userId, bookId, syncStatus), so each user and book pair can have one
                // row per distinct syncStatus value: for user 1 and book 9, rows with two
                // different statuses can coexist, but two rows with the same status cannot. There
                // is no separate id column, so rows are addressed by all three key columns.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_reading_times` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `readingTime` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`, `syncStatus`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // One single-column index per key column. Those on bookId and syncStatus let
                // queries filter by either alone, which the key order (userId, bookId, syncStatus)
                // cannot serve.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_userId` ON `books_reading_times` (`userId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_bookId` ON `books_reading_times` (`bookId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_syncStatus` ON `books_reading_times` (`syncStatus`)");
                // Categories belong to a user through a NO ACTION key; categoryId and name are
                // required.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_categories` (`bookCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_book_categories_categoryId_userId` ON `book_categories` (`categoryId`, `userId`)");
                // The unique index on categoryId alone means a categoryId appears at most once in
                // the table, regardless of which user owns the row.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_categories_categoryId` ON `book_categories` (`categoryId`)");
                // Book tags mirror books_highlights_tags: owned through a NO ACTION userId key,
                // with name unique across the whole table through the index two lines below.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `book_tags` (`bookTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_book_tags_bookTagId_userId` ON `book_tags` (`bookTagId`, `userId`)");
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_tags_name` ON `book_tags` (`name`)");
                // Authors belong to a user through a NO ACTION key; name is required.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Author names are unique per user: user 1 and user 2 can each store the same
                // name, but user 1 cannot store it twice.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)");
                // Join table between books and books_authors. The composite key allows each book
                // and author pair once, and both keys cascade, so deleting either the book or the
                // author removes the link rows but never the row on the other side.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `books_authors_ref` (`bookId` INTEGER NOT NULL, `bookAuthorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `bookAuthorId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookAuthorId`) REFERENCES `books_authors`(`bookAuthorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Single-column indexes on each side of the link; the bookAuthorId one serves
                // finding the books of one author, which the key order (bookId, bookAuthorId) does
                // not.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookId` ON `books_authors_ref` (`bookId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookAuthorId` ON `books_authors_ref` (`bookAuthorId`)");
                // Shelves are owned through a NO ACTION userId key; name and syncStatus are
                // required, while externalId, creationToken and smart may be null.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `smart` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
                // Links books to shelves once per pair through the composite key, each link
                // carrying its own required syncStatus. Deleting a shelf or a book removes its
                // link rows.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bookshelves_books` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookshelfId` ON `bookshelves_books` (`bookshelfId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookId` ON `bookshelves_books` (`bookId`)");
                // Series are owned through a NO ACTION userId key; title and syncStatus are
                // required.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `title` TEXT NOT NULL, `creationToken` TEXT, `addedAt` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_userId_seriesId` ON `series` (`userId`, `seriesId`)");
                // Links books to series once per pair; indexx is required on every link. Both keys
                // cascade, so a deleted series or book takes its links with it.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series_books` (`seriesId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `indexx` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `bookId`), FOREIGN KEY(`seriesId`) REFERENCES `series`(`seriesId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_books_seriesId` ON `series_books` (`seriesId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_series_books_bookId` ON `series_books` (`bookId`)");
                // readers is created before reader_settings even though it references it; SQLite
                // accepts a foreign key to a table that does not exist yet and checks it only when
                // rows change, so this order works. readerSettingsId is nullable: null satisfies
                // the key, a non-null value must match an existing reader_settings row, and with
                // NO ACTION a referenced settings row cannot be deleted.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `readers` (`readerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `readerSettingsId` INTEGER, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`readerSettingsId`) REFERENCES `reader_settings`(`readerSettingsId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // At most one reader row per user and type.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_readers_userId_type` ON `readers` (`userId`, `type`)");
                // Reader settings cascade away with their user. Unlike the other tables with a
                // syncStatus column, this one allows it to be null, and onValidateSchema expects
                // it that way; making it NOT NULL in one place only would fail validation.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reader_settings` (`readerSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT, `fontStyle` TEXT, `externalId` INTEGER, `name` TEXT, `viewDirection` TEXT, `viewMode` TEXT, `columnMode` TEXT, `lineHeight` REAL, `scaleFactor` REAL, `themeType` TEXT, `themeBackgroundColor` TEXT, `themeItemsColor` TEXT, `themeLinkColor` TEXT, `animationMode` TEXT, `verticalMargin` INTEGER, `horizontalMargin` INTEGER, `orientationMode` TEXT, `textAlignment` TEXT, `audioRate` REAL, `mediaOverlayAutoplayMode` TEXT, `ttsMode` TEXT, `hyphenationMode` TEXT, `paragraphSpacing` REAL, `tapZones` TEXT, `updatedAt` INTEGER, `syncStatus` TEXT, `creationToken` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reader_settings_userId` ON `reader_settings` (`userId`)");
                // room_master_table is created here but left out of dropAllTables,
                // createInvalidationTracker and clearAllTables, so this class never drops it,
                // tracks it or empties it.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id together with INSERT OR REPLACE keeps exactly one row in
                // room_master_table. Running createAllTables again overwrites the stored identity
                // instead of adding a second row. The quoted string must stay equal to the first
                // string passed to the RoomOpenDelegate constructor.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '707e35178c11b9be417c48963caf530b')");
            }

            // Drops the 21 app tables one by one; IF EXISTS lets it run on a database where some
            // are already gone. Indexes disappear with their tables, so none are dropped
            // separately, and room_master_table is kept along with its stored identity.
            @Override
            public final void dropAllTables(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `users`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_positions`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_settings`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_font`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_highlights`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_highlights_colors`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_highlights_tags`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_bookmarks`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_reading_times`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_categories`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `book_tags`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_authors`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `books_authors_ref`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bookshelves`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bookshelves_books`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series_books`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `readers`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reader_settings`");
            }

            // Runs each time a connection is opened, before the base class hands it out for
            // queries.
            @Override
            public final void onOpen(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // Starts the invalidation tracker on this connection so that writes to the tables
                // listed in createInvalidationTracker are reported to observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            // Called before migrations run on an existing file.
            @Override
            public final void onPreMigrate(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
                // Removes triggers that keep full-text search tables in sync, so they do not fire
                // while migration statements change tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Checks each of the 21 tables in the same order as createAllTables. For each one it
            // builds the expected TableInfo from columns, foreign keys and indexes, reads the
            // actual description from the connection, and compares the two with equals. The first
            // mismatch returns an invalid result naming the table and its entity class together
            // with both descriptions, and later tables are not checked. A valid result comes back
            // only when all 21 match.
            @Override
            public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
                // LinkedHashMap and LinkedHashSet keep insertion order, so the Expected text in a
                // failure message lists columns, keys and indexes as declared here; the map and
                // set comparison in equals does not depend on that order.
                final Map<String, TableInfo.Column> _columnsUsers = new LinkedHashMap<String, TableInfo.Column>();
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key counting from 1 (0 for columns outside it) and default value, null for every
                // column here. userId is NOT NULL at key position 1, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL.
                _columnsUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
                _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUsers.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("analyticsId", new TableInfo.Column("analyticsId", "TEXT", false, 0, null, 1));
                // timestamp is the only non-key column with the NOT NULL flag set, in line with
                // its CREATE statement.
                _columnsUsers.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("kindleName", new TableInfo.Column("kindleName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
                _columnsUsers.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
                _columnsUsers.put("facebookName", new TableInfo.Column("facebookName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("loyal", new TableInfo.Column("loyal", "INTEGER", false, 0, null, 1));
                // users has no foreign keys and no indexes, so both expected sets stay empty.
                final Set<TableInfo.ForeignKey> _foreignKeysUsers = new LinkedHashSet<TableInfo.ForeignKey>();
                final Set<TableInfo.Index> _indicesUsers = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                // read queries the live table's columns, foreign keys and indexes through the
                // connection; for a table that is missing, the result has no columns and so never
                // equals the expected description.
                final TableInfo _existingUsers = TableInfo.Companion.read(connection, "users");
                // The message holds the table name, the entity class in parentheses, and the
                // expected and found descriptions, so the differing column, key or index can be
                // found by comparing the two.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new RoomOpenDelegate.ValidationResult(false, "users(com.valnotra.reader.data.model.user.UserEntity).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers);
                }
                // user_settings: two required ids and thirteen nullable setting columns, one
                // foreign key and one unique index.
                final Map<String, TableInfo.Column> _columnsUserSettings = new LinkedHashMap<String, TableInfo.Column>();
                _columnsUserSettings.put("userSettingsId", new TableInfo.Column("userSettingsId", "INTEGER", true, 1, null, 1));
                _columnsUserSettings.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsUserSettings.put("systemThemeType", new TableInfo.Column("systemThemeType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("appThemeType", new TableInfo.Column("appThemeType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("themeHighContrastColor", new TableInfo.Column("themeHighContrastColor", "INTEGER", false, 0, null, 1));
                _columnsUserSettings.put("einkOptimizationMode", new TableInfo.Column("einkOptimizationMode", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("lastReviewPromptAt", new TableInfo.Column("lastReviewPromptAt", "INTEGER", false, 0, null, 1));
                _columnsUserSettings.put("booksListType", new TableInfo.Column("booksListType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("booksSortType", new TableInfo.Column("booksSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("bookHighlightsSortType", new TableInfo.Column("bookHighlightsSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("seriesSortType", new TableInfo.Column("seriesSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("volumeKeysMode", new TableInfo.Column("volumeKeysMode", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("voices", new TableInfo.Column("voices", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("dictionary", new TableInfo.Column("dictionary", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("translate", new TableInfo.Column("translate", "TEXT", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysUserSettings = new LinkedHashSet<TableInfo.ForeignKey>();
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. CASCADE here has to
                // match ON DELETE CASCADE in the CREATE statement.
                _foreignKeysUserSettings.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesUserSettings = new LinkedHashSet<TableInfo.Index>();
                // Index arguments are name, unique flag, columns and sort orders. The name must
                // equal the one in CREATE INDEX exactly, since an index with another name compares
                // unequal.
                _indicesUserSettings.add(new TableInfo.Index("index_user_settings_userId", true, CollectionsKt.listOf("userId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoUserSettings = new TableInfo("user_settings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
                final TableInfo _existingUserSettings = TableInfo.Companion.read(connection, "user_settings");
                // A mismatch in user_settings stops validation here, so users having passed is all
                // the result tells about earlier tables.
                if (!_infoUserSettings.equals(_existingUserSettings)) {
                    return new RoomOpenDelegate.ValidationResult(false, "user_settings(com.valnotra.reader.data.model.user.UserSettingsEntity).\n Expected:\n" + _infoUserSettings + "\n Found:\n" + _existingUserSettings);
                }
                // books: 39 columns, of which bookId, userId, contentUnitsCount, bookStatus and
                // syncStatus carry the NOT NULL flag.
                final Map<String, TableInfo.Column> _columnsBooks = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBooks.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("uploadId", new TableInfo.Column("uploadId", "TEXT", false, 0, null, 1));
                _columnsBooks.put("uploadKey", new TableInfo.Column("uploadKey", "TEXT", false, 0, null, 1));
                _columnsBooks.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                _columnsBooks.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("authors", new TableInfo.Column("authors", "TEXT", false, 0, null, 1));
                _columnsBooks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBooks.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                _columnsBooks.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsBooks.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
                _columnsBooks.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
                _columnsBooks.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsBooks.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
                // contentUnitsCount, bookStatus and syncStatus are the required non-key columns.
                // Flipping any of these flags without changing the SQL, or the other way round,
                // fails validation for books.
                _columnsBooks.put("contentUnitsCount", new TableInfo.Column("contentUnitsCount", "INTEGER", true, 0, null, 1));
                _columnsBooks.put("bookStatus", new TableInfo.Column("bookStatus", "TEXT", true, 0, null, 1));
                _columnsBooks.put("lastSyncAt", new TableInfo.Column("lastSyncAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("uploadStatusCode", new TableInfo.Column("uploadStatusCode", "TEXT", false, 0, null, 1));
                _columnsBooks.put("uploadStatusMessage", new TableInfo.Column("uploadStatusMessage", "TEXT", false, 0, null, 1));
                _columnsBooks.put("migratedDrmFlag", new TableInfo.Column("migratedDrmFlag", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("lastReadAt", new TableInfo.Column("lastReadAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("coverFilePath", new TableInfo.Column("coverFilePath", "TEXT", false, 0, null, 1));
                _columnsBooks.put("digest", new TableInfo.Column("digest", "TEXT", false, 0, null, 1));
                _columnsBooks.put("listTypes", new TableInfo.Column("listTypes", "TEXT", false, 0, null, 1));
                _columnsBooks.put("enhancementType", new TableInfo.Column("enhancementType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                _columnsBooks.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                _columnsBooks.put("publishedTime", new TableInfo.Column("publishedTime", "TEXT", false, 0, null, 1));
                _columnsBooks.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, 1));
                _columnsBooks.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooks = new LinkedHashSet<TableInfo.ForeignKey>();
                // NO ACTION for both delete and update on books.userId, matching the CREATE
                // statement.
                _foreignKeysBooks.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBooks = new LinkedHashSet<TableInfo.Index>();
                // Both books indexes, the plain (userId, bookId) one and the unique path one, with
                // one ASC entry per indexed column.
                _indicesBooks.add(new TableInfo.Index("index_books_userId_bookId", false, CollectionsKt.listOf("userId", "bookId"), CollectionsKt.listOf("ASC", "ASC")));
                _indicesBooks.add(new TableInfo.Index("index_books_path", true, CollectionsKt.listOf("path"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
                final TableInfo _existingBooks = TableInfo.Companion.read(connection, "books");
                if (!_infoBooks.equals(_existingBooks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books(com.valnotra.reader.data.model.book.BookEntity).\n Expected:\n" + _infoBooks + "\n Found:\n" + _existingBooks);
                }
                // books_positions: nine columns, key position 1 on bookId, no indexes.
                final Map<String, TableInfo.Column> _columnsBooksPositions = new LinkedHashMap<String, TableInfo.Column>();
                // bookId is the whole primary key here, at position 1, as well as the foreign key
                // to books.
                _columnsBooksPositions.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooksPositions.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksPositions.put("positionInChapter", new TableInfo.Column("positionInChapter", "REAL", true, 0, null, 1));
                _columnsBooksPositions.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsBooksPositions.put("percentage", new TableInfo.Column("percentage", "REAL", false, 0, null, 1));
                _columnsBooksPositions.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
                _columnsBooksPositions.put("mediaOverlayRefId", new TableInfo.Column("mediaOverlayRefId", "TEXT", false, 0, null, 1));
                _columnsBooksPositions.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
                _columnsBooksPositions.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksPositions = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksPositions.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                // No index set entries: the primary key on bookId already serves lookups by book,
                // and the CREATE statements declare no extra index for this table.
                final Set<TableInfo.Index> _indicesBooksPositions = new LinkedHashSet<TableInfo.Index>();
                final TableInfo _infoBooksPositions = new TableInfo("books_positions", _columnsBooksPositions, _foreignKeysBooksPositions, _indicesBooksPositions);
                final TableInfo _existingBooksPositions = TableInfo.Companion.read(connection, "books_positions");
                if (!_infoBooksPositions.equals(_existingBooksPositions)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_positions(com.valnotra.reader.data.model.book.BookPositionEntity).\n Expected:\n" + _infoBooksPositions + "\n Found:\n" + _existingBooksPositions);
                }
                // book_settings: only the id and bookId, a cascading key to books and the unique
                // bookId index.
                final Map<String, TableInfo.Column> _columnsBookSettings = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookSettings.put("bookSettingsId", new TableInfo.Column("bookSettingsId", "INTEGER", true, 1, null, 1));
                _columnsBookSettings.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookSettings = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookSettings.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesBookSettings = new LinkedHashSet<TableInfo.Index>();
                _indicesBookSettings.add(new TableInfo.Index("index_book_settings_bookId", true, CollectionsKt.listOf("bookId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBookSettings = new TableInfo("book_settings", _columnsBookSettings, _foreignKeysBookSettings, _indicesBookSettings);
                final TableInfo _existingBookSettings = TableInfo.Companion.read(connection, "book_settings");
                if (!_infoBookSettings.equals(_existingBookSettings)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book_settings(com.valnotra.reader.data.model.book.BookSettingsEntity).\n Expected:\n" + _infoBookSettings + "\n Found:\n" + _existingBookSettings);
                }
                // book_font: six required columns, a cascading key to users and two indexes.
                final Map<String, TableInfo.Column> _columnsBookFont = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookFont.put("bookFontId", new TableInfo.Column("bookFontId", "INTEGER", true, 1, null, 1));
                _columnsBookFont.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBookFont.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookFont = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookFont.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBookFont = new LinkedHashSet<TableInfo.Index>();
                _indicesBookFont.add(new TableInfo.Index("index_book_font_userId", false, CollectionsKt.listOf("userId"), CollectionsKt.listOf("ASC")));
                // Three columns and three ASC orders, in the same order as the CREATE INDEX
                // statement for the unique font index.
                _indicesBookFont.add(new TableInfo.Index("index_book_font_userId_fontFamily_style", true, CollectionsKt.listOf("userId", "fontFamily", "style"), CollectionsKt.listOf("ASC", "ASC", "ASC")));
                final TableInfo _infoBookFont = new TableInfo("book_font", _columnsBookFont, _foreignKeysBookFont, _indicesBookFont);
                final TableInfo _existingBookFont = TableInfo.Companion.read(connection, "book_font");
                if (!_infoBookFont.equals(_existingBookFont)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book_font(com.valnotra.reader.data.model.book.BookFontEntity).\n Expected:\n" + _infoBookFont + "\n Found:\n" + _existingBookFont);
                }
                // books_highlights: 27 columns, two foreign keys and two indexes.
                final Map<String, TableInfo.Column> _columnsBooksHighlights = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBooksHighlights.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 1, null, 1));
                _columnsBooksHighlights.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("quote", new TableInfo.Column("quote", "TEXT", true, 0, null, 1));
                _columnsBooksHighlights.put("quoteHtml", new TableInfo.Column("quoteHtml", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("startOffset", new TableInfo.Column("startOffset", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("endOffset", new TableInfo.Column("endOffset", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteUrl", new TableInfo.Column("quoteUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("startX", new TableInfo.Column("startX", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("endX", new TableInfo.Column("endX", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("startY", new TableInfo.Column("startY", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("endY", new TableInfo.Column("endY", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("chapterPath", new TableInfo.Column("chapterPath", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("positionPercentage", new TableInfo.Column("positionPercentage", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageUrl", new TableInfo.Column("quoteImageUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageWidth", new TableInfo.Column("quoteImageWidth", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageHeight", new TableInfo.Column("quoteImageHeight", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksHighlights = new LinkedHashSet<TableInfo.ForeignKey>();
                // The users key is NO ACTION while the books key below is CASCADE, in the same
                // order as the CREATE statement lists them.
                _foreignKeysBooksHighlights.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                _foreignKeysBooksHighlights.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesBooksHighlights = new LinkedHashSet<TableInfo.Index>();
                _indicesBooksHighlights.add(new TableInfo.Index("index_books_highlights_userId_bookId", false, CollectionsKt.listOf("userId", "bookId"), CollectionsKt.listOf("ASC", "ASC")));
                // Seven columns in index order with ASC for each; the count and order of both
                // lists must agree with the CREATE INDEX statement.
                _indicesBooksHighlights.add(new TableInfo.Index("index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY", true, CollectionsKt.listOf("chapterIndex", "startOffset", "endOffset", "startX", "endX", "startY", "endY"), CollectionsKt.listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoBooksHighlights = new TableInfo("books_highlights", _columnsBooksHighlights, _foreignKeysBooksHighlights, _indicesBooksHighlights);
                final TableInfo _existingBooksHighlights = TableInfo.Companion.read(connection, "books_highlights");
                if (!_infoBooksHighlights.equals(_existingBooksHighlights)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_highlights(com.valnotra.reader.data.model.book.BookHighlightEntity).\n Expected:\n" + _infoBooksHighlights + "\n Found:\n" + _existingBooksHighlights);
                }
                // book_highlights_colors: four required columns, a NO ACTION key to users and the
                // unique (userId, color) index.
                final Map<String, TableInfo.Column> _columnsBookHighlightsColors = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookHighlightsColors.put("highlightColorId", new TableInfo.Column("highlightColorId", "INTEGER", true, 1, null, 1));
                _columnsBookHighlightsColors.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBookHighlightsColors.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsBookHighlightsColors.put("usedAt", new TableInfo.Column("usedAt", "INTEGER", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookHighlightsColors = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookHighlightsColors.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBookHighlightsColors = new LinkedHashSet<TableInfo.Index>();
                _indicesBookHighlightsColors.add(new TableInfo.Index("index_book_highlights_colors_userId_color", true, CollectionsKt.listOf("userId", "color"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoBookHighlightsColors = new TableInfo("book_highlights_colors", _columnsBookHighlightsColors, _foreignKeysBookHighlightsColors, _indicesBookHighlightsColors);
                final TableInfo _existingBookHighlightsColors = TableInfo.Companion.read(connection, "book_highlights_colors");
                if (!_infoBookHighlightsColors.equals(_existingBookHighlightsColors)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book_highlights_colors(com.valnotra.reader.data.model.book.BookHighlightColorEntity).\n Expected:\n" + _infoBookHighlightsColors + "\n Found:\n" + _existingBookHighlightsColors);
                }
                // books_highlights_tags: three required columns and two indexes, the unique one on
                // name alone.
                final Map<String, TableInfo.Column> _columnsBooksHighlightsTags = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBooksHighlightsTags.put("bookHighlightTagId", new TableInfo.Column("bookHighlightTagId", "INTEGER", true, 1, null, 1));
                _columnsBooksHighlightsTags.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlightsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksHighlightsTags = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksHighlightsTags.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBooksHighlightsTags = new LinkedHashSet<TableInfo.Index>();
                _indicesBooksHighlightsTags.add(new TableInfo.Index("index_books_highlights_tags_bookHighlightTagId_userId", false, CollectionsKt.listOf("bookHighlightTagId", "userId"), CollectionsKt.listOf("ASC", "ASC")));
                _indicesBooksHighlightsTags.add(new TableInfo.Index("index_books_highlights_tags_name", true, CollectionsKt.listOf("name"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBooksHighlightsTags = new TableInfo("books_highlights_tags", _columnsBooksHighlightsTags, _foreignKeysBooksHighlightsTags, _indicesBooksHighlightsTags);
                final TableInfo _existingBooksHighlightsTags = TableInfo.Companion.read(connection, "books_highlights_tags");
                if (!_infoBooksHighlightsTags.equals(_existingBooksHighlightsTags)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_highlights_tags(com.valnotra.reader.data.model.book.BookHighlightTagEntity).\n Expected:\n" + _infoBooksHighlightsTags + "\n Found:\n" + _existingBooksHighlightsTags);
                }
                // books_bookmarks: eight columns, keys to users and books, and two indexes.
                final Map<String, TableInfo.Column> _columnsBooksBookmarks = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBooksBookmarks.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
                _columnsBooksBookmarks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooksBookmarks.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, 1));
                _columnsBooksBookmarks.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("positionInChapter", new TableInfo.Column("positionInChapter", "REAL", false, 0, null, 1));
                _columnsBooksBookmarks.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksBookmarks = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksBookmarks.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                _foreignKeysBooksBookmarks.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesBooksBookmarks = new LinkedHashSet<TableInfo.Index>();
                _indicesBooksBookmarks.add(new TableInfo.Index("index_books_bookmarks_userId_bookId", false, CollectionsKt.listOf("userId", "bookId"), CollectionsKt.listOf("ASC", "ASC")));
                // The unique index pairs chapterIndex with the nullable positionInChapter, as in
                // the CREATE statement.
                _indicesBooksBookmarks.add(new TableInfo.Index("index_books_bookmarks_chapterIndex_positionInChapter", true, CollectionsKt.listOf("chapterIndex", "positionInChapter"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoBooksBookmarks = new TableInfo("books_bookmarks", _columnsBooksBookmarks, _foreignKeysBooksBookmarks, _indicesBooksBookmarks);
                final TableInfo _existingBooksBookmarks = TableInfo.Companion.read(connection, "books_bookmarks");
                if (!_infoBooksBookmarks.equals(_existingBooksBookmarks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_bookmarks(com.valnotra.reader.data.model.book.BookBookmarkEntity).\n Expected:\n" + _infoBooksBookmarks + "\n Found:\n" + _existingBooksBookmarks);
                }
                // books_reading_times: four required columns, three of them forming the key.
                final Map<String, TableInfo.Column> _columnsBooksReadingTimes = new LinkedHashMap<String, TableInfo.Column>();
                // Primary key positions 1, 2 and 3 on userId, bookId and syncStatus reproduce
                // PRIMARY KEY(userId, bookId, syncStatus); readingTime at position 0 lies outside
                // the key. Swapping two positions would describe a different key and fail
                // validation.
                _columnsBooksReadingTimes.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsBooksReadingTimes.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                _columnsBooksReadingTimes.put("readingTime", new TableInfo.Column("readingTime", "INTEGER", true, 0, null, 1));
                _columnsBooksReadingTimes.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 3, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksReadingTimes = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksReadingTimes.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                _foreignKeysBooksReadingTimes.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesBooksReadingTimes = new LinkedHashSet<TableInfo.Index>();
                // Three single-column indexes, one per key column, all non-unique.
                _indicesBooksReadingTimes.add(new TableInfo.Index("index_books_reading_times_userId", false, CollectionsKt.listOf("userId"), CollectionsKt.listOf("ASC")));
                _indicesBooksReadingTimes.add(new TableInfo.Index("index_books_reading_times_bookId", false, CollectionsKt.listOf("bookId"), CollectionsKt.listOf("ASC")));
                _indicesBooksReadingTimes.add(new TableInfo.Index("index_books_reading_times_syncStatus", false, CollectionsKt.listOf("syncStatus"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBooksReadingTimes = new TableInfo("books_reading_times", _columnsBooksReadingTimes, _foreignKeysBooksReadingTimes, _indicesBooksReadingTimes);
                final TableInfo _existingBooksReadingTimes = TableInfo.Companion.read(connection, "books_reading_times");
                if (!_infoBooksReadingTimes.equals(_existingBooksReadingTimes)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_reading_times(com.valnotra.reader.data.model.book.BookReadingTimeEntity).\n Expected:\n" + _infoBooksReadingTimes + "\n Found:\n" + _existingBooksReadingTimes);
                }
                // book_categories: four required columns and two indexes.
                final Map<String, TableInfo.Column> _columnsBookCategories = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookCategories.put("bookCategoryId", new TableInfo.Column("bookCategoryId", "INTEGER", true, 1, null, 1));
                _columnsBookCategories.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBookCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsBookCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookCategories = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookCategories.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBookCategories = new LinkedHashSet<TableInfo.Index>();
                _indicesBookCategories.add(new TableInfo.Index("index_book_categories_categoryId_userId", false, CollectionsKt.listOf("categoryId", "userId"), CollectionsKt.listOf("ASC", "ASC")));
                // Unique on categoryId alone, matching the CREATE INDEX statement.
                _indicesBookCategories.add(new TableInfo.Index("index_book_categories_categoryId", true, CollectionsKt.listOf("categoryId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBookCategories = new TableInfo("book_categories", _columnsBookCategories, _foreignKeysBookCategories, _indicesBookCategories);
                final TableInfo _existingBookCategories = TableInfo.Companion.read(connection, "book_categories");
                if (!_infoBookCategories.equals(_existingBookCategories)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book_categories(com.valnotra.reader.data.model.book.BookCategoryEntity).\n Expected:\n" + _infoBookCategories + "\n Found:\n" + _existingBookCategories);
                }
                // book_tags: three required columns and two indexes, the unique one on name alone.
                final Map<String, TableInfo.Column> _columnsBookTags = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookTags.put("bookTagId", new TableInfo.Column("bookTagId", "INTEGER", true, 1, null, 1));
                _columnsBookTags.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBookTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookTags = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookTags.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBookTags = new LinkedHashSet<TableInfo.Index>();
                _indicesBookTags.add(new TableInfo.Index("index_book_tags_bookTagId_userId", false, CollectionsKt.listOf("bookTagId", "userId"), CollectionsKt.listOf("ASC", "ASC")));
                _indicesBookTags.add(new TableInfo.Index("index_book_tags_name", true, CollectionsKt.listOf("name"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBookTags = new TableInfo("book_tags", _columnsBookTags, _foreignKeysBookTags, _indicesBookTags);
                final TableInfo _existingBookTags = TableInfo.Companion.read(connection, "book_tags");
                if (!_infoBookTags.equals(_existingBookTags)) {
                    return new RoomOpenDelegate.ValidationResult(false, "book_tags(com.valnotra.reader.data.model.book.BookTagEntity).\n Expected:\n" + _infoBookTags + "\n Found:\n" + _existingBookTags);
                }
                // books_authors: three required columns and the unique (userId, name) index.
                final Map<String, TableInfo.Column> _columnsBooksAuthors = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBooksAuthors.put("bookAuthorId", new TableInfo.Column("bookAuthorId", "INTEGER", true, 1, null, 1));
                _columnsBooksAuthors.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksAuthors.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksAuthors = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksAuthors.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBooksAuthors = new LinkedHashSet<TableInfo.Index>();
                _indicesBooksAuthors.add(new TableInfo.Index("index_books_authors_userId_name", true, CollectionsKt.listOf("userId", "name"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoBooksAuthors = new TableInfo("books_authors", _columnsBooksAuthors, _foreignKeysBooksAuthors, _indicesBooksAuthors);
                final TableInfo _existingBooksAuthors = TableInfo.Companion.read(connection, "books_authors");
                if (!_infoBooksAuthors.equals(_existingBooksAuthors)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_authors(com.valnotra.reader.data.model.book.BookAuthorEntity).\n Expected:\n" + _infoBooksAuthors + "\n Found:\n" + _existingBooksAuthors);
                }
                // books_authors_ref: two required columns that together form the key, each with
                // its own cascading foreign key and index.
                final Map<String, TableInfo.Column> _columnsBooksAuthorsRef = new LinkedHashMap<String, TableInfo.Column>();
                // Positions 1 and 2 give the composite key (bookId, bookAuthorId).
                _columnsBooksAuthorsRef.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooksAuthorsRef.put("bookAuthorId", new TableInfo.Column("bookAuthorId", "INTEGER", true, 2, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBooksAuthorsRef = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBooksAuthorsRef.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                _foreignKeysBooksAuthorsRef.add(new TableInfo.ForeignKey("books_authors", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookAuthorId"), CollectionsKt.listOf("bookAuthorId")));
                final Set<TableInfo.Index> _indicesBooksAuthorsRef = new LinkedHashSet<TableInfo.Index>();
                _indicesBooksAuthorsRef.add(new TableInfo.Index("index_books_authors_ref_bookId", false, CollectionsKt.listOf("bookId"), CollectionsKt.listOf("ASC")));
                _indicesBooksAuthorsRef.add(new TableInfo.Index("index_books_authors_ref_bookAuthorId", false, CollectionsKt.listOf("bookAuthorId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBooksAuthorsRef = new TableInfo("books_authors_ref", _columnsBooksAuthorsRef, _foreignKeysBooksAuthorsRef, _indicesBooksAuthorsRef);
                final TableInfo _existingBooksAuthorsRef = TableInfo.Companion.read(connection, "books_authors_ref");
                if (!_infoBooksAuthorsRef.equals(_existingBooksAuthorsRef)) {
                    return new RoomOpenDelegate.ValidationResult(false, "books_authors_ref(com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity).\n Expected:\n" + _infoBooksAuthorsRef + "\n Found:\n" + _existingBooksAuthorsRef);
                }
                // bookshelves: seven columns, a NO ACTION key to users and one non-unique index.
                final Map<String, TableInfo.Column> _columnsBookshelves = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookshelves.put("bookshelfId", new TableInfo.Column("bookshelfId", "INTEGER", true, 1, null, 1));
                _columnsBookshelves.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsBookshelves.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsBookshelves.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBookshelves.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                _columnsBookshelves.put("smart", new TableInfo.Column("smart", "INTEGER", false, 0, null, 1));
                _columnsBookshelves.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookshelves = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookshelves.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesBookshelves = new LinkedHashSet<TableInfo.Index>();
                _indicesBookshelves.add(new TableInfo.Index("index_bookshelves_userId_bookshelfId", false, CollectionsKt.listOf("userId", "bookshelfId"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoBookshelves = new TableInfo("bookshelves", _columnsBookshelves, _foreignKeysBookshelves, _indicesBookshelves);
                final TableInfo _existingBookshelves = TableInfo.Companion.read(connection, "bookshelves");
                if (!_infoBookshelves.equals(_existingBookshelves)) {
                    return new RoomOpenDelegate.ValidationResult(false, "bookshelves(com.valnotra.reader.data.model.bookshelf.BookshelfEntity).\n Expected:\n" + _infoBookshelves + "\n Found:\n" + _existingBookshelves);
                }
                // bookshelves_books: composite key at positions 1 and 2, a required syncStatus and
                // cascading keys to both parents.
                final Map<String, TableInfo.Column> _columnsBookshelvesBooks = new LinkedHashMap<String, TableInfo.Column>();
                _columnsBookshelvesBooks.put("bookshelfId", new TableInfo.Column("bookshelfId", "INTEGER", true, 1, null, 1));
                _columnsBookshelvesBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                _columnsBookshelvesBooks.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysBookshelvesBooks = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysBookshelvesBooks.add(new TableInfo.ForeignKey("bookshelves", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookshelfId"), CollectionsKt.listOf("bookshelfId")));
                _foreignKeysBookshelvesBooks.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesBookshelvesBooks = new LinkedHashSet<TableInfo.Index>();
                _indicesBookshelvesBooks.add(new TableInfo.Index("index_bookshelves_books_bookshelfId", false, CollectionsKt.listOf("bookshelfId"), CollectionsKt.listOf("ASC")));
                _indicesBookshelvesBooks.add(new TableInfo.Index("index_bookshelves_books_bookId", false, CollectionsKt.listOf("bookId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoBookshelvesBooks = new TableInfo("bookshelves_books", _columnsBookshelvesBooks, _foreignKeysBookshelvesBooks, _indicesBookshelvesBooks);
                final TableInfo _existingBookshelvesBooks = TableInfo.Companion.read(connection, "bookshelves_books");
                if (!_infoBookshelvesBooks.equals(_existingBookshelvesBooks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "bookshelves_books(com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity).\n Expected:\n" + _infoBookshelvesBooks + "\n Found:\n" + _existingBookshelvesBooks);
                }
                // series: seven columns, a NO ACTION key to users and one non-unique index.
                final Map<String, TableInfo.Column> _columnsSeries = new LinkedHashMap<String, TableInfo.Column>();
                _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                _columnsSeries.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsSeries.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsSeries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSeries.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                _columnsSeries.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
                _columnsSeries.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysSeries = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysSeries.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesSeries = new LinkedHashSet<TableInfo.Index>();
                _indicesSeries.add(new TableInfo.Index("index_series_userId_seriesId", false, CollectionsKt.listOf("userId", "seriesId"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
                final TableInfo _existingSeries = TableInfo.Companion.read(connection, "series");
                if (!_infoSeries.equals(_existingSeries)) {
                    return new RoomOpenDelegate.ValidationResult(false, "series(com.valnotra.reader.data.model.series.SeriesEntity).\n Expected:\n" + _infoSeries + "\n Found:\n" + _existingSeries);
                }
                // series_books: composite key (seriesId, bookId), required indexx and syncStatus,
                // and cascading keys to both parents.
                final Map<String, TableInfo.Column> _columnsSeriesBooks = new LinkedHashMap<String, TableInfo.Column>();
                _columnsSeriesBooks.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                _columnsSeriesBooks.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                // indexx is a required INTEGER outside the key, as declared in the table.
                _columnsSeriesBooks.put("indexx", new TableInfo.Column("indexx", "INTEGER", true, 0, null, 1));
                _columnsSeriesBooks.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysSeriesBooks = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysSeriesBooks.add(new TableInfo.ForeignKey("series", "CASCADE", "NO ACTION", CollectionsKt.listOf("seriesId"), CollectionsKt.listOf("seriesId")));
                _foreignKeysSeriesBooks.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", CollectionsKt.listOf("bookId"), CollectionsKt.listOf("bookId")));
                final Set<TableInfo.Index> _indicesSeriesBooks = new LinkedHashSet<TableInfo.Index>();
                _indicesSeriesBooks.add(new TableInfo.Index("index_series_books_seriesId", false, CollectionsKt.listOf("seriesId"), CollectionsKt.listOf("ASC")));
                _indicesSeriesBooks.add(new TableInfo.Index("index_series_books_bookId", false, CollectionsKt.listOf("bookId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoSeriesBooks = new TableInfo("series_books", _columnsSeriesBooks, _foreignKeysSeriesBooks, _indicesSeriesBooks);
                final TableInfo _existingSeriesBooks = TableInfo.Companion.read(connection, "series_books");
                if (!_infoSeriesBooks.equals(_existingSeriesBooks)) {
                    return new RoomOpenDelegate.ValidationResult(false, "series_books(com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity).\n Expected:\n" + _infoSeriesBooks + "\n Found:\n" + _existingSeriesBooks);
                }
                // readers: four columns, keys to users and reader_settings, and the unique
                // (userId, type) index.
                final Map<String, TableInfo.Column> _columnsReaders = new LinkedHashMap<String, TableInfo.Column>();
                _columnsReaders.put("readerId", new TableInfo.Column("readerId", "INTEGER", true, 1, null, 1));
                _columnsReaders.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsReaders.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // readerSettingsId is the only nullable column of readers.
                _columnsReaders.put("readerSettingsId", new TableInfo.Column("readerSettingsId", "INTEGER", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysReaders = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysReaders.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                // The reader_settings key uses NO ACTION for delete, unlike the users key above,
                // which cascades.
                _foreignKeysReaders.add(new TableInfo.ForeignKey("reader_settings", "NO ACTION", "NO ACTION", CollectionsKt.listOf("readerSettingsId"), CollectionsKt.listOf("readerSettingsId")));
                final Set<TableInfo.Index> _indicesReaders = new LinkedHashSet<TableInfo.Index>();
                _indicesReaders.add(new TableInfo.Index("index_readers_userId_type", true, CollectionsKt.listOf("userId", "type"), CollectionsKt.listOf("ASC", "ASC")));
                final TableInfo _infoReaders = new TableInfo("readers", _columnsReaders, _foreignKeysReaders, _indicesReaders);
                final TableInfo _existingReaders = TableInfo.Companion.read(connection, "readers");
                if (!_infoReaders.equals(_existingReaders)) {
                    return new RoomOpenDelegate.ValidationResult(false, "readers(com.valnotra.reader.data.model.reader.ReaderEntity).\n Expected:\n" + _infoReaders + "\n Found:\n" + _existingReaders);
                }
                // reader_settings: 29 columns, of which only the id and userId are required, a
                // cascading key to users and one index.
                final Map<String, TableInfo.Column> _columnsReaderSettings = new LinkedHashMap<String, TableInfo.Column>();
                _columnsReaderSettings.put("readerSettingsId", new TableInfo.Column("readerSettingsId", "INTEGER", true, 1, null, 1));
                _columnsReaderSettings.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsReaderSettings.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("fontStyle", new TableInfo.Column("fontStyle", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("viewDirection", new TableInfo.Column("viewDirection", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("viewMode", new TableInfo.Column("viewMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("columnMode", new TableInfo.Column("columnMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("lineHeight", new TableInfo.Column("lineHeight", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("scaleFactor", new TableInfo.Column("scaleFactor", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("themeType", new TableInfo.Column("themeType", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeBackgroundColor", new TableInfo.Column("themeBackgroundColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeItemsColor", new TableInfo.Column("themeItemsColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeLinkColor", new TableInfo.Column("themeLinkColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("animationMode", new TableInfo.Column("animationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("verticalMargin", new TableInfo.Column("verticalMargin", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("horizontalMargin", new TableInfo.Column("horizontalMargin", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("orientationMode", new TableInfo.Column("orientationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("textAlignment", new TableInfo.Column("textAlignment", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("audioRate", new TableInfo.Column("audioRate", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("mediaOverlayAutoplayMode", new TableInfo.Column("mediaOverlayAutoplayMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("ttsMode", new TableInfo.Column("ttsMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("hyphenationMode", new TableInfo.Column("hyphenationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("paragraphSpacing", new TableInfo.Column("paragraphSpacing", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("tapZones", new TableInfo.Column("tapZones", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                // syncStatus is nullable here, unlike in the other tables that carry it.
                _columnsReaderSettings.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysReaderSettings = new LinkedHashSet<TableInfo.ForeignKey>();
                _foreignKeysReaderSettings.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", CollectionsKt.listOf("userId"), CollectionsKt.listOf("userId")));
                final Set<TableInfo.Index> _indicesReaderSettings = new LinkedHashSet<TableInfo.Index>();
                _indicesReaderSettings.add(new TableInfo.Index("index_reader_settings_userId", false, CollectionsKt.listOf("userId"), CollectionsKt.listOf("ASC")));
                final TableInfo _infoReaderSettings = new TableInfo("reader_settings", _columnsReaderSettings, _foreignKeysReaderSettings, _indicesReaderSettings);
                final TableInfo _existingReaderSettings = TableInfo.Companion.read(connection, "reader_settings");
                if (!_infoReaderSettings.equals(_existingReaderSettings)) {
                    return new RoomOpenDelegate.ValidationResult(false, "reader_settings(com.valnotra.reader.data.model.reader.ReaderSettingsEntity).\n Expected:\n" + _infoReaderSettings + "\n Found:\n" + _existingReaderSettings);
                }
                // Reached only after all 21 comparisons succeed; the null message means there is
                // no error to report.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }

            // Called after migrations finish; nothing runs besides the null check.
            @Override
            public final void onPostMigrate(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
            }

            // Called after a new database has been created; nothing runs besides the null check.
            @Override
            public final void onCreate(final SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "");
            }
        };
    }

    /**
     * Lists every app table whose changes observers can follow. Both maps are empty: no table has
     * a shadow table and no view maps onto tables. Registering an observer for a table missing
     * from this list fails, so a new table must be added here as well.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
        final Map<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
        return new InvalidationTracker((RoomDatabase)this, shadowTablesMap, viewTables, "users", "user_settings", "books", "books_positions", "book_settings", "book_font", "books_highlights", "book_highlights_colors", "books_highlights_tags", "books_bookmarks", "books_reading_times", "book_categories", "book_tags", "books_authors", "books_authors_ref", "bookshelves", "bookshelves_books", "series", "series_books", "readers", "reader_settings");
    }

    /**
     * Deletes all rows from the 21 tables while keeping the tables, their indexes and
     * room_master_table.
     */
    @Override
    public final void clearAllTables() {
        // true marks that the schema has foreign keys; the base class then defers foreign key
        // checks until its transaction ends, so rows can be deleted in this listed order, users
        // first, without NO ACTION keys in books and other child tables failing partway through.
        super.performClear(true, "users", "user_settings", "books", "books_positions", "book_settings", "book_font", "books_highlights", "book_highlights_colors", "books_highlights_tags", "books_bookmarks", "books_reading_times", "book_categories", "book_tags", "books_authors", "books_authors_ref", "bookshelves", "bookshelves_books", "series", "series_books", "readers", "reader_settings");
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports through its
     * companion's getRequiredConverters. The base class uses the map to check that every converter
     * a DAO relies on was supplied. There are 21 entries, one per DAO.
     */
    @Override
    public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final Map<KClass<?>, List<KClass<?>>> map = new LinkedHashMap<KClass<?>, List<KClass<?>>>();
        // Keys are Kotlin classes from Reflection.getOrCreateKotlinClass because the map is keyed
        // by KClass; the LinkedHashMap keeps the DAOs in this order.
        map.put(Reflection.getOrCreateKotlinClass(UserDao.class), UserDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(UserSettingsDao.class), UserSettingsDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookDao.class), BookDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookPositionDao.class), BookPositionDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookSettingsDao.class), BookSettingsDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookFontDao.class), BookFontDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookHighlightDao.class), BookHighlightDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookHighlightColorDao.class), BookHighlightColorDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookHighlightTagDao.class), BookHighlightTagDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookBookmarkDao.class), BookBookmarkDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookReadingTimeDao.class), BookReadingTimeDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookCategoryDao.class), BookCategoryDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookTagDao.class), BookTagDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookAuthorDao.class), BookAuthorDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookAuthorCrossRefDao.class), BookAuthorCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookshelfDao.class), BookshelfDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class), BookshelfBookCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(SeriesDao.class), SeriesDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(SeriesBookCrossRefDao.class), SeriesBookCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(ReaderDao.class), ReaderDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(ReaderSettingsDao.class), ReaderSettingsDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    /**
     * Returns an empty set: no auto-migration needs a spec class.
     */
    @Override
    public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<KClass<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list, so no automatic migration comes from here; moving an existing file to
     * version 89 depends on migrations supplied to the database builder. The argument is still
     * checked for null first.
     */
    @Override
    public final List<Migration> createAutoMigrations(final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "");
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * The first call runs the factory from the constructor and builds the DAO; every later call
     * returns that same instance without building another.
     */
    @Override
    public final UserDao userDao() {
        return this._userDao.getValue();
    }

    /**
     * Same lazy pattern as userDao, for the user settings DAO.
     */
    @Override
    public final UserSettingsDao userSettingsDao() {
        return this._userSettingsDao.getValue();
    }

    /**
     * Returns the shared books DAO, building it on the first call only.
     */
    @Override
    public final BookDao bookDao() {
        return this._bookDao.getValue();
    }

    /**
     * Returns the shared book position DAO, built on the first call.
     */
    @Override
    public final BookPositionDao bookPositionDao() {
        return this._bookPositionDao.getValue();
    }

    @Override
    public final BookSettingsDao bookSettingsDao() {
        return this._bookSettingsDao.getValue();
    }

    @Override
    public final BookFontDao bookFontDao() {
        return this._bookFontDao.getValue();
    }

    /**
     * Returns the shared highlight DAO, built on the first call.
     */
    @Override
    public final BookHighlightDao bookHighlightDao() {
        return this._bookHighlightDao.getValue();
    }

    @Override
    public final BookHighlightColorDao bookHighlightColorDao() {
        return this._bookHighlightColorDao.getValue();
    }

    @Override
    public final BookHighlightTagDao bookHighlightTagDao() {
        return this._bookHighlightTagDao.getValue();
    }

    @Override
    public final BookBookmarkDao bookBookmarkDao() {
        return this._bookBookmarkDao.getValue();
    }

    /**
     * Returns the shared reading time DAO, built on the first call.
     */
    @Override
    public final BookReadingTimeDao bookReadingTimeDao() {
        return this._bookReadingTimeDao.getValue();
    }

    @Override
    public final BookCategoryDao bookCategoryDao() {
        return this._bookCategoryDao.getValue();
    }

    @Override
    public final BookTagDao bookTagDao() {
        return this._bookTagDao.getValue();
    }

    @Override
    public final BookAuthorDao bookAuthorDao() {
        return this._bookAuthorDao.getValue();
    }

    /**
     * Accessor name differs from its type: it returns the BookAuthorCrossRefDao instance held in
     * _bookAuthorCrossRefDao.
     */
    @Override
    public final BookAuthorCrossRefDao bookAuthorRefDao() {
        return this._bookAuthorCrossRefDao.getValue();
    }

    @Override
    public final BookshelfDao bookshelfDao() {
        return this._bookshelfDao.getValue();
    }

    /**
     * Returns the BookshelfBookCrossRefDao instance held in _bookshelfBookCrossRefDao, despite the
     * shorter accessor name.
     */
    @Override
    public final BookshelfBookCrossRefDao bookshelfBookDao() {
        return this._bookshelfBookCrossRefDao.getValue();
    }

    @Override
    public final SeriesDao seriesDao() {
        return this._seriesDao.getValue();
    }

    /**
     * Returns the SeriesBookCrossRefDao instance held in _seriesBookCrossRefDao, despite the
     * shorter accessor name.
     */
    @Override
    public final SeriesBookCrossRefDao seriesBookDao() {
        return this._seriesBookCrossRefDao.getValue();
    }

    /**
     * Returns the shared reader DAO, built on the first call.
     */
    @Override
    public final ReaderDao readerDao() {
        return this._readerDao.getValue();
    }

    /**
     * Returns the shared reader settings DAO, built on the first call.
     */
    @Override
    public final ReaderSettingsDao readerSettingsDao() {
        return this._readerSettingsDao.getValue();
    }
}
