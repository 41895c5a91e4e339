/*
 * Holds the chain of schema migrations that carry the app's local SQLite database from version 18
 * to version 78, one Migration constant per single version step, each built once when the class
 * loads and returned by a matching getter. Each migrate body runs a fixed list of SQL statements,
 * in order, against the SupportDatabase it is handed, and relies on the schema the previous step
 * left behind, so the steps only fit together in ascending order. Plain additions use ALTER TABLE
 * ADD COLUMN. Changes SQLite cannot make in place, such as a new constraint, a column rename or
 * different nullability, rebuild the table: create a _new copy, copy the rows, drop the old table,
 * rename the copy and recreate its indexes. The dropIndex helper is used wherever an index may
 * already be gone, so that case does not abort a step.
 */
package com.valnotra.reader.data.local;

import android.database.SQLException;

import o.DatabaseLogger;
import o.Migration;
import o.Preconditions;
import o.SupportDatabase;

/**
 * Pure static holder with no instance state. Besides the migrate bodies and the getters, its only
 * method is dropIndex.
 */
public final class AppDatabaseKt {
    /**
     * Adds syncStatus to books_positions. SQLite will not add a NOT NULL column without a non-null
     * default, so DEFAULT 'FAIL' is required, and it also becomes the value of every position row
     * that existed before this step.
     */
    private static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_positions ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
        }
    };
    /**
     * Three new book columns. externalId and downloadId are nullable and stay NULL on existing
     * books. bookStatus is NOT NULL, so each existing book starts as 'ADDED'.
     */
    private static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN externalId INTEGER");
            description.execute("ALTER TABLE books ADD COLUMN downloadId INTEGER");
            description.execute("ALTER TABLE books ADD COLUMN bookStatus TEXT NOT NULL DEFAULT 'ADDED'");
        }
    };
    /**
     * lastSyncAt is a nullable INTEGER, so books stored before this step read NULL until they are
     * written again.
     */
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN lastSyncAt INTEGER");
        }
    };
    /**
     * Introduces shelves and the shelf–book link table. The composite primary key (bookshelfId,
     * bookId) lets a book sit on a given shelf only once. Both foreign keys use NO ACTION here;
     * step 26→27 rebuilds the link table to make them CASCADE.
     */
    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL)");
            description.execute("CREATE TABLE `bookshelves_books` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        }
    };
    /**
     * Gives link rows and books their own sync state. Both columns are NOT NULL with default
     * 'FAIL', so every row present before this step takes that value.
     */
    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE bookshelves_books ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
            description.execute("ALTER TABLE books ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
        }
    };
    /**
     * Moves ownership from the users_books table into books by giving each book a userId, and
     * recreates bookshelves with a userId too. A NOT NULL column cannot be added without a
     * default, so books is rebuilt through books_new instead of altered.
     */
    private static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // bookId is copied explicitly into books_new, so AUTOINCREMENT does not renumber
            // existing books, and rows in other tables that point at a bookId still match after
            // the swap.
            description.execute("CREATE TABLE `books_new` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `number` INTEGER, `downloadId` INTEGER, `path` TEXT, `bookType` TEXT, `contentUnitsCount` INTEGER NOT NULL, `bookStatus` TEXT NOT NULL, `lastSyncAt` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Indexes are created on books_new before the rename, and SQLite keeps an index
            // attached to its table through RENAME, so they end up on books. path is unique, but
            // SQLite treats NULLs as distinct in a unique index, so several books may have a NULL
            // path.
            description.execute("CREATE UNIQUE INDEX `index_books_path_unique` ON `books_new` (`path`)");
            description.execute("CREATE INDEX `index_books_userId_bookId` ON `books_new` (`userId`, `bookId`)");
            // The INNER JOIN copies a book only if it has a users_books row, so a book without one
            // is left out and disappears when books is dropped below. A book with two users_books
            // rows would produce two rows with the same bookId and violate the primary key, so the
            // step depends on one owner per book. Example: book 7 linked to user 3 becomes the row
            // (bookId 7, userId 3, …).
            description.execute("INSERT INTO `books_new` (bookId, userId, externalId, number, downloadId, path, bookType, contentUnitsCount, bookStatus, lastSyncAt, syncStatus) SELECT books.bookId, users_books.userId, books.externalId, books.number, books.downloadId, books.path, books.bookType, books.contentUnitsCount, books.bookStatus, books.lastSyncAt, books.syncStatus FROM books INNER JOIN users_books ON books.bookId=users_books.bookId ");
            AppDatabaseKt.dropIndex(description, "index_books_path");
            AppDatabaseKt.dropIndex(description, "index_users_books_bookId");
            AppDatabaseKt.dropIndex(description, "index_users_books_userId");
            // Both source tables are dropped only after the INSERT above has read from them;
            // reversing the order would leave books_new empty.
            description.execute("DROP TABLE books");
            description.execute("DROP TABLE users_books");
            // After the rename the rebuilt table is called books again, so later steps and other
            // tables' foreign keys refer to it by that name.
            description.execute("ALTER TABLE books_new RENAME TO books");
            AppDatabaseKt.dropIndex(description, "index_bookshelves_externalId");
            // bookshelves is dropped and recreated, not copied, so shelves stored before this step
            // are not carried over. The new definition requires a userId, which the old rows did
            // not have.
            description.execute("DROP TABLE bookshelves");
            description.execute("CREATE TABLE `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // externalId is unique across all shelves of all users. NULL externalIds do not
            // collide, so any number of shelves can lack one. Step 25→26 removes this index again.
            description.execute("CREATE UNIQUE INDEX `index_bookshelves_externalId` ON `bookshelves` (`externalId`)");
            // Serves queries that filter shelves by userId. Step 26→27 issues the same index with
            // IF NOT EXISTS, which does nothing on a database that went through this step.
            description.execute("CREATE INDEX `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
        }
    };
    /**
     * Seven nullable metadata columns on books. Books stored earlier read NULL in all of them
     * until they are updated.
     */
    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN authors TEXT");
            description.execute("ALTER TABLE books ADD COLUMN title TEXT");
            description.execute("ALTER TABLE books ADD COLUMN summary TEXT");
            description.execute("ALTER TABLE books ADD COLUMN language TEXT");
            description.execute("ALTER TABLE books ADD COLUMN coverUrl TEXT");
            description.execute("ALTER TABLE books ADD COLUMN permissions TEXT");
            description.execute("ALTER TABLE books ADD COLUMN addedAt INTEGER");
        }
    };
    /**
     * Adds categories and tags as nullable TEXT on books, then removes the unique index on
     * bookshelves.externalId, so from this version on two shelves may share an externalId.
     */
    private static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN categories TEXT");
            description.execute("ALTER TABLE books ADD COLUMN tags TEXT");
            AppDatabaseKt.dropIndex(description, "index_bookshelves_externalId");
        }
    };
    /**
     * Rebuilds six tables (bookmarks, highlights, positions, reading times, per-book settings and
     * the shelf link table) so that the foreign key to books becomes ON DELETE CASCADE. SQLite
     * cannot change a constraint in place, so each table goes through the same sequence: create
     * _new, copy, drop the old table, rename, create indexes.
     */
    private static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // With CASCADE on bookId, deleting a book also removes its bookmarks once foreign keys
            // are enforced on the connection. The userId key stays NO ACTION.
            description.execute("CREATE TABLE `books_bookmarks_new` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `externalId` INTEGER, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Columns are named on both sides of the copy, so it does not depend on column order
            // in the old table. Any old column not listed is lost with the old table.
            description.execute("INSERT INTO `books_bookmarks_new` (`bookmarkId`, `userId`, `bookId`, `externalId`, `chapterName`, `chapterIndex`, `positionInChapter`, `syncStatus`) SELECT `bookmarkId`, `userId`, `bookId`, `externalId`, `chapterName`, `chapterIndex`, `positionInChapter`, `syncStatus` FROM `books_bookmarks` ");
            description.execute("DROP TABLE books_bookmarks");
            description.execute("ALTER TABLE books_bookmarks_new RENAME TO books_bookmarks");
            // The unique index covers only (chapterIndex, positionInChapter), without bookId or
            // userId, so two bookmarks with the same chapter index and position clash even if they
            // belong to different books. positionInChapter is nullable, and rows where it is NULL
            // never clash.
            description.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_books_bookmarks_chapterIndex_positionInChapter` ON `books_bookmarks` (`chapterIndex`, `positionInChapter`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_bookmarks_userId_bookId` ON `books_bookmarks` (`userId`, `bookId`)");
            // Highlights keep their rectangle as positionLeft/Right/Top/Bottom here. Step 61→62
            // rebuilds the table again and moves these values into startX/endX/startY/endY.
            description.execute("CREATE TABLE `books_highlights_new` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `quoteUrl` TEXT, `positionLeft` REAL NOT NULL, `positionRight` REAL NOT NULL, `positionTop` REAL NOT NULL, `positionBottom` REAL NOT NULL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("INSERT INTO `books_highlights_new` (`highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `syncStatus`) SELECT `highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `syncStatus` FROM `books_highlights` ");
            description.execute("DROP TABLE books_highlights");
            description.execute("ALTER TABLE books_highlights_new RENAME TO books_highlights");
            // Uniqueness spans the chapter index, both offsets and all four position values, so a
            // new highlight is rejected only when all seven match an existing row.
            description.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_chapterIndex_startOffset_endOffset_positionLeft_positionRight_positionTop_positionBottom` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");
            // Positions are keyed by (userId, bookId), so each user has one saved position per
            // book. The rebuild keeps that key and adds the cascade on bookId.
            description.execute("CREATE TABLE `books_positions_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("INSERT INTO `books_positions_new` (`userId`, `bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `syncStatus`) SELECT `userId`, `bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `syncStatus` FROM `books_positions` ");
            description.execute("DROP TABLE books_positions");
            description.execute("ALTER TABLE books_positions_new RENAME TO books_positions");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_positions_bookId` ON `books_positions` (`bookId`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_positions_userId` ON `books_positions` (`userId`)");
            // syncStatus is part of the primary key, so a user and book can hold one reading-time
            // row for each distinct syncStatus value rather than a single row overall.
            description.execute("CREATE TABLE `books_reading_times_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `readingTime` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`, `syncStatus`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("INSERT INTO `books_reading_times_new` (`userId`, `bookId`, `readingTime`, `syncStatus`) SELECT `userId`, `bookId`, `readingTime`, `syncStatus` FROM `books_reading_times` ");
            description.execute("DROP TABLE books_reading_times");
            description.execute("ALTER TABLE books_reading_times_new RENAME TO books_reading_times");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_reading_times_bookId` ON `books_reading_times` (`bookId`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_reading_times_syncStatus` ON `books_reading_times` (`syncStatus`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_reading_times_userId` ON `books_reading_times` (`userId`)");
            // Per-book settings hold only viewDirection, one row per user and book. Step 58→59
            // rewrites the stored values of this column.
            description.execute("CREATE TABLE `books_settings_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `viewDirection` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("INSERT INTO `books_settings_new` (`userId`, `bookId`, `viewDirection`) SELECT `userId`, `bookId`, `viewDirection` FROM `books_settings` ");
            description.execute("DROP TABLE books_settings");
            description.execute("ALTER TABLE books_settings_new RENAME TO books_settings");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_settings_bookId` ON `books_settings` (`bookId`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_books_settings_userId` ON `books_settings` (`userId`)");
            // Both foreign keys of the link table cascade, so deleting either a shelf or a book
            // removes the links that point at it.
            description.execute("CREATE TABLE `bookshelves_books_new` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("INSERT INTO `bookshelves_books_new` (`bookshelfId`, `bookId`, `syncStatus`) SELECT `bookshelfId`, `bookId`, `syncStatus` FROM `bookshelves_books` ");
            description.execute("DROP TABLE bookshelves_books");
            description.execute("ALTER TABLE bookshelves_books_new RENAME TO bookshelves_books");
            description.execute("CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookId` ON `bookshelves_books` (`bookId`)");
            description.execute("CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookshelfId` ON `bookshelves_books` (`bookshelfId`)");
            // This index is on bookshelves, not on the link table. Step 23→24 already created it,
            // so here IF NOT EXISTS normally makes the statement a no-op.
            description.execute("CREATE INDEX IF NOT EXISTS `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
        }
    };
    /**
     * Upload-tracking columns on books, all nullable; books stored earlier read NULL in each.
     */
    private static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN uploadId TEXT");
            description.execute("ALTER TABLE books ADD COLUMN progress INTEGER");
            description.execute("ALTER TABLE books ADD COLUMN uploadStatusMessage TEXT");
        }
    };
    /**
     * expiresAt is a nullable INTEGER; books stored before this step read NULL.
     */
    private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN expiresAt INTEGER");
        }
    };
    /**
     * migratedDrmFlag is stored as a nullable INTEGER, so existing books read NULL, not 0.
     */
    private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN migratedDrmFlag INTEGER");
        }
    };
    /**
     * Two nullable TEXT columns on users. Here users.externalId is TEXT, while books, shelves and
     * series store their externalId as INTEGER.
     */
    private static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users ADD COLUMN externalId TEXT");
            description.execute("ALTER TABLE users ADD COLUMN kindleName TEXT");
        }
    };
    /**
     * Creates lookup tables for categories, tags and authors. Each row belongs to a user through a
     * NO ACTION foreign key, and no rows are filled in by this step.
     */
    private static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `book_categories` (`bookCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // categoryId is unique over the whole table, not per user, so a category id already
            // stored for one user cannot be inserted again for another.
            description.execute("CREATE UNIQUE INDEX `index_book_categories_categoryId` ON `book_categories` (`categoryId`)");
            description.execute("CREATE INDEX `index_book_categories_categoryId_userId` ON `book_categories` (`categoryId`, `userId`)");
            description.execute("CREATE TABLE `book_tags` (`bookTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            description.execute("CREATE INDEX `index_book_tags_bookTagId_userId` ON `book_tags` (`bookTagId`, `userId`)");
            // Tag names, and author names below, are unique over the whole table. For authors this
            // becomes per user only in step 65→66, after authors have moved to books_authors.
            description.execute("CREATE UNIQUE INDEX `index_book_tags_name` ON `book_tags` (`name`)");
            description.execute("CREATE TABLE `book_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            description.execute("CREATE INDEX `index_book_authors_bookAuthorId_userId` ON `book_authors` (`bookAuthorId`, `userId`)");
            description.execute("CREATE UNIQUE INDEX `index_book_authors_name` ON `book_authors` (`name`)");
        }
    };
    /**
     * percentage is a nullable REAL, so positions saved earlier read NULL rather than 0.
     */
    private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_positions ADD COLUMN percentage REAL;");
        }
    };
    /**
     * quoteHtml is nullable TEXT; highlights stored earlier read NULL.
     */
    private static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN quoteHtml TEXT;");
        }
    };
    /**
     * bookSortType is NOT NULL, so it needs a default, and every existing settings row gets
     * 'ADDED_AT_DESC'. The two book columns are nullable and stay NULL for existing books.
     */
    private static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN bookSortType TEXT NOT NULL DEFAULT 'ADDED_AT_DESC';");
            description.execute("ALTER TABLE books ADD COLUMN lastReadAt INTEGER");
            description.execute("ALTER TABLE books ADD COLUMN size INTEGER");
        }
    };
    /**
     * Rebuilds users with exactly the seven columns listed. Any column the old table had beyond
     * these is discarded by the copy. userId values are copied as they are, so rows elsewhere that
     * reference users still match.
     */
    private static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `users_new` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT)");
            description.execute("INSERT INTO `users_new` (`userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName`) SELECT `userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName` FROM `users` ");
            description.execute("DROP TABLE users");
            description.execute("ALTER TABLE users_new RENAME TO users");
            // Runs after DROP TABLE users, which in SQLite already removes the old table's
            // indexes, so this call normally ends in the catch of dropIndex. users_new creates no
            // email index, so none remains afterwards.
            AppDatabaseKt.dropIndex(description, "index_users_email");
        }
    };
    /**
     * Three nullable profile columns; existing users read NULL in each.
     */
    private static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users ADD COLUMN bio TEXT");
            description.execute("ALTER TABLE users ADD COLUMN birthDate INTEGER");
            description.execute("ALTER TABLE users ADD COLUMN facebookName TEXT");
        }
    };
    /**
     * uploadStatusCode is nullable TEXT on books.
     */
    private static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN uploadStatusCode TEXT");
        }
    };
    /**
     * Rebuilds users_settings so that readerTheme exists as a NOT NULL column filled from each
     * row's existing data. ALTER TABLE could only have given every row one shared default.
     */
    private static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `users_settings_new` (`settingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookFontId` INTEGER NOT NULL, `viewMode` TEXT NOT NULL, `columnMode` TEXT NOT NULL, `lineHeight` REAL NOT NULL, `scaleFactor` REAL NOT NULL, `systemTheme` TEXT NOT NULL, `readerTheme` TEXT NOT NULL, `appTheme` TEXT NOT NULL, `themeBackgroundColor` INTEGER NOT NULL, `themeItemsColor` INTEGER NOT NULL, `themeItemsSecondaryColor` INTEGER, `themeLinkColor` INTEGER NOT NULL, `verticalMargin` INTEGER NOT NULL, `horizontalMargin` INTEGER NOT NULL, `orientationMode` TEXT NOT NULL, `volumeKeysMode` TEXT NOT NULL, `bookSortType` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookFontId`) REFERENCES `books_fonts`(`bookFontId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The SELECT list is matched to the INSERT list by position, not by name. The old
            // appTheme goes into readerTheme, and the constant 'DEVICE' goes into appTheme.
            // Example: a row with appTheme 'DARK' comes out with readerTheme 'DARK' and appTheme
            // 'DEVICE'; every other column keeps its own value.
            description.execute("INSERT INTO `users_settings_new` (`settingsId`, `userId`, `bookFontId`, `viewMode`, `columnMode`, `lineHeight`, `scaleFactor`, `systemTheme`, `readerTheme`, `appTheme`, `themeBackgroundColor`, `themeItemsColor`, `themeItemsSecondaryColor`, `themeLinkColor`, `verticalMargin`, `horizontalMargin`, `orientationMode`, `volumeKeysMode`, `bookSortType`) SELECT `settingsId`, `userId`, `bookFontId`, `viewMode`, `columnMode`, `lineHeight`, `scaleFactor`, `systemTheme`, `appTheme`, 'DEVICE', `themeBackgroundColor`, `themeItemsColor`, `themeItemsSecondaryColor`, `themeLinkColor`, `verticalMargin`, `horizontalMargin`, `orientationMode`, `volumeKeysMode`, `bookSortType`FROM `users_settings` ");
            description.execute("DROP TABLE users_settings");
            description.execute("ALTER TABLE users_settings_new RENAME TO users_settings");
            // Each old index name is dropped before the CREATE INDEX that reuses it, because that
            // CREATE has no IF NOT EXISTS and would fail if the name were still taken. After the
            // table swap the name is normally already free, and the drop only reaches the log.
            AppDatabaseKt.dropIndex(description, "index_users_settings_bookFontId");
            description.execute("CREATE INDEX `index_users_settings_bookFontId` ON `users_settings` (`bookFontId`)");
            AppDatabaseKt.dropIndex(description, "index_users_settings_userId");
            description.execute("CREATE INDEX `index_users_settings_userId` ON `users_settings` (`userId`)");
        }
    };
    /**
     * coverFilePath and updatedAt are nullable on books; existing books read NULL.
     */
    private static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN coverFilePath TEXT");
            description.execute("ALTER TABLE books ADD COLUMN updatedAt INTEGER");
        }
    };
    /**
     * Three nullable highlight columns. Existing highlights read NULL for chapter title,
     * percentage and addedAt.
     */
    private static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN chapterTitle TEXT;");
            description.execute("ALTER TABLE books_highlights ADD COLUMN positionPercentage REAL;");
            description.execute("ALTER TABLE books_highlights ADD COLUMN addedAt INTEGER;");
        }
    };
    /**
     * shareUrl is nullable TEXT on highlights.
     */
    private static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN shareUrl TEXT;");
        }
    };
    /**
     * color is nullable TEXT on each highlight. The next step adds a separate per-user table of
     * colors.
     */
    private static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN color TEXT;");
        }
    };
    /**
     * Stores colors per user with a usedAt time. color is unique over the whole table, so a color
     * string can appear in only one row, whichever user owns it.
     */
    private static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            description.execute("CREATE UNIQUE INDEX `index_book_highlights_colors_highlightColorId` ON `book_highlights_colors` (`highlightColorId`)");
            description.execute("CREATE INDEX `index_book_highlights_colors_highlightColorId_userId` ON `book_highlights_colors` (`highlightColorId`, `userId`)");
            description.execute("CREATE UNIQUE INDEX `index_book_highlights_colors_color` ON `book_highlights_colors` (`color`)");
        }
    };
    /**
     * Adds a highlight-tag table whose names are unique over the whole table, plus a nullable tags
     * TEXT column on books_highlights.
     */
    private static final Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `books_highlights_tags` (`bookHighlightTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            description.execute("CREATE INDEX `index_books_highlights_tags_bookHighlightTagId_userId` ON `books_highlights_tags` (`bookHighlightTagId`, `userId`)");
            description.execute("CREATE UNIQUE INDEX `index_books_highlights_tags_name` ON `books_highlights_tags` (`name`)");
            description.execute("ALTER TABLE books_highlights ADD COLUMN tags TEXT");
        }
    };
    /**
     * bookHighlightSortType is NOT NULL, so every existing settings row gets 'PROGRESS_DESC'.
     */
    private static final Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN bookHighlightSortType TEXT NOT NULL DEFAULT 'PROGRESS_DESC';");
        }
    };
    /**
     * updatedAt is a nullable INTEGER on highlights.
     */
    private static final Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN updatedAt INTEGER");
        }
    };
    /**
     * Replaces book_authors with books_authors and adds the books_authors_ref link table. No rows
     * are copied, so authors stored in book_authors are gone after this step.
     */
    private static final Migration MIGRATION_47_48 = new Migration(47, 48) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("DROP TABLE book_authors;");
            // These indexes belonged to book_authors, which the previous statement dropped
            // together with its indexes, so both calls normally end in the logged SQLException
            // rather than removing anything.
            AppDatabaseKt.dropIndex(description, "index_book_authors_bookAuthorId_userId");
            AppDatabaseKt.dropIndex(description, "index_book_authors_name");
            description.execute("CREATE TABLE `books_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            description.execute("CREATE UNIQUE INDEX `index_books_authors_name` ON `books_authors` (`name`)");
            description.execute("CREATE INDEX `index_books_authors_userId` ON `books_authors` (`userId`)");
            // Link rows are keyed by (bookId, bookAuthorId) and cascade from both sides, so
            // deleting a book or an author removes its links.
            description.execute("CREATE TABLE `books_authors_ref` (`bookId` INTEGER NOT NULL, `bookAuthorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `bookAuthorId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookAuthorId`) REFERENCES `books_authors`(`bookAuthorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            description.execute("CREATE INDEX `index_books_authors_ref_bookAuthorId` ON `books_authors_ref` (`bookAuthorId`)");
            description.execute("CREATE INDEX `index_books_authors_ref_bookId` ON `books_authors_ref` (`bookId`)");
        }
    };
    /**
     * booksListType is NOT NULL, so existing settings rows get 'ALL'.
     */
    private static final Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN booksListType TEXT NOT NULL DEFAULT 'ALL';");
        }
    };
    /**
     * listTypes is nullable TEXT on books.
     */
    private static final Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN listTypes TEXT;");
        }
    };
    /**
     * Series follow the shelf layout: a per-user table with nullable externalId and creationToken,
     * plus a link table keyed by (seriesId, bookId). Its two cascading foreign keys drop the links
     * when either the series or the book is deleted.
     */
    private static final Migration MIGRATION_50_51 = new Migration(50, 51) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("CREATE TABLE `series` (`seriesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `title` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION );");
            description.execute("CREATE INDEX `index_series_userId_seriesId` ON `series` (`userId`, `seriesId`);");
            description.execute("CREATE TABLE `series_books` (`seriesId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `bookId`), FOREIGN KEY(`seriesId`) REFERENCES `series`(`seriesId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE );");
            description.execute("CREATE INDEX `index_series_books_bookId` ON `series_books` (`bookId`);");
            description.execute("CREATE INDEX `index_series_books_seriesId` ON `series_books` (`seriesId`);");
        }
    };
    /**
     * seriesSortType is NOT NULL with default 'ADDED_AT_DESC' for existing settings rows.
     * series.addedAt is nullable, so existing series read NULL.
     */
    private static final Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN seriesSortType TEXT NOT NULL DEFAULT 'ADDED_AT_DESC';");
            description.execute("ALTER TABLE series ADD COLUMN addedAt INTEGER");
        }
    };
    private static final Migration MIGRATION_52_53 = new Migration(52, 53) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // The default is written as the text '0', but the column's INTEGER affinity stores it
            // as the integer 0, so every existing series_books row gets indexx 0.
            description.execute("ALTER TABLE series_books ADD COLUMN indexx INTEGER NOT NULL DEFAULT '0'");
        }
    };
    /**
     * Both columns are nullable, so existing users and settings rows read NULL.
     */
    private static final Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users ADD COLUMN loyal INTEGER;");
            description.execute("ALTER TABLE users_settings ADD COLUMN lastReviewPromptAt INTEGER;");
        }
    };
    /**
     * quoteImageUrl is nullable TEXT; highlights stored earlier read NULL.
     */
    private static final Migration MIGRATION_54_55 = new Migration(54, 55) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books_highlights ADD COLUMN quoteImageUrl TEXT;");
        }
    };
    /**
     * textAlignment is NOT NULL, so existing settings rows get 'DEFAULT'.
     */
    private static final Migration MIGRATION_55_56 = new Migration(55, 56) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN textAlignment TEXT NOT NULL DEFAULT 'DEFAULT';");
        }
    };
    /**
     * mediaOverlayAutoplayMode is NOT NULL, so existing settings rows get 'OFF'.
     */
    private static final Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE users_settings ADD COLUMN mediaOverlayAutoplayMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };
    /**
     * enhancementType is nullable TEXT on books.
     */
    private static final Migration MIGRATION_57_58 = new Migration(57, 58) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            description.execute("ALTER TABLE books ADD COLUMN enhancementType TEXT;");
        }
    };
    private static final Migration MIGRATION_58_59 = new Migration(58, 59) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // Rewrites stored directions: 'LTR' becomes 'NONE', while 'RTL' and 'NONE' keep their
            // values. The CASE has no ELSE, so any other stored value would map to NULL, and the
            // NOT NULL rule on viewDirection from step 26→27 would then reject the statement; the
            // step depends on only these three values being present.
            description.execute("UPDATE books_settings SET `viewDirection` = CASE viewDirection WHEN 'LTR' THEN 'NONE' WHEN 'RTL' THEN 'RTL' WHEN 'NONE' THEN 'NONE' END;");
        }
    };
    private static final Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // uploadKey is nullable TEXT on books.
            description.execute("ALTER TABLE books ADD COLUMN uploadKey TEXT;");
        }
    };
    private static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // Image width and height are nullable REAL; highlights stored earlier read NULL for
            // both.
            description.execute("ALTER TABLE books_highlights ADD COLUMN quoteImageWidth REAL;");
            description.execute("ALTER TABLE books_highlights ADD COLUMN quoteImageHeight REAL;");
        }
    };
    private static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // Rebuilds books_highlights because nullability cannot be changed with ALTER TABLE.
            // startOffset, endOffset and the four coordinate columns become nullable, the
            // coordinates get new names, and every column added since step 26→27 is declared here
            // in one table.
            description.execute("CREATE TABLE `books_highlights_new` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `quoteHtml` TEXT, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER, `endOffset` INTEGER, `quoteUrl` TEXT, `startX` REAL, `endX` REAL, `startY` REAL, `endY` REAL, `chapterTitle` TEXT, `positionPercentage` REAL, `addedAt` INTEGER, `updatedAt` INTEGER, `shareUrl` TEXT, `color` TEXT, `tags` TEXT, `quoteImageUrl` TEXT, `syncStatus` TEXT NOT NULL, `quoteImageWidth` REAL, `quoteImageHeight` REAL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE );");
            // The SELECT list is matched to the INSERT list by position: positionLeft goes to
            // startX, positionRight to endX, positionTop to startY and positionBottom to endY.
            // Example: a row with left 10.0, right 40.0, top 5.0 and bottom 12.0 comes out with
            // startX 10.0, endX 40.0, startY 5.0 and endY 12.0.
            description.execute("INSERT INTO `books_highlights_new` (`highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `quoteHtml`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `startX`, `endX`, `startY`, `endY`, `chapterTitle`, `positionPercentage`, `addedAt`, `updatedAt`, `shareUrl`, `color`, `tags`, `quoteImageUrl`, `syncStatus`, `quoteImageWidth`, `quoteImageHeight`) SELECT `highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `quoteHtml`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `chapterTitle`, `positionPercentage`, `addedAt`, `updatedAt`, `shareUrl`, `color`, `tags`, `quoteImageUrl`, `syncStatus`, quoteImageWidth, quoteImageHeight FROM `books_highlights` ");
            description.execute("DROP TABLE books_highlights");
            description.execute("ALTER TABLE books_highlights_new RENAME TO books_highlights");
            // The old table's indexes went with it, so this drop normally only logs. The next
            // statement restates the same seven-column uniqueness under the new column names.
            AppDatabaseKt.dropIndex(description, "index_books_highlights_chapterIndex_startOffset_endOffset_positionLeft_positionRight_positionTop_positionBottom");
            // Built after the copy on full data. The copied rows already met the same rule under
            // the old column names, so creating the index does not fail on them.
            description.execute("CREATE UNIQUE INDEX `index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `startX`, `endX`, `startY`, `endY`)");
            // Dropped first because the CREATE that follows has no IF NOT EXISTS and needs the
            // name to be free.
            AppDatabaseKt.dropIndex(description, "index_books_highlights_userId_bookId");
            description.execute("CREATE INDEX `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");
            // Runs last: rows whose offsets are both 0 get NULL in both. Comparing with the text
            // '0' still matches the stored integer 0 because of the column's INTEGER affinity.
            // Example: offsets (0, 0) become (NULL, NULL), and (0, 25) is left alone. Since NULLs
            // are distinct in a unique index, this cannot create a conflict.
            description.execute("UPDATE books_highlights SET `startOffset` = null, `endOffset` = null WHERE `startOffset` = '0' AND `endOffset` = '0';");
        }
    };
    private static final Migration MIGRATION_62_63 = new Migration(62, 63) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // ttsMode is NOT NULL, so existing settings rows get 'OFF'.
            description.execute("ALTER TABLE users_settings ADD COLUMN ttsMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };
    private static final Migration MIGRATION_63_64 = new Migration(63, 64) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // voices is nullable TEXT on user settings.
            description.execute("ALTER TABLE users_settings ADD COLUMN voices TEXT;");
        }
    };
    private static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // The default is written as the text '1.0', but REAL affinity stores it as the number
            // 1.0 in each existing settings row.
            description.execute("ALTER TABLE users_settings ADD COLUMN audioRate REAL NOT NULL DEFAULT '1.0';");
        }
    };
    private static final Migration MIGRATION_65_66 = new Migration(65, 66) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // Replaces the unique index on author name over the whole table, and the index on
            // userId, with one unique index on (userId, name). After this step two users may each
            // have an author with the same name, while one user still cannot repeat a name. The
            // CREATE runs on existing data, which the old rule already kept free of duplicate
            // names, so it cannot fail on a duplicate pair.
            AppDatabaseKt.dropIndex(description, "index_books_authors_name");
            AppDatabaseKt.dropIndex(description, "index_books_authors_userId");
            description.execute("CREATE UNIQUE INDEX `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)");
        }
    };
    private static final Migration MIGRATION_66_67 = new Migration(66, 67) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // offset is a nullable INTEGER; positions saved earlier read NULL.
            description.execute("ALTER TABLE books_positions ADD COLUMN offset INTEGER;");
        }
    };
    private static final Migration MIGRATION_67_68 = new Migration(67, 68) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // mediaOverlayRefId is nullable TEXT on positions.
            description.execute("ALTER TABLE books_positions ADD COLUMN mediaOverlayRefId TEXT;");
        }
    };
    private static final Migration MIGRATION_68_69 = new Migration(68, 69) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // themeHighContrastColor is a nullable INTEGER, unlike the other theme colors, which
            // are NOT NULL.
            description.execute("ALTER TABLE users_settings ADD COLUMN themeHighContrastColor INTEGER;");
        }
    };
    private static final Migration MIGRATION_69_70 = new Migration(69, 70) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // animationMode is NOT NULL, so existing settings rows get 'SLIDE'.
            description.execute("ALTER TABLE users_settings ADD COLUMN animationMode TEXT NOT NULL DEFAULT 'SLIDE';");
        }
    };
    private static final Migration MIGRATION_70_71 = new Migration(70, 71) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // einkOptimizationMode is NOT NULL, so existing settings rows get 'OFF'.
            description.execute("ALTER TABLE users_settings ADD COLUMN einkOptimizationMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };
    private static final Migration MIGRATION_71_72 = new Migration(71, 72) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // path is nullable. type is NOT NULL, so every font row stored before this step is
            // marked 'APP'.
            description.execute("ALTER TABLE books_fonts ADD COLUMN path TEXT;");
            description.execute("ALTER TABLE books_fonts ADD COLUMN type TEXT NOT NULL DEFAULT 'APP';");
        }
    };
    private static final Migration MIGRATION_72_73 = new Migration(72, 73) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // hyphenationMode is NOT NULL, so existing settings rows get 'OFF'.
            description.execute("ALTER TABLE users_settings ADD COLUMN hyphenationMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };
    private static final Migration MIGRATION_73_74 = new Migration(73, 74) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // paragraphSpacing is nullable TEXT, so existing settings rows read NULL rather than a
            // default.
            description.execute("ALTER TABLE users_settings ADD COLUMN paragraphSpacing TEXT;");
        }
    };
    private static final Migration MIGRATION_74_75 = new Migration(74, 75) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // source is nullable TEXT on books.
            description.execute("ALTER TABLE books ADD COLUMN source TEXT;");
        }
    };
    private static final Migration MIGRATION_75_76 = new Migration(75, 76) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // smart is a nullable INTEGER; shelves stored before this step read NULL.
            description.execute("ALTER TABLE bookshelves ADD COLUMN smart INTEGER;");
        }
    };
    private static final Migration MIGRATION_76_77 = new Migration(76, 77) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // chapterPath is nullable TEXT on highlights.
            description.execute("ALTER TABLE books_highlights ADD COLUMN chapterPath TEXT;");
        }
    };
    private static final Migration MIGRATION_77_78 = new Migration(77, 78) {
        @Override
        public final void migrate(SupportDatabase description) {
            Preconditions.checkNotNullParameter(description, "");
            // Both columns are nullable TEXT, so existing settings rows read NULL for dictionary
            // and translate.
            description.execute("ALTER TABLE users_settings ADD COLUMN dictionary TEXT;");
            description.execute("ALTER TABLE users_settings ADD COLUMN translate TEXT;");
        }
    };

    // Drops the index; a failure (e.g. the index no longer exists) is only logged.
    private static final void dropIndex(SupportDatabase supportDatabase, String str) {
        // The name is appended as-is, with no quoting and no IF EXISTS, so a missing index makes
        // the statement throw. Only android.database.SQLException is caught; any other exception
        // thrown by execute propagates out of the calling migrate body.
        try {
            supportDatabase.execute("DROP INDEX " + str);
        } catch (SQLException e) {
            // A null exception message becomes an empty string before it is passed to the logger.
            String message = e.getMessage();
            DatabaseLogger.logError(supportDatabase, message == null ? "" : message);
        }
    }

    /**
     * Each getter returns the single static instance created at class load, so repeated calls
     * return the same object.
     */
    public static final Migration getMIGRATION_18_19() {
        return MIGRATION_18_19;
    }

    public static final Migration getMIGRATION_19_20() {
        return MIGRATION_19_20;
    }

    public static final Migration getMIGRATION_20_21() {
        return MIGRATION_20_21;
    }

    public static final Migration getMIGRATION_21_22() {
        return MIGRATION_21_22;
    }

    public static final Migration getMIGRATION_22_23() {
        return MIGRATION_22_23;
    }

    public static final Migration getMIGRATION_23_24() {
        return MIGRATION_23_24;
    }

    public static final Migration getMIGRATION_24_25() {
        return MIGRATION_24_25;
    }

    public static final Migration getMIGRATION_25_26() {
        return MIGRATION_25_26;
    }

    public static final Migration getMIGRATION_26_27() {
        return MIGRATION_26_27;
    }

    public static final Migration getMIGRATION_27_28() {
        return MIGRATION_27_28;
    }

    public static final Migration getMIGRATION_28_29() {
        return MIGRATION_28_29;
    }

    public static final Migration getMIGRATION_29_30() {
        return MIGRATION_29_30;
    }

    public static final Migration getMIGRATION_30_31() {
        return MIGRATION_30_31;
    }

    public static final Migration getMIGRATION_31_32() {
        return MIGRATION_31_32;
    }

    public static final Migration getMIGRATION_32_33() {
        return MIGRATION_32_33;
    }

    public static final Migration getMIGRATION_33_34() {
        return MIGRATION_33_34;
    }

    public static final Migration getMIGRATION_34_35() {
        return MIGRATION_34_35;
    }

    public static final Migration getMIGRATION_35_36() {
        return MIGRATION_35_36;
    }

    public static final Migration getMIGRATION_36_37() {
        return MIGRATION_36_37;
    }

    public static final Migration getMIGRATION_37_38() {
        return MIGRATION_37_38;
    }

    public static final Migration getMIGRATION_38_39() {
        return MIGRATION_38_39;
    }

    public static final Migration getMIGRATION_39_40() {
        return MIGRATION_39_40;
    }

    public static final Migration getMIGRATION_40_41() {
        return MIGRATION_40_41;
    }

    public static final Migration getMIGRATION_41_42() {
        return MIGRATION_41_42;
    }

    public static final Migration getMIGRATION_42_43() {
        return MIGRATION_42_43;
    }

    public static final Migration getMIGRATION_43_44() {
        return MIGRATION_43_44;
    }

    public static final Migration getMIGRATION_44_45() {
        return MIGRATION_44_45;
    }

    public static final Migration getMIGRATION_45_46() {
        return MIGRATION_45_46;
    }

    public static final Migration getMIGRATION_46_47() {
        return MIGRATION_46_47;
    }

    public static final Migration getMIGRATION_47_48() {
        return MIGRATION_47_48;
    }

    public static final Migration getMIGRATION_48_49() {
        return MIGRATION_48_49;
    }

    public static final Migration getMIGRATION_49_50() {
        return MIGRATION_49_50;
    }

    public static final Migration getMIGRATION_50_51() {
        return MIGRATION_50_51;
    }

    public static final Migration getMIGRATION_51_52() {
        return MIGRATION_51_52;
    }

    public static final Migration getMIGRATION_52_53() {
        return MIGRATION_52_53;
    }

    public static final Migration getMIGRATION_53_54() {
        return MIGRATION_53_54;
    }

    public static final Migration getMIGRATION_54_55() {
        return MIGRATION_54_55;
    }

    public static final Migration getMIGRATION_55_56() {
        return MIGRATION_55_56;
    }

    public static final Migration getMIGRATION_56_57() {
        return MIGRATION_56_57;
    }

    public static final Migration getMIGRATION_57_58() {
        return MIGRATION_57_58;
    }

    public static final Migration getMIGRATION_58_59() {
        return MIGRATION_58_59;
    }

    public static final Migration getMIGRATION_59_60() {
        return MIGRATION_59_60;
    }

    public static final Migration getMIGRATION_60_61() {
        return MIGRATION_60_61;
    }

    public static final Migration getMIGRATION_61_62() {
        return MIGRATION_61_62;
    }

    public static final Migration getMIGRATION_62_63() {
        return MIGRATION_62_63;
    }

    public static final Migration getMIGRATION_63_64() {
        return MIGRATION_63_64;
    }

    public static final Migration getMIGRATION_64_65() {
        return MIGRATION_64_65;
    }

    public static final Migration getMIGRATION_65_66() {
        return MIGRATION_65_66;
    }

    public static final Migration getMIGRATION_66_67() {
        return MIGRATION_66_67;
    }

    public static final Migration getMIGRATION_67_68() {
        return MIGRATION_67_68;
    }

    public static final Migration getMIGRATION_68_69() {
        return MIGRATION_68_69;
    }

    public static final Migration getMIGRATION_69_70() {
        return MIGRATION_69_70;
    }

    public static final Migration getMIGRATION_70_71() {
        return MIGRATION_70_71;
    }

    public static final Migration getMIGRATION_71_72() {
        return MIGRATION_71_72;
    }

    public static final Migration getMIGRATION_72_73() {
        return MIGRATION_72_73;
    }

    public static final Migration getMIGRATION_73_74() {
        return MIGRATION_73_74;
    }

    public static final Migration getMIGRATION_74_75() {
        return MIGRATION_74_75;
    }

    public static final Migration getMIGRATION_75_76() {
        return MIGRATION_75_76;
    }

    public static final Migration getMIGRATION_76_77() {
        return MIGRATION_76_77;
    }

    /**
     * Last link of the chain. 78 is the highest target version of any migration here, and each
     * step's end version equals the next step's start version, with no gap from 18 upward.
     */
    public static final Migration getMIGRATION_77_78() {
        return MIGRATION_77_78;
    }
}
