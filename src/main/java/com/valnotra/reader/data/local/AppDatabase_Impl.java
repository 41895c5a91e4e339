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

import o.BaseDatabase;
import o.ChangeTracker;
import o.Checks;
import o.ClassKeys;
import o.ClassRef;
import o.DbConnection;
import o.DbUtil;
import o.Factory;
import o.LazyValue;
import o.ListUtils;
import o.MigrationSpec;
import o.OpenDelegate;
import o.SchemaMigration;
import o.SqlExecutor;
import o.TableSchema;

/**
 * Binds the 21 tables to their 21 DAOs. It creates and checks the schema, registers tables for
 * change tracking, and lists converter needs. Each DAO accessor returns a lazily built, shared
 * instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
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

    public AppDatabase_Impl() {
        // The lambdas capture this local, so each DAO receives this database. The factories are
        // handed to Lazy holders rather than called, so a DAO is built on first use instead of
        // during construction.
        final AppDatabase_Impl database = this;
        final Factory<UserDao> userDaoFactory = () -> new UserDao_Impl((BaseDatabase) database);
        // Each field holds a factory-backed Lazy. The DAO object exists only after the first call
        // to its accessor.
        this._userDao = (Lazy<UserDao>) new LazyValue<>(userDaoFactory);
        final Factory<UserSettingsDao> userSettingsDaoFactory = () -> new UserSettingsDao_Impl((BaseDatabase) database);
        this._userSettingsDao = (Lazy<UserSettingsDao>) new LazyValue<>(userSettingsDaoFactory);
        final Factory<BookDao> bookDaoFactory = () -> new BookDao_Impl((BaseDatabase) database);
        this._bookDao = (Lazy<BookDao>) new LazyValue<>(bookDaoFactory);
        final Factory<BookPositionDao> bookPositionDaoFactory = () -> new BookPositionDao_Impl((BaseDatabase) database);
        this._bookPositionDao = (Lazy<BookPositionDao>) new LazyValue<>(bookPositionDaoFactory);
        final Factory<BookSettingsDao> bookSettingsDaoFactory = () -> new BookSettingsDao_Impl((BaseDatabase) database);
        this._bookSettingsDao = (Lazy<BookSettingsDao>) new LazyValue<>(bookSettingsDaoFactory);
        final Factory<BookFontDao> bookFontDaoFactory = () -> new BookFontDao_Impl((BaseDatabase) database);
        this._bookFontDao = (Lazy<BookFontDao>) new LazyValue<>(bookFontDaoFactory);
        final Factory<BookHighlightDao> bookHighlightDaoFactory = () -> new BookHighlightDao_Impl((BaseDatabase) database);
        this._bookHighlightDao = (Lazy<BookHighlightDao>) new LazyValue<>(bookHighlightDaoFactory);
        final Factory<BookHighlightColorDao> bookHighlightColorDaoFactory = () -> new BookHighlightColorDao_Impl((BaseDatabase) database);
        this._bookHighlightColorDao = (Lazy<BookHighlightColorDao>) new LazyValue<>(bookHighlightColorDaoFactory);
        final Factory<BookHighlightTagDao> bookHighlightTagDaoFactory = () -> new BookHighlightTagDao_Impl((BaseDatabase) database);
        this._bookHighlightTagDao = (Lazy<BookHighlightTagDao>) new LazyValue<>(bookHighlightTagDaoFactory);
        final Factory<BookBookmarkDao> bookBookmarkDaoFactory = () -> new BookBookmarkDao_Impl((BaseDatabase) database);
        this._bookBookmarkDao = (Lazy<BookBookmarkDao>) new LazyValue<>(bookBookmarkDaoFactory);
        final Factory<BookReadingTimeDao> bookReadingTimeDaoFactory = () -> new BookReadingTimeDao_Impl((BaseDatabase) database);
        this._bookReadingTimeDao = (Lazy<BookReadingTimeDao>) new LazyValue<>(bookReadingTimeDaoFactory);
        final Factory<BookCategoryDao> bookCategoryDaoFactory = () -> new BookCategoryDao_Impl((BaseDatabase) database);
        this._bookCategoryDao = (Lazy<BookCategoryDao>) new LazyValue<>(bookCategoryDaoFactory);
        final Factory<BookTagDao> bookTagDaoFactory = () -> new BookTagDao_Impl((BaseDatabase) database);
        this._bookTagDao = (Lazy<BookTagDao>) new LazyValue<>(bookTagDaoFactory);
        final Factory<BookAuthorDao> bookAuthorDaoFactory = () -> new BookAuthorDao_Impl((BaseDatabase) database);
        this._bookAuthorDao = (Lazy<BookAuthorDao>) new LazyValue<>(bookAuthorDaoFactory);
        final Factory<BookAuthorCrossRefDao> bookAuthorCrossRefDaoFactory = () -> new BookAuthorCrossRefDao_Impl((BaseDatabase) database);
        this._bookAuthorCrossRefDao = (Lazy<BookAuthorCrossRefDao>) new LazyValue<>(bookAuthorCrossRefDaoFactory);
        final Factory<BookshelfDao> bookshelfDaoFactory = () -> new BookshelfDao_Impl((BaseDatabase) database);
        this._bookshelfDao = (Lazy<BookshelfDao>) new LazyValue<>(bookshelfDaoFactory);
        final Factory<BookshelfBookCrossRefDao> bookshelfBookCrossRefDaoFactory = () -> new BookshelfBookCrossRefDao_Impl((BaseDatabase) database);
        this._bookshelfBookCrossRefDao = (Lazy<BookshelfBookCrossRefDao>) new LazyValue<>(bookshelfBookCrossRefDaoFactory);
        final Factory<SeriesDao> seriesDaoFactory = () -> new SeriesDao_Impl((BaseDatabase) database);
        this._seriesDao = (Lazy<SeriesDao>) new LazyValue<>(seriesDaoFactory);
        final Factory<SeriesBookCrossRefDao> seriesBookCrossRefDaoFactory = () -> new SeriesBookCrossRefDao_Impl((BaseDatabase) database);
        this._seriesBookCrossRefDao = (Lazy<SeriesBookCrossRefDao>) new LazyValue<>(seriesBookCrossRefDaoFactory);
        final Factory<ReaderDao> readerDaoFactory = () -> new ReaderDao_Impl((BaseDatabase) database);
        this._readerDao = (Lazy<ReaderDao>) new LazyValue<>(readerDaoFactory);
        final Factory<ReaderSettingsDao> readerSettingsDaoFactory = () -> new ReaderSettingsDao_Impl((BaseDatabase) database);
        this._readerSettingsDao = (Lazy<ReaderSettingsDao>) new LazyValue<>(readerSettingsDaoFactory);
    }

    @Override
    protected final OpenDelegate createOpenDelegate() {
        // The first identity string here is the same text that createAllTables writes into
        // room_master_table. Keep the two equal, since one literal is repeated in two places and
        // nothing in this class derives one from the other. The other values passed here are used
        // as they stand.
        return (OpenDelegate)new OpenDelegate(89, "707e35178c11b9be417c48963caf530b", "ebef798dbce3948728d13199600bbf50") {
            @Override
            public final void createAllTables(final DbConnection connection) {
                // Rejects a null connection before any SQL runs. The other callbacks below open
                // with the same check.
                Checks.checkNotNullParameter(connection, "");
                // Every statement uses IF NOT EXISTS, so running this against a database that
                // already holds some of these tables skips them and creates only the missing ones.
                // A table that exists in an older shape is left untouched here. Only the full
                // comparison in onValidateSchema would catch it.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT, `birthDate` INTEGER, `bio` TEXT, `facebookName` TEXT, `loyal` INTEGER)");
                // At most one settings row per user, enforced by the unique userId index below.
                // The row is deleted together with its user.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `user_settings` (`userSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `systemThemeType` TEXT, `appThemeType` TEXT, `themeHighContrastColor` INTEGER, `einkOptimizationMode` TEXT, `lastReviewPromptAt` INTEGER, `booksListType` TEXT, `booksSortType` TEXT, `bookHighlightsSortType` TEXT, `seriesSortType` TEXT, `volumeKeysMode` TEXT, `voices` TEXT, `dictionary` TEXT, `translate` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique, so inserting a second settings row for a user already holding one
                // conflicts.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_settings_userId` ON `user_settings` (`userId`)");
                // The users key uses ON DELETE NO ACTION, so with foreign keys on, a user cannot
                // be deleted while any book still points at it. Deleting a book removes its
                // position, settings, highlights, bookmarks and reading-time rows. It also removes
                // its author, shelf and series link rows, because each of those declares ON DELETE
                // CASCADE on bookId.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `number` INTEGER, `downloadId` INTEGER, `uploadId` TEXT, `uploadKey` TEXT, `path` TEXT, `bookType` TEXT, `contentType` TEXT, `authors` TEXT, `title` TEXT, `summary` TEXT, `language` TEXT, `coverUrl` TEXT, `permissions` TEXT, `tags` TEXT, `categories` TEXT, `contentUnitsCount` INTEGER NOT NULL, `bookStatus` TEXT NOT NULL, `lastSyncAt` INTEGER, `addedAt` INTEGER, `expiresAt` INTEGER, `updatedAt` INTEGER, `progress` INTEGER, `uploadStatusCode` TEXT, `uploadStatusMessage` TEXT, `migratedDrmFlag` INTEGER, `lastReadAt` INTEGER, `size` INTEGER, `coverFilePath` TEXT, `digest` TEXT, `listTypes` TEXT, `enhancementType` TEXT, `source` TEXT, `syncStatus` TEXT NOT NULL, `publishedTime` TEXT, `publisherName` TEXT, `url` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_userId_bookId` ON `books` (`userId`, `bookId`)");
                // path is nullable, and SQLite treats NULLs as distinct in a unique index. Any
                // number of books may therefore have no path. Two books with the same non-null
                // path conflict.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_path` ON `books` (`path`)");
                // bookId is both the primary key and the foreign key, so each book has at most one
                // position row. A second write for the same book conflicts on the key rather than
                // adding another row. The position goes when the book is deleted.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_positions` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `percentage` REAL, `offset` INTEGER, `mediaOverlayRefId` TEXT, `cfi` TEXT, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Together with the unique bookId index below, each book holds at most one
                // settings row, removed with the book.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `book_settings` (`bookSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_settings_bookId` ON `book_settings` (`bookId`)");
                // Fonts are deleted with their user. The unique (userId, fontFamily, style) index
                // below forbids storing the same family and style twice for one user. The same
                // pair under two users is allowed.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `book_font` (`bookFontId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT NOT NULL, `style` TEXT NOT NULL, `filePath` TEXT NOT NULL, `extension` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_book_font_userId` ON `book_font` (`userId`)");
                // Both indexes lead with userId. The plain index above covers lookups by user
                // alone, while this one enforces the family-and-style rule.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_font_userId_fontFamily_style` ON `book_font` (`userId`, `fontFamily`, `style`)");
                // The users key is NO ACTION while the books key cascades. A user's highlights
                // must be gone before the user can be deleted, but deleting a book removes its
                // highlights.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_highlights` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `quoteHtml` TEXT, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER, `endOffset` INTEGER, `quoteUrl` TEXT, `startX` REAL, `endX` REAL, `startY` REAL, `endY` REAL, `chapterTitle` TEXT, `chapterPath` TEXT, `positionPercentage` REAL, `addedAt` INTEGER, `updatedAt` INTEGER, `shareUrl` TEXT, `color` TEXT, `tags` TEXT, `quoteImageUrl` TEXT, `quoteImageWidth` REAL, `quoteImageHeight` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");
                // This unique index spans the whole table, not one book or one user. Two
                // highlights with equal chapterIndex, offsets and coordinates conflict even when
                // they belong to different books. The offsets and coordinates are nullable, and a
                // NULL never equals anything in a unique index. A row with any of these six
                // columns null therefore never conflicts.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `startX`, `endX`, `startY`, `endY`)");
                // One row per user and color, from the unique index below. usedAt is not part of
                // it, so re-using a color has to update the existing row rather than insert a new
                // one.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_highlights_colors_userId_color` ON `book_highlights_colors` (`userId`, `color`)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_highlights_tags` (`bookHighlightTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_highlights_tags_bookHighlightTagId_userId` ON `books_highlights_tags` (`bookHighlightTagId`, `userId`)");
                // Tag names are unique across the whole table, not per user. Two users cannot both
                // hold a highlight tag with the same name.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_tags_name` ON `books_highlights_tags` (`name`)");
                // As with highlights, bookmarks block deletion of their user but are removed with
                // their book.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_bookmarks` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `externalId` INTEGER, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_bookmarks_userId_bookId` ON `books_bookmarks` (`userId`, `bookId`)");
                // Uniqueness here is across all bookmarks of all books and users, keyed only on
                // chapterIndex and positionInChapter. positionInChapter is nullable, so bookmarks
                // without a position never conflict with each other even in the same chapter.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_bookmarks_chapterIndex_positionInChapter` ON `books_bookmarks` (`chapterIndex`, `positionInChapter`)");
                // The primary key is (userId, bookId, syncStatus). The same user and book can hold
                // one row per distinct syncStatus value at the same time. A second write with the
                // same three values conflicts instead of adding a row. Each key column also gets
                // its own single-column index below.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_reading_times` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `readingTime` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`, `syncStatus`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_userId` ON `books_reading_times` (`userId`)");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_bookId` ON `books_reading_times` (`bookId`)");
                // syncStatus has its own index besides being the last key column. The primary key
                // index cannot serve lookups by syncStatus alone.
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_reading_times_syncStatus` ON `books_reading_times` (`syncStatus`)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `book_categories` (`bookCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_book_categories_categoryId_userId` ON `book_categories` (`categoryId`, `userId`)");
                // categoryId is unique across all users, so a category can be stored for only one
                // user at a time. The (categoryId, userId) index above therefore never holds two
                // rows with the same categoryId.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_categories_categoryId` ON `book_categories` (`categoryId`)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `book_tags` (`bookTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_book_tags_bookTagId_userId` ON `book_tags` (`bookTagId`, `userId`)");
                // As with highlight tags, book tag names are unique across all users, not per
                // user.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_tags_name` ON `book_tags` (`name`)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Unlike tags, author names are unique per user. Two users may each hold an author
                // with the same name, but one user cannot hold it twice.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)");
                // This is a join table. The key (bookId, bookAuthorId) forbids linking the same
                // author to the same book twice. Deleting either the book or the author removes
                // the link.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `books_authors_ref` (`bookId` INTEGER NOT NULL, `bookAuthorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `bookAuthorId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookAuthorId`) REFERENCES `books_authors`(`bookAuthorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Separate indexes on each side of the link let the cascades and lookups from
                // either book or author find rows without scanning.
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookId` ON `books_authors_ref` (`bookId`)");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookAuthorId` ON `books_authors_ref` (`bookAuthorId`)");
                // Shelves use NO ACTION towards users, so a user's shelves must be removed before
                // the user. Their link rows in bookshelves_books go with the shelf.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `smart` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
                // One link per shelf and book. syncStatus is outside the key, so a pair cannot
                // hold two rows with different statuses. Deleting either the shelf or the book
                // removes the link.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `bookshelves_books` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The key already starts with bookshelfId. The bookId index serves lookups and
                // cascades coming from the book side.
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookshelfId` ON `bookshelves_books` (`bookshelfId`)");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookId` ON `bookshelves_books` (`bookId`)");
                // Series use NO ACTION towards users, like shelves. Their rows in series_books are
                // removed with the series.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `title` TEXT NOT NULL, `creationToken` TEXT, `addedAt` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_series_userId_seriesId` ON `series` (`userId`, `seriesId`)");
                // One row per series and book. indexx is NOT NULL but not covered by any unique
                // index, so two books in the same series may carry the same indexx value.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `series_books` (`seriesId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `indexx` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `bookId`), FOREIGN KEY(`seriesId`) REFERENCES `series`(`seriesId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The bookId index below serves lookups and cascades from the book side. The key
                // only leads with seriesId.
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_series_books_seriesId` ON `series_books` (`seriesId`)");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_series_books_bookId` ON `series_books` (`bookId`)");
                // This foreign key points at reader_settings, which is created two statements
                // later. SQLite checks foreign keys only when rows change, not when tables are
                // created, so this order works. readerSettingsId is nullable with ON DELETE NO
                // ACTION, so a reader may have no settings row. A settings row still referenced by
                // a reader cannot be deleted while foreign keys are on.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `readers` (`readerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `readerSettingsId` INTEGER, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`readerSettingsId`) REFERENCES `reader_settings`(`readerSettingsId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // One reader per user and type. A second row with the same pair conflicts, while
                // the same type under another user is allowed.
                SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_readers_userId_type` ON `readers` (`userId`, `type`)");
                // Settings rows cascade with their user. A row still referenced from
                // readers.readerSettingsId blocks its own deletion through that other key.
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `reader_settings` (`readerSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT, `fontStyle` TEXT, `externalId` INTEGER, `name` TEXT, `viewDirection` TEXT, `viewMode` TEXT, `columnMode` TEXT, `lineHeight` REAL, `scaleFactor` REAL, `themeType` TEXT, `themeBackgroundColor` TEXT, `themeItemsColor` TEXT, `themeLinkColor` TEXT, `animationMode` TEXT, `verticalMargin` INTEGER, `horizontalMargin` INTEGER, `orientationMode` TEXT, `textAlignment` TEXT, `audioRate` REAL, `mediaOverlayAutoplayMode` TEXT, `ttsMode` TEXT, `hyphenationMode` TEXT, `paragraphSpacing` REAL, `tapZones` TEXT, `updatedAt` INTEGER, `syncStatus` TEXT, `creationToken` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlExecutor.execute(connection, "CREATE INDEX IF NOT EXISTS `index_reader_settings_userId` ON `reader_settings` (`userId`)");
                SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id together with INSERT OR REPLACE keeps exactly one row in
                // room_master_table. Running createAllTables again overwrites the stored identity
                // instead of adding a second row. The quoted string must stay equal to the first
                // string passed to the OpenDelegate constructor.
                SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '707e35178c11b9be417c48963caf530b')");
            }

            @Override
            public final void dropAllTables(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
                // Drops the same 21 tables that createAllTables creates. Their indexes go with
                // them, and room_master_table is not dropped here. A table added to
                // createAllTables needs a matching DROP line.
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `users`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `user_settings`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_positions`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `book_settings`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `book_font`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_highlights`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `book_highlights_colors`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_highlights_tags`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_bookmarks`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_reading_times`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `book_categories`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `book_tags`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_authors`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `books_authors_ref`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `bookshelves`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `bookshelves_books`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `series`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `series_books`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `readers`");
                SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `reader_settings`");
            }

            @Override
            public final void onOpen(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
                SqlExecutor.execute(connection, "PRAGMA foreign_keys = ON");
                // Change tracking is set up for this connection on every open, after foreign keys
                // are enabled, so observers are attached regardless of whether the file was just
                // created.
                AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public final void onPreMigrate(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
                // Runs before any migration step touches the tables. createAllTables declares no
                // full-text tables, so no such tables of its own are involved.
                DbUtil.dropFtsSyncTriggers(connection);
            }

            // Checks every table's expected shape against what the connection reports, in creation
            // order. It returns on the first mismatch with a message naming the table, its entity
            // class and both shapes. Only when all 21 tables match does it return a positive
            // result. The expected values below must mirror the CREATE statements in
            // createAllTables exactly, or a freshly created database would fail its own check.
            @Override
            public final OpenDelegate.SchemaCheckResult onValidateSchema(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
                final Map<String, TableSchema.ColumnInfo> _columnsUsers = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // ColumnInfo is used here as name, declared type, NOT NULL flag, and position in
                // the primary key (0 means not in the key), followed by two values that are the
                // same for every column. Example: userId is INTEGER, NOT NULL and the only key
                // column, giving "INTEGER", true, 1. timestamp is INTEGER NOT NULL and outside the
                // key, giving true, 0.
                _columnsUsers.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("externalId", new TableSchema.ColumnInfo("externalId", "TEXT", false, 0, null, 1));
                _columnsUsers.put("email", new TableSchema.ColumnInfo("email", "TEXT", false, 0, null, 1));
                _columnsUsers.put("fullName", new TableSchema.ColumnInfo("fullName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("analyticsId", new TableSchema.ColumnInfo("analyticsId", "TEXT", false, 0, null, 1));
                _columnsUsers.put("timestamp", new TableSchema.ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
                _columnsUsers.put("kindleName", new TableSchema.ColumnInfo("kindleName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("birthDate", new TableSchema.ColumnInfo("birthDate", "INTEGER", false, 0, null, 1));
                _columnsUsers.put("bio", new TableSchema.ColumnInfo("bio", "TEXT", false, 0, null, 1));
                _columnsUsers.put("facebookName", new TableSchema.ColumnInfo("facebookName", "TEXT", false, 0, null, 1));
                _columnsUsers.put("loyal", new TableSchema.ColumnInfo("loyal", "INTEGER", false, 0, null, 1));
                // users has no foreign keys and no indexes, but the empty sets still take part in
                // the comparison. An index added to users in createAllTables has to be added here
                // as well.
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysUsers = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                final Set<TableSchema.IndexInfo> _indicesUsers = new LinkedHashSet<TableSchema.IndexInfo>();
                final TableSchema _infoUsers = new TableSchema("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                // Reads the live shape of the table from this connection. The comparison below
                // uses equals over columns, foreign keys and indexes together.
                final TableSchema _existingUsers = TableSchema.READER.read(connection, "users");
                if (!_infoUsers.equals(_existingUsers)) {
                    // The first mismatch ends validation. Later tables are not checked until this
                    // one matches, so the message always reports a single table.
                    return new OpenDelegate.SchemaCheckResult(false, "users(com.valnotra.reader.data.model.user.UserEntity).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsUserSettings = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsUserSettings.put("userSettingsId", new TableSchema.ColumnInfo("userSettingsId", "INTEGER", true, 1, null, 1));
                _columnsUserSettings.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsUserSettings.put("systemThemeType", new TableSchema.ColumnInfo("systemThemeType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("appThemeType", new TableSchema.ColumnInfo("appThemeType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("themeHighContrastColor", new TableSchema.ColumnInfo("themeHighContrastColor", "INTEGER", false, 0, null, 1));
                _columnsUserSettings.put("einkOptimizationMode", new TableSchema.ColumnInfo("einkOptimizationMode", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("lastReviewPromptAt", new TableSchema.ColumnInfo("lastReviewPromptAt", "INTEGER", false, 0, null, 1));
                _columnsUserSettings.put("booksListType", new TableSchema.ColumnInfo("booksListType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("booksSortType", new TableSchema.ColumnInfo("booksSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("bookHighlightsSortType", new TableSchema.ColumnInfo("bookHighlightsSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("seriesSortType", new TableSchema.ColumnInfo("seriesSortType", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("volumeKeysMode", new TableSchema.ColumnInfo("volumeKeysMode", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("voices", new TableSchema.ColumnInfo("voices", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("dictionary", new TableSchema.ColumnInfo("dictionary", "TEXT", false, 0, null, 1));
                _columnsUserSettings.put("translate", new TableSchema.ColumnInfo("translate", "TEXT", false, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysUserSettings = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                // ForeignKeyInfo is used as referenced table, on-delete action, on-update action,
                // local columns, referenced columns. The CREATE clause reads ON UPDATE NO ACTION
                // ON DELETE CASCADE, which appears here as "CASCADE" then "NO ACTION", with delete
                // first. Swapping them would make a correctly created table fail validation.
                _foreignKeysUserSettings.add(new TableSchema.ForeignKeyInfo("users", "CASCADE", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesUserSettings = new LinkedHashSet<TableSchema.IndexInfo>();
                // IndexInfo is used as index name, unique flag, column list, and one sort order
                // per column. The unique flag must match UNIQUE in the CREATE INDEX statement, and
                // the name must match letter for letter.
                _indicesUserSettings.add(new TableSchema.IndexInfo("index_user_settings_userId", true, ListUtils.singletonList("userId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoUserSettings = new TableSchema("user_settings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
                // Same pattern as users. The expected set now carries one foreign key and one
                // unique index, which must match the live table exactly.
                final TableSchema _existingUserSettings = TableSchema.READER.read(connection, "user_settings");
                if (!_infoUserSettings.equals(_existingUserSettings)) {
                    return new OpenDelegate.SchemaCheckResult(false, "user_settings(com.valnotra.reader.data.model.user.UserSettingsEntity).\n Expected:\n" + _infoUserSettings + "\n Found:\n" + _existingUserSettings);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooks = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBooks.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooks.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBooks.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("number", new TableSchema.ColumnInfo("number", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("downloadId", new TableSchema.ColumnInfo("downloadId", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("uploadId", new TableSchema.ColumnInfo("uploadId", "TEXT", false, 0, null, 1));
                _columnsBooks.put("uploadKey", new TableSchema.ColumnInfo("uploadKey", "TEXT", false, 0, null, 1));
                _columnsBooks.put("path", new TableSchema.ColumnInfo("path", "TEXT", false, 0, null, 1));
                _columnsBooks.put("bookType", new TableSchema.ColumnInfo("bookType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("contentType", new TableSchema.ColumnInfo("contentType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("authors", new TableSchema.ColumnInfo("authors", "TEXT", false, 0, null, 1));
                _columnsBooks.put("title", new TableSchema.ColumnInfo("title", "TEXT", false, 0, null, 1));
                _columnsBooks.put("summary", new TableSchema.ColumnInfo("summary", "TEXT", false, 0, null, 1));
                _columnsBooks.put("language", new TableSchema.ColumnInfo("language", "TEXT", false, 0, null, 1));
                _columnsBooks.put("coverUrl", new TableSchema.ColumnInfo("coverUrl", "TEXT", false, 0, null, 1));
                _columnsBooks.put("permissions", new TableSchema.ColumnInfo("permissions", "TEXT", false, 0, null, 1));
                _columnsBooks.put("tags", new TableSchema.ColumnInfo("tags", "TEXT", false, 0, null, 1));
                _columnsBooks.put("categories", new TableSchema.ColumnInfo("categories", "TEXT", false, 0, null, 1));
                _columnsBooks.put("contentUnitsCount", new TableSchema.ColumnInfo("contentUnitsCount", "INTEGER", true, 0, null, 1));
                _columnsBooks.put("bookStatus", new TableSchema.ColumnInfo("bookStatus", "TEXT", true, 0, null, 1));
                _columnsBooks.put("lastSyncAt", new TableSchema.ColumnInfo("lastSyncAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("addedAt", new TableSchema.ColumnInfo("addedAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("expiresAt", new TableSchema.ColumnInfo("expiresAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("updatedAt", new TableSchema.ColumnInfo("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("progress", new TableSchema.ColumnInfo("progress", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("uploadStatusCode", new TableSchema.ColumnInfo("uploadStatusCode", "TEXT", false, 0, null, 1));
                _columnsBooks.put("uploadStatusMessage", new TableSchema.ColumnInfo("uploadStatusMessage", "TEXT", false, 0, null, 1));
                _columnsBooks.put("migratedDrmFlag", new TableSchema.ColumnInfo("migratedDrmFlag", "INTEGER", false, 0, null, 1));
                // Only contentUnitsCount, bookStatus, syncStatus and the two key-bearing columns
                // are NOT NULL in books. Every other column here is false, matching its
                // declaration without NOT NULL.
                _columnsBooks.put("lastReadAt", new TableSchema.ColumnInfo("lastReadAt", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("size", new TableSchema.ColumnInfo("size", "INTEGER", false, 0, null, 1));
                _columnsBooks.put("coverFilePath", new TableSchema.ColumnInfo("coverFilePath", "TEXT", false, 0, null, 1));
                _columnsBooks.put("digest", new TableSchema.ColumnInfo("digest", "TEXT", false, 0, null, 1));
                _columnsBooks.put("listTypes", new TableSchema.ColumnInfo("listTypes", "TEXT", false, 0, null, 1));
                _columnsBooks.put("enhancementType", new TableSchema.ColumnInfo("enhancementType", "TEXT", false, 0, null, 1));
                _columnsBooks.put("source", new TableSchema.ColumnInfo("source", "TEXT", false, 0, null, 1));
                _columnsBooks.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                _columnsBooks.put("publishedTime", new TableSchema.ColumnInfo("publishedTime", "TEXT", false, 0, null, 1));
                _columnsBooks.put("publisherName", new TableSchema.ColumnInfo("publisherName", "TEXT", false, 0, null, 1));
                _columnsBooks.put("url", new TableSchema.ColumnInfo("url", "TEXT", false, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooks = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooks.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBooks = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooks.add(new TableSchema.IndexInfo("index_books_userId_bookId", false, ListUtils.asList("userId", "bookId"), ListUtils.asList("ASC", "ASC")));
                _indicesBooks.add(new TableSchema.IndexInfo("index_books_path", true, ListUtils.singletonList("path"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBooks = new TableSchema("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
                final TableSchema _existingBooks = TableSchema.READER.read(connection, "books");
                if (!_infoBooks.equals(_existingBooks)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books(com.valnotra.reader.data.model.book.BookEntity).\n Expected:\n" + _infoBooks + "\n Found:\n" + _existingBooks);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksPositions = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // bookId carries key position 1 here although no AUTOINCREMENT is declared. The
                // key is the book's own id, supplied by the caller.
                _columnsBooksPositions.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooksPositions.put("chapterIndex", new TableSchema.ColumnInfo("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksPositions.put("positionInChapter", new TableSchema.ColumnInfo("positionInChapter", "REAL", true, 0, null, 1));
                _columnsBooksPositions.put("updatedAt", new TableSchema.ColumnInfo("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsBooksPositions.put("percentage", new TableSchema.ColumnInfo("percentage", "REAL", false, 0, null, 1));
                _columnsBooksPositions.put("offset", new TableSchema.ColumnInfo("offset", "INTEGER", false, 0, null, 1));
                _columnsBooksPositions.put("mediaOverlayRefId", new TableSchema.ColumnInfo("mediaOverlayRefId", "TEXT", false, 0, null, 1));
                _columnsBooksPositions.put("cfi", new TableSchema.ColumnInfo("cfi", "TEXT", false, 0, null, 1));
                _columnsBooksPositions.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksPositions = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksPositions.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBooksPositions = new LinkedHashSet<TableSchema.IndexInfo>();
                final TableSchema _infoBooksPositions = new TableSchema("books_positions", _columnsBooksPositions, _foreignKeysBooksPositions, _indicesBooksPositions);
                final TableSchema _existingBooksPositions = TableSchema.READER.read(connection, "books_positions");
                if (!_infoBooksPositions.equals(_existingBooksPositions)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_positions(com.valnotra.reader.data.model.book.BookPositionEntity).\n Expected:\n" + _infoBooksPositions + "\n Found:\n" + _existingBooksPositions);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookSettings = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookSettings.put("bookSettingsId", new TableSchema.ColumnInfo("bookSettingsId", "INTEGER", true, 1, null, 1));
                _columnsBookSettings.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookSettings = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookSettings.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBookSettings = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookSettings.add(new TableSchema.IndexInfo("index_book_settings_bookId", true, ListUtils.singletonList("bookId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBookSettings = new TableSchema("book_settings", _columnsBookSettings, _foreignKeysBookSettings, _indicesBookSettings);
                final TableSchema _existingBookSettings = TableSchema.READER.read(connection, "book_settings");
                if (!_infoBookSettings.equals(_existingBookSettings)) {
                    return new OpenDelegate.SchemaCheckResult(false, "book_settings(com.valnotra.reader.data.model.book.BookSettingsEntity).\n Expected:\n" + _infoBookSettings + "\n Found:\n" + _existingBookSettings);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookFont = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookFont.put("bookFontId", new TableSchema.ColumnInfo("bookFontId", "INTEGER", true, 1, null, 1));
                _columnsBookFont.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBookFont.put("fontFamily", new TableSchema.ColumnInfo("fontFamily", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("style", new TableSchema.ColumnInfo("style", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("filePath", new TableSchema.ColumnInfo("filePath", "TEXT", true, 0, null, 1));
                _columnsBookFont.put("extension", new TableSchema.ColumnInfo("extension", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookFont = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookFont.add(new TableSchema.ForeignKeyInfo("users", "CASCADE", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBookFont = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookFont.add(new TableSchema.IndexInfo("index_book_font_userId", false, ListUtils.singletonList("userId"), ListUtils.singletonList("ASC")));
                _indicesBookFont.add(new TableSchema.IndexInfo("index_book_font_userId_fontFamily_style", true, ListUtils.asList("userId", "fontFamily", "style"), ListUtils.asList("ASC", "ASC", "ASC")));
                final TableSchema _infoBookFont = new TableSchema("book_font", _columnsBookFont, _foreignKeysBookFont, _indicesBookFont);
                final TableSchema _existingBookFont = TableSchema.READER.read(connection, "book_font");
                if (!_infoBookFont.equals(_existingBookFont)) {
                    return new OpenDelegate.SchemaCheckResult(false, "book_font(com.valnotra.reader.data.model.book.BookFontEntity).\n Expected:\n" + _infoBookFont + "\n Found:\n" + _existingBookFont);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksHighlights = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBooksHighlights.put("highlightId", new TableSchema.ColumnInfo("highlightId", "INTEGER", true, 1, null, 1));
                _columnsBooksHighlights.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("chapterIndex", new TableSchema.ColumnInfo("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlights.put("quote", new TableSchema.ColumnInfo("quote", "TEXT", true, 0, null, 1));
                _columnsBooksHighlights.put("quoteHtml", new TableSchema.ColumnInfo("quoteHtml", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("comment", new TableSchema.ColumnInfo("comment", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("startOffset", new TableSchema.ColumnInfo("startOffset", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("endOffset", new TableSchema.ColumnInfo("endOffset", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteUrl", new TableSchema.ColumnInfo("quoteUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("startX", new TableSchema.ColumnInfo("startX", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("endX", new TableSchema.ColumnInfo("endX", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("startY", new TableSchema.ColumnInfo("startY", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("endY", new TableSchema.ColumnInfo("endY", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("chapterTitle", new TableSchema.ColumnInfo("chapterTitle", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("chapterPath", new TableSchema.ColumnInfo("chapterPath", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("positionPercentage", new TableSchema.ColumnInfo("positionPercentage", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("addedAt", new TableSchema.ColumnInfo("addedAt", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("updatedAt", new TableSchema.ColumnInfo("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsBooksHighlights.put("shareUrl", new TableSchema.ColumnInfo("shareUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("color", new TableSchema.ColumnInfo("color", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("tags", new TableSchema.ColumnInfo("tags", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageUrl", new TableSchema.ColumnInfo("quoteImageUrl", "TEXT", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageWidth", new TableSchema.ColumnInfo("quoteImageWidth", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("quoteImageHeight", new TableSchema.ColumnInfo("quoteImageHeight", "REAL", false, 0, null, 1));
                _columnsBooksHighlights.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksHighlights = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksHighlights.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                _foreignKeysBooksHighlights.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBooksHighlights = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksHighlights.add(new TableSchema.IndexInfo("index_books_highlights_userId_bookId", false, ListUtils.asList("userId", "bookId"), ListUtils.asList("ASC", "ASC")));
                // Seven columns need seven "ASC" entries. A column list and order list of
                // different lengths cannot match the index read from the database.
                _indicesBooksHighlights.add(new TableSchema.IndexInfo("index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY", true, ListUtils.asList("chapterIndex", "startOffset", "endOffset", "startX", "endX", "startY", "endY"), ListUtils.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableSchema _infoBooksHighlights = new TableSchema("books_highlights", _columnsBooksHighlights, _foreignKeysBooksHighlights, _indicesBooksHighlights);
                final TableSchema _existingBooksHighlights = TableSchema.READER.read(connection, "books_highlights");
                if (!_infoBooksHighlights.equals(_existingBooksHighlights)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_highlights(com.valnotra.reader.data.model.book.BookHighlightEntity).\n Expected:\n" + _infoBooksHighlights + "\n Found:\n" + _existingBooksHighlights);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookHighlightsColors = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookHighlightsColors.put("highlightColorId", new TableSchema.ColumnInfo("highlightColorId", "INTEGER", true, 1, null, 1));
                _columnsBookHighlightsColors.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBookHighlightsColors.put("color", new TableSchema.ColumnInfo("color", "TEXT", true, 0, null, 1));
                _columnsBookHighlightsColors.put("usedAt", new TableSchema.ColumnInfo("usedAt", "INTEGER", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookHighlightsColors = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookHighlightsColors.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBookHighlightsColors = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookHighlightsColors.add(new TableSchema.IndexInfo("index_book_highlights_colors_userId_color", true, ListUtils.asList("userId", "color"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoBookHighlightsColors = new TableSchema("book_highlights_colors", _columnsBookHighlightsColors, _foreignKeysBookHighlightsColors, _indicesBookHighlightsColors);
                final TableSchema _existingBookHighlightsColors = TableSchema.READER.read(connection, "book_highlights_colors");
                if (!_infoBookHighlightsColors.equals(_existingBookHighlightsColors)) {
                    return new OpenDelegate.SchemaCheckResult(false, "book_highlights_colors(com.valnotra.reader.data.model.book.BookHighlightColorEntity).\n Expected:\n" + _infoBookHighlightsColors + "\n Found:\n" + _existingBookHighlightsColors);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksHighlightsTags = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBooksHighlightsTags.put("bookHighlightTagId", new TableSchema.ColumnInfo("bookHighlightTagId", "INTEGER", true, 1, null, 1));
                _columnsBooksHighlightsTags.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksHighlightsTags.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksHighlightsTags = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksHighlightsTags.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBooksHighlightsTags = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksHighlightsTags.add(new TableSchema.IndexInfo("index_books_highlights_tags_bookHighlightTagId_userId", false, ListUtils.asList("bookHighlightTagId", "userId"), ListUtils.asList("ASC", "ASC")));
                _indicesBooksHighlightsTags.add(new TableSchema.IndexInfo("index_books_highlights_tags_name", true, ListUtils.singletonList("name"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBooksHighlightsTags = new TableSchema("books_highlights_tags", _columnsBooksHighlightsTags, _foreignKeysBooksHighlightsTags, _indicesBooksHighlightsTags);
                final TableSchema _existingBooksHighlightsTags = TableSchema.READER.read(connection, "books_highlights_tags");
                if (!_infoBooksHighlightsTags.equals(_existingBooksHighlightsTags)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_highlights_tags(com.valnotra.reader.data.model.book.BookHighlightTagEntity).\n Expected:\n" + _infoBooksHighlightsTags + "\n Found:\n" + _existingBooksHighlightsTags);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksBookmarks = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBooksBookmarks.put("bookmarkId", new TableSchema.ColumnInfo("bookmarkId", "INTEGER", true, 1, null, 1));
                _columnsBooksBookmarks.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsBooksBookmarks.put("chapterName", new TableSchema.ColumnInfo("chapterName", "TEXT", true, 0, null, 1));
                _columnsBooksBookmarks.put("chapterIndex", new TableSchema.ColumnInfo("chapterIndex", "INTEGER", true, 0, null, 1));
                _columnsBooksBookmarks.put("positionInChapter", new TableSchema.ColumnInfo("positionInChapter", "REAL", false, 0, null, 1));
                _columnsBooksBookmarks.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksBookmarks = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksBookmarks.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                _foreignKeysBooksBookmarks.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBooksBookmarks = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksBookmarks.add(new TableSchema.IndexInfo("index_books_bookmarks_userId_bookId", false, ListUtils.asList("userId", "bookId"), ListUtils.asList("ASC", "ASC")));
                _indicesBooksBookmarks.add(new TableSchema.IndexInfo("index_books_bookmarks_chapterIndex_positionInChapter", true, ListUtils.asList("chapterIndex", "positionInChapter"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoBooksBookmarks = new TableSchema("books_bookmarks", _columnsBooksBookmarks, _foreignKeysBooksBookmarks, _indicesBooksBookmarks);
                final TableSchema _existingBooksBookmarks = TableSchema.READER.read(connection, "books_bookmarks");
                if (!_infoBooksBookmarks.equals(_existingBooksBookmarks)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_bookmarks(com.valnotra.reader.data.model.book.BookBookmarkEntity).\n Expected:\n" + _infoBooksBookmarks + "\n Found:\n" + _existingBooksBookmarks);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksReadingTimes = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // Worked key positions: PRIMARY KEY(userId, bookId, syncStatus) numbers the key
                // columns 1, 2 and 3 in that order. syncStatus is therefore 3 and readingTime,
                // outside the key, is 0. Reordering the PRIMARY KEY clause means renumbering
                // these.
                _columnsBooksReadingTimes.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 1, null, 1));
                _columnsBooksReadingTimes.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 2, null, 1));
                _columnsBooksReadingTimes.put("readingTime", new TableSchema.ColumnInfo("readingTime", "INTEGER", true, 0, null, 1));
                _columnsBooksReadingTimes.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 3, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksReadingTimes = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksReadingTimes.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                _foreignKeysBooksReadingTimes.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBooksReadingTimes = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksReadingTimes.add(new TableSchema.IndexInfo("index_books_reading_times_userId", false, ListUtils.singletonList("userId"), ListUtils.singletonList("ASC")));
                _indicesBooksReadingTimes.add(new TableSchema.IndexInfo("index_books_reading_times_bookId", false, ListUtils.singletonList("bookId"), ListUtils.singletonList("ASC")));
                _indicesBooksReadingTimes.add(new TableSchema.IndexInfo("index_books_reading_times_syncStatus", false, ListUtils.singletonList("syncStatus"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBooksReadingTimes = new TableSchema("books_reading_times", _columnsBooksReadingTimes, _foreignKeysBooksReadingTimes, _indicesBooksReadingTimes);
                final TableSchema _existingBooksReadingTimes = TableSchema.READER.read(connection, "books_reading_times");
                if (!_infoBooksReadingTimes.equals(_existingBooksReadingTimes)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_reading_times(com.valnotra.reader.data.model.book.BookReadingTimeEntity).\n Expected:\n" + _infoBooksReadingTimes + "\n Found:\n" + _existingBooksReadingTimes);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookCategories = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookCategories.put("bookCategoryId", new TableSchema.ColumnInfo("bookCategoryId", "INTEGER", true, 1, null, 1));
                _columnsBookCategories.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBookCategories.put("categoryId", new TableSchema.ColumnInfo("categoryId", "INTEGER", true, 0, null, 1));
                _columnsBookCategories.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookCategories = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookCategories.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBookCategories = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookCategories.add(new TableSchema.IndexInfo("index_book_categories_categoryId_userId", false, ListUtils.asList("categoryId", "userId"), ListUtils.asList("ASC", "ASC")));
                _indicesBookCategories.add(new TableSchema.IndexInfo("index_book_categories_categoryId", true, ListUtils.singletonList("categoryId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBookCategories = new TableSchema("book_categories", _columnsBookCategories, _foreignKeysBookCategories, _indicesBookCategories);
                final TableSchema _existingBookCategories = TableSchema.READER.read(connection, "book_categories");
                if (!_infoBookCategories.equals(_existingBookCategories)) {
                    return new OpenDelegate.SchemaCheckResult(false, "book_categories(com.valnotra.reader.data.model.book.BookCategoryEntity).\n Expected:\n" + _infoBookCategories + "\n Found:\n" + _existingBookCategories);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookTags = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookTags.put("bookTagId", new TableSchema.ColumnInfo("bookTagId", "INTEGER", true, 1, null, 1));
                _columnsBookTags.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBookTags.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookTags = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookTags.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBookTags = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookTags.add(new TableSchema.IndexInfo("index_book_tags_bookTagId_userId", false, ListUtils.asList("bookTagId", "userId"), ListUtils.asList("ASC", "ASC")));
                _indicesBookTags.add(new TableSchema.IndexInfo("index_book_tags_name", true, ListUtils.singletonList("name"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBookTags = new TableSchema("book_tags", _columnsBookTags, _foreignKeysBookTags, _indicesBookTags);
                final TableSchema _existingBookTags = TableSchema.READER.read(connection, "book_tags");
                if (!_infoBookTags.equals(_existingBookTags)) {
                    return new OpenDelegate.SchemaCheckResult(false, "book_tags(com.valnotra.reader.data.model.book.BookTagEntity).\n Expected:\n" + _infoBookTags + "\n Found:\n" + _existingBookTags);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksAuthors = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBooksAuthors.put("bookAuthorId", new TableSchema.ColumnInfo("bookAuthorId", "INTEGER", true, 1, null, 1));
                _columnsBooksAuthors.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBooksAuthors.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksAuthors = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksAuthors.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBooksAuthors = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksAuthors.add(new TableSchema.IndexInfo("index_books_authors_userId_name", true, ListUtils.asList("userId", "name"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoBooksAuthors = new TableSchema("books_authors", _columnsBooksAuthors, _foreignKeysBooksAuthors, _indicesBooksAuthors);
                final TableSchema _existingBooksAuthors = TableSchema.READER.read(connection, "books_authors");
                if (!_infoBooksAuthors.equals(_existingBooksAuthors)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_authors(com.valnotra.reader.data.model.book.BookAuthorEntity).\n Expected:\n" + _infoBooksAuthors + "\n Found:\n" + _existingBooksAuthors);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBooksAuthorsRef = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // Both columns of the join key are positioned, 1 and 2, matching PRIMARY
                // KEY(bookId, bookAuthorId).
                _columnsBooksAuthorsRef.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 1, null, 1));
                _columnsBooksAuthorsRef.put("bookAuthorId", new TableSchema.ColumnInfo("bookAuthorId", "INTEGER", true, 2, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBooksAuthorsRef = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBooksAuthorsRef.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                _foreignKeysBooksAuthorsRef.add(new TableSchema.ForeignKeyInfo("books_authors", "CASCADE", "NO ACTION", ListUtils.singletonList("bookAuthorId"), ListUtils.singletonList("bookAuthorId")));
                final Set<TableSchema.IndexInfo> _indicesBooksAuthorsRef = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBooksAuthorsRef.add(new TableSchema.IndexInfo("index_books_authors_ref_bookId", false, ListUtils.singletonList("bookId"), ListUtils.singletonList("ASC")));
                _indicesBooksAuthorsRef.add(new TableSchema.IndexInfo("index_books_authors_ref_bookAuthorId", false, ListUtils.singletonList("bookAuthorId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBooksAuthorsRef = new TableSchema("books_authors_ref", _columnsBooksAuthorsRef, _foreignKeysBooksAuthorsRef, _indicesBooksAuthorsRef);
                final TableSchema _existingBooksAuthorsRef = TableSchema.READER.read(connection, "books_authors_ref");
                if (!_infoBooksAuthorsRef.equals(_existingBooksAuthorsRef)) {
                    return new OpenDelegate.SchemaCheckResult(false, "books_authors_ref(com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity).\n Expected:\n" + _infoBooksAuthorsRef + "\n Found:\n" + _existingBooksAuthorsRef);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookshelves = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsBookshelves.put("bookshelfId", new TableSchema.ColumnInfo("bookshelfId", "INTEGER", true, 1, null, 1));
                _columnsBookshelves.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsBookshelves.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsBookshelves.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
                _columnsBookshelves.put("creationToken", new TableSchema.ColumnInfo("creationToken", "TEXT", false, 0, null, 1));
                _columnsBookshelves.put("smart", new TableSchema.ColumnInfo("smart", "INTEGER", false, 0, null, 1));
                _columnsBookshelves.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookshelves = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookshelves.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesBookshelves = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookshelves.add(new TableSchema.IndexInfo("index_bookshelves_userId_bookshelfId", false, ListUtils.asList("userId", "bookshelfId"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoBookshelves = new TableSchema("bookshelves", _columnsBookshelves, _foreignKeysBookshelves, _indicesBookshelves);
                final TableSchema _existingBookshelves = TableSchema.READER.read(connection, "bookshelves");
                if (!_infoBookshelves.equals(_existingBookshelves)) {
                    return new OpenDelegate.SchemaCheckResult(false, "bookshelves(com.valnotra.reader.data.model.bookshelf.BookshelfEntity).\n Expected:\n" + _infoBookshelves + "\n Found:\n" + _existingBookshelves);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsBookshelvesBooks = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // Positions 1 and 2 follow PRIMARY KEY(bookshelfId, bookId). syncStatus stays 0
                // because it is outside the key.
                _columnsBookshelvesBooks.put("bookshelfId", new TableSchema.ColumnInfo("bookshelfId", "INTEGER", true, 1, null, 1));
                _columnsBookshelvesBooks.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 2, null, 1));
                _columnsBookshelvesBooks.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysBookshelvesBooks = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysBookshelvesBooks.add(new TableSchema.ForeignKeyInfo("bookshelves", "CASCADE", "NO ACTION", ListUtils.singletonList("bookshelfId"), ListUtils.singletonList("bookshelfId")));
                _foreignKeysBookshelvesBooks.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesBookshelvesBooks = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesBookshelvesBooks.add(new TableSchema.IndexInfo("index_bookshelves_books_bookshelfId", false, ListUtils.singletonList("bookshelfId"), ListUtils.singletonList("ASC")));
                _indicesBookshelvesBooks.add(new TableSchema.IndexInfo("index_bookshelves_books_bookId", false, ListUtils.singletonList("bookId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoBookshelvesBooks = new TableSchema("bookshelves_books", _columnsBookshelvesBooks, _foreignKeysBookshelvesBooks, _indicesBookshelvesBooks);
                final TableSchema _existingBookshelvesBooks = TableSchema.READER.read(connection, "bookshelves_books");
                if (!_infoBookshelvesBooks.equals(_existingBookshelvesBooks)) {
                    return new OpenDelegate.SchemaCheckResult(false, "bookshelves_books(com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity).\n Expected:\n" + _infoBookshelvesBooks + "\n Found:\n" + _existingBookshelvesBooks);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsSeries = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsSeries.put("seriesId", new TableSchema.ColumnInfo("seriesId", "INTEGER", true, 1, null, 1));
                _columnsSeries.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsSeries.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsSeries.put("title", new TableSchema.ColumnInfo("title", "TEXT", true, 0, null, 1));
                _columnsSeries.put("creationToken", new TableSchema.ColumnInfo("creationToken", "TEXT", false, 0, null, 1));
                _columnsSeries.put("addedAt", new TableSchema.ColumnInfo("addedAt", "INTEGER", false, 0, null, 1));
                _columnsSeries.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysSeries = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysSeries.add(new TableSchema.ForeignKeyInfo("users", "NO ACTION", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesSeries = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesSeries.add(new TableSchema.IndexInfo("index_series_userId_seriesId", false, ListUtils.asList("userId", "seriesId"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoSeries = new TableSchema("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
                final TableSchema _existingSeries = TableSchema.READER.read(connection, "series");
                if (!_infoSeries.equals(_existingSeries)) {
                    return new OpenDelegate.SchemaCheckResult(false, "series(com.valnotra.reader.data.model.series.SeriesEntity).\n Expected:\n" + _infoSeries + "\n Found:\n" + _existingSeries);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsSeriesBooks = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                // Positions 1 and 2 follow PRIMARY KEY(seriesId, bookId). indexx and syncStatus
                // are 0.
                _columnsSeriesBooks.put("seriesId", new TableSchema.ColumnInfo("seriesId", "INTEGER", true, 1, null, 1));
                _columnsSeriesBooks.put("bookId", new TableSchema.ColumnInfo("bookId", "INTEGER", true, 2, null, 1));
                _columnsSeriesBooks.put("indexx", new TableSchema.ColumnInfo("indexx", "INTEGER", true, 0, null, 1));
                _columnsSeriesBooks.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", true, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysSeriesBooks = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysSeriesBooks.add(new TableSchema.ForeignKeyInfo("series", "CASCADE", "NO ACTION", ListUtils.singletonList("seriesId"), ListUtils.singletonList("seriesId")));
                _foreignKeysSeriesBooks.add(new TableSchema.ForeignKeyInfo("books", "CASCADE", "NO ACTION", ListUtils.singletonList("bookId"), ListUtils.singletonList("bookId")));
                final Set<TableSchema.IndexInfo> _indicesSeriesBooks = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesSeriesBooks.add(new TableSchema.IndexInfo("index_series_books_seriesId", false, ListUtils.singletonList("seriesId"), ListUtils.singletonList("ASC")));
                _indicesSeriesBooks.add(new TableSchema.IndexInfo("index_series_books_bookId", false, ListUtils.singletonList("bookId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoSeriesBooks = new TableSchema("series_books", _columnsSeriesBooks, _foreignKeysSeriesBooks, _indicesSeriesBooks);
                final TableSchema _existingSeriesBooks = TableSchema.READER.read(connection, "series_books");
                if (!_infoSeriesBooks.equals(_existingSeriesBooks)) {
                    return new OpenDelegate.SchemaCheckResult(false, "series_books(com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity).\n Expected:\n" + _infoSeriesBooks + "\n Found:\n" + _existingSeriesBooks);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsReaders = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsReaders.put("readerId", new TableSchema.ColumnInfo("readerId", "INTEGER", true, 1, null, 1));
                _columnsReaders.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsReaders.put("type", new TableSchema.ColumnInfo("type", "TEXT", true, 0, null, 1));
                // readerSettingsId is the only nullable foreign-key column in the schema. It is
                // false here to match the bare INTEGER declaration.
                _columnsReaders.put("readerSettingsId", new TableSchema.ColumnInfo("readerSettingsId", "INTEGER", false, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysReaders = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysReaders.add(new TableSchema.ForeignKeyInfo("users", "CASCADE", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                // This is the only key to a table other than users, books, series, bookshelves and
                // books_authors. Both of its actions are NO ACTION.
                _foreignKeysReaders.add(new TableSchema.ForeignKeyInfo("reader_settings", "NO ACTION", "NO ACTION", ListUtils.singletonList("readerSettingsId"), ListUtils.singletonList("readerSettingsId")));
                final Set<TableSchema.IndexInfo> _indicesReaders = new LinkedHashSet<TableSchema.IndexInfo>();
                // One unique composite index, matching CREATE UNIQUE INDEX on (userId, type) with
                // true for the unique flag.
                _indicesReaders.add(new TableSchema.IndexInfo("index_readers_userId_type", true, ListUtils.asList("userId", "type"), ListUtils.asList("ASC", "ASC")));
                final TableSchema _infoReaders = new TableSchema("readers", _columnsReaders, _foreignKeysReaders, _indicesReaders);
                final TableSchema _existingReaders = TableSchema.READER.read(connection, "readers");
                if (!_infoReaders.equals(_existingReaders)) {
                    return new OpenDelegate.SchemaCheckResult(false, "readers(com.valnotra.reader.data.model.reader.ReaderEntity).\n Expected:\n" + _infoReaders + "\n Found:\n" + _existingReaders);
                }
                final Map<String, TableSchema.ColumnInfo> _columnsReaderSettings = new LinkedHashMap<String, TableSchema.ColumnInfo>();
                _columnsReaderSettings.put("readerSettingsId", new TableSchema.ColumnInfo("readerSettingsId", "INTEGER", true, 1, null, 1));
                _columnsReaderSettings.put("userId", new TableSchema.ColumnInfo("userId", "INTEGER", true, 0, null, 1));
                _columnsReaderSettings.put("fontFamily", new TableSchema.ColumnInfo("fontFamily", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("fontStyle", new TableSchema.ColumnInfo("fontStyle", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("externalId", new TableSchema.ColumnInfo("externalId", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("name", new TableSchema.ColumnInfo("name", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("viewDirection", new TableSchema.ColumnInfo("viewDirection", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("viewMode", new TableSchema.ColumnInfo("viewMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("columnMode", new TableSchema.ColumnInfo("columnMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("lineHeight", new TableSchema.ColumnInfo("lineHeight", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("scaleFactor", new TableSchema.ColumnInfo("scaleFactor", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("themeType", new TableSchema.ColumnInfo("themeType", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeBackgroundColor", new TableSchema.ColumnInfo("themeBackgroundColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeItemsColor", new TableSchema.ColumnInfo("themeItemsColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("themeLinkColor", new TableSchema.ColumnInfo("themeLinkColor", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("animationMode", new TableSchema.ColumnInfo("animationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("verticalMargin", new TableSchema.ColumnInfo("verticalMargin", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("horizontalMargin", new TableSchema.ColumnInfo("horizontalMargin", "INTEGER", false, 0, null, 1));
                _columnsReaderSettings.put("orientationMode", new TableSchema.ColumnInfo("orientationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("textAlignment", new TableSchema.ColumnInfo("textAlignment", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("audioRate", new TableSchema.ColumnInfo("audioRate", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("mediaOverlayAutoplayMode", new TableSchema.ColumnInfo("mediaOverlayAutoplayMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("ttsMode", new TableSchema.ColumnInfo("ttsMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("hyphenationMode", new TableSchema.ColumnInfo("hyphenationMode", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("paragraphSpacing", new TableSchema.ColumnInfo("paragraphSpacing", "REAL", false, 0, null, 1));
                _columnsReaderSettings.put("tapZones", new TableSchema.ColumnInfo("tapZones", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("updatedAt", new TableSchema.ColumnInfo("updatedAt", "INTEGER", false, 0, null, 1));
                // In reader_settings, syncStatus is nullable (false), unlike in every other table
                // that has this column. This matches the plain TEXT declaration in its CREATE
                // statement.
                _columnsReaderSettings.put("syncStatus", new TableSchema.ColumnInfo("syncStatus", "TEXT", false, 0, null, 1));
                _columnsReaderSettings.put("creationToken", new TableSchema.ColumnInfo("creationToken", "TEXT", false, 0, null, 1));
                final Set<TableSchema.ForeignKeyInfo> _foreignKeysReaderSettings = new LinkedHashSet<TableSchema.ForeignKeyInfo>();
                _foreignKeysReaderSettings.add(new TableSchema.ForeignKeyInfo("users", "CASCADE", "NO ACTION", ListUtils.singletonList("userId"), ListUtils.singletonList("userId")));
                final Set<TableSchema.IndexInfo> _indicesReaderSettings = new LinkedHashSet<TableSchema.IndexInfo>();
                _indicesReaderSettings.add(new TableSchema.IndexInfo("index_reader_settings_userId", false, ListUtils.singletonList("userId"), ListUtils.singletonList("ASC")));
                final TableSchema _infoReaderSettings = new TableSchema("reader_settings", _columnsReaderSettings, _foreignKeysReaderSettings, _indicesReaderSettings);
                final TableSchema _existingReaderSettings = TableSchema.READER.read(connection, "reader_settings");
                if (!_infoReaderSettings.equals(_existingReaderSettings)) {
                    return new OpenDelegate.SchemaCheckResult(false, "reader_settings(com.valnotra.reader.data.model.reader.ReaderSettingsEntity).\n Expected:\n" + _infoReaderSettings + "\n Found:\n" + _existingReaderSettings);
                }
                // Reached only when all 21 tables matched their expected shape, including their
                // keys and indexes.
                return new OpenDelegate.SchemaCheckResult(true, null);
            }

            // No work after migration beyond the null check. Any post-migration step would go
            // here.
            @Override
            public final void onPostMigrate(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
            }

            // Nothing runs on first creation beyond createAllTables itself. There are no seed
            // rows.
            @Override
            public final void onCreate(final DbConnection connection) {
                Checks.checkNotNullParameter(connection, "");
            }
        };
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        // Both maps stay empty because the schema has no full-text shadow tables and no views.
        final Map<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
        final Map<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
        // Passes the same 21 table names as clearAllTables and createAllTables. A table left out
        // of this list is not part of the change tracking set up here.
        return new ChangeTracker((BaseDatabase)this, shadowTablesMap, viewTables, "users", "user_settings", "books", "books_positions", "book_settings", "book_font", "books_highlights", "book_highlights_colors", "books_highlights_tags", "books_bookmarks", "books_reading_times", "book_categories", "book_tags", "books_authors", "books_authors_ref", "bookshelves", "bookshelves_books", "series", "series_books", "readers", "reader_settings");
    }

    @Override
    public final void clearAllTables() throws InterruptedException {
        // Clears the same 21 tables listed for change tracking. room_master_table is not in the
        // list and keeps its identity row.
        super.performClear(true, "users", "user_settings", "books", "books_positions", "book_settings", "book_font", "books_highlights", "book_highlights_colors", "books_highlights_tags", "books_bookmarks", "books_reading_times", "book_categories", "book_tags", "books_authors", "books_authors_ref", "bookshelves", "bookshelves_books", "series", "series_books", "readers", "reader_settings");
    }

    @Override
    public final Map<ClassRef<?>, List<ClassRef<?>>> getRequiredTypeConverterClasses() {
        // One entry per DAO, 21 in all, keyed by the DAO interface. Each value comes from the
        // matching implementation's companion. A new DAO needs a line here as well as a field and
        // an accessor.
        final Map<ClassRef<?>, List<ClassRef<?>>> map = new LinkedHashMap<ClassRef<?>, List<ClassRef<?>>>();
        map.put(ClassKeys.keyOf(UserDao.class), UserDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(UserSettingsDao.class), UserSettingsDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookDao.class), BookDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookPositionDao.class), BookPositionDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookSettingsDao.class), BookSettingsDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookFontDao.class), BookFontDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookHighlightDao.class), BookHighlightDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookHighlightColorDao.class), BookHighlightColorDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookHighlightTagDao.class), BookHighlightTagDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookBookmarkDao.class), BookBookmarkDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookReadingTimeDao.class), BookReadingTimeDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookCategoryDao.class), BookCategoryDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookTagDao.class), BookTagDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookAuthorDao.class), BookAuthorDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookAuthorCrossRefDao.class), BookAuthorCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookshelfDao.class), BookshelfDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(BookshelfBookCrossRefDao.class), BookshelfBookCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(SeriesDao.class), SeriesDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(SeriesBookCrossRefDao.class), SeriesBookCrossRefDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(ReaderDao.class), ReaderDao_Impl.Companion.getRequiredConverters());
        map.put(ClassKeys.keyOf(ReaderSettingsDao.class), ReaderSettingsDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    @Override
    public final Set<ClassRef<? extends MigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Returned empty: no auto-migration spec classes are required by this database.
        final Set<ClassRef<? extends MigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet<ClassRef<? extends MigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<SchemaMigration> createAutoMigrations(final Map<ClassRef<? extends MigrationSpec>, ? extends MigrationSpec> autoMigrationSpecs) {
        // The map must not be null even though it is not read further.
        Checks.checkNotNullParameter(autoMigrationSpecs, "");
        // No automatic migration steps are produced. The incoming spec map is null-checked but not
        // otherwise used, since the spec set above is empty.
        final List<SchemaMigration> _autoMigrations = new ArrayList<SchemaMigration>();
        return _autoMigrations;
    }

    @Override
    public final UserDao userDao() {
        // By the kotlin.Lazy contract, getValue returns the same initialised value on every call
        // after the first. All callers of this accessor share one DAO instance per database
        // object.
        return this._userDao.getValue();
    }

    @Override
    public final UserSettingsDao userSettingsDao() {
        return this._userSettingsDao.getValue();
    }

    @Override
    public final BookDao bookDao() {
        return this._bookDao.getValue();
    }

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

    @Override
    public final BookAuthorCrossRefDao bookAuthorRefDao() {
        // The accessor is named bookAuthorRefDao while the field and type say CrossRef. Callers
        // use this name.
        return this._bookAuthorCrossRefDao.getValue();
    }

    @Override
    public final BookshelfDao bookshelfDao() {
        return this._bookshelfDao.getValue();
    }

    @Override
    public final BookshelfBookCrossRefDao bookshelfBookDao() {
        // The accessor is named bookshelfBookDao, while the field and type are
        // BookshelfBookCrossRef.
        return this._bookshelfBookCrossRefDao.getValue();
    }

    @Override
    public final SeriesDao seriesDao() {
        return this._seriesDao.getValue();
    }

    @Override
    public final SeriesBookCrossRefDao seriesBookDao() {
        // The accessor is named seriesBookDao, while the field and type are SeriesBookCrossRef.
        return this._seriesBookCrossRefDao.getValue();
    }

    @Override
    public final ReaderDao readerDao() {
        return this._readerDao.getValue();
    }

    @Override
    public final ReaderSettingsDao readerSettingsDao() {
        return this._readerSettingsDao.getValue();
    }
}
