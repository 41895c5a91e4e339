package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration26To27Kt {
    private static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Recreates the tables so that rows referencing a book are deleted together with it
            database.execSQL("CREATE TABLE `books_bookmarks_new` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `externalId` INTEGER, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // Listing bookmarkId keeps each row's existing id; AUTOINCREMENT then continues after
            // the largest copied value.
            database.execSQL("INSERT INTO `books_bookmarks_new` (`bookmarkId`, `userId`, `bookId`, `externalId`, `chapterName`, `chapterIndex`, `positionInChapter`, `syncStatus`) SELECT `bookmarkId`, `userId`, `bookId`, `externalId`, `chapterName`, `chapterIndex`, `positionInChapter`, `syncStatus` FROM `books_bookmarks` ");
            // Dropping the old table frees the name for the rename and also drops the indexes it
            // owned, which is why they are created again below.
            database.execSQL("DROP TABLE books_bookmarks");
            database.execSQL("ALTER TABLE books_bookmarks_new RENAME TO books_bookmarks");
            // Creating this index fails if the copied rows hold two bookmarks with equal
            // chapterIndex and positionInChapter, whatever their user or book; rows whose
            // positionInChapter is NULL never collide.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_books_bookmarks_chapterIndex_positionInChapter` ON `books_bookmarks` (`chapterIndex`, `positionInChapter`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_bookmarks_userId_bookId` ON `books_bookmarks` (`userId`, `bookId`)");
            // Highlights follow the same steps as bookmarks, again with only the bookId foreign
            // key cascading.
            database.execSQL("CREATE TABLE `books_highlights_new` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `quoteUrl` TEXT, `positionLeft` REAL NOT NULL, `positionRight` REAL NOT NULL, `positionTop` REAL NOT NULL, `positionBottom` REAL NOT NULL, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `books_highlights_new` (`highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `syncStatus`) SELECT `highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `syncStatus` FROM `books_highlights` ");
            database.execSQL("DROP TABLE books_highlights");
            database.execSQL("ALTER TABLE books_highlights_new RENAME TO books_highlights");
            // The unique key covers chapter, both offsets and the four position edges but not
            // userId or bookId, so two highlights clash only when all seven values are equal.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_chapterIndex_startOffset_endOffset_positionLeft_positionRight_positionTop_positionBottom` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");
            // The composite primary key allows one position per user and book; if the old table
            // held a duplicate pair, the copy below fails.
            database.execSQL("CREATE TABLE `books_positions_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `books_positions_new` (`userId`, `bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `syncStatus`) SELECT `userId`, `bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `syncStatus` FROM `books_positions` ");
            database.execSQL("DROP TABLE books_positions");
            database.execSQL("ALTER TABLE books_positions_new RENAME TO books_positions");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_positions_bookId` ON `books_positions` (`bookId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_positions_userId` ON `books_positions` (`userId`)");
            // syncStatus is part of the primary key, so one user and book can hold several
            // reading-time rows, one per sync status, for example a 'FAIL' row next to a row with
            // another status.
            database.execSQL("CREATE TABLE `books_reading_times_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `readingTime` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`, `syncStatus`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `books_reading_times_new` (`userId`, `bookId`, `readingTime`, `syncStatus`) SELECT `userId`, `bookId`, `readingTime`, `syncStatus` FROM `books_reading_times` ");
            database.execSQL("DROP TABLE books_reading_times");
            database.execSQL("ALTER TABLE books_reading_times_new RENAME TO books_reading_times");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_reading_times_bookId` ON `books_reading_times` (`bookId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_reading_times_syncStatus` ON `books_reading_times` (`syncStatus`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_reading_times_userId` ON `books_reading_times` (`userId`)");
            // The primary key allows one viewDirection per user and book, and the copy fails on
            // duplicate pairs.
            database.execSQL("CREATE TABLE `books_settings_new` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `viewDirection` TEXT NOT NULL, PRIMARY KEY(`userId`, `bookId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `books_settings_new` (`userId`, `bookId`, `viewDirection`) SELECT `userId`, `bookId`, `viewDirection` FROM `books_settings` ");
            database.execSQL("DROP TABLE books_settings");
            database.execSQL("ALTER TABLE books_settings_new RENAME TO books_settings");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_settings_bookId` ON `books_settings` (`bookId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_books_settings_userId` ON `books_settings` (`userId`)");
            // Both foreign keys cascade here, so deleting either a shelf or a book removes its
            // link rows.
            database.execSQL("CREATE TABLE `bookshelves_books_new` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("INSERT INTO `bookshelves_books_new` (`bookshelfId`, `bookId`, `syncStatus`) SELECT `bookshelfId`, `bookId`, `syncStatus` FROM `bookshelves_books` ");
            database.execSQL("DROP TABLE bookshelves_books");
            database.execSQL("ALTER TABLE bookshelves_books_new RENAME TO bookshelves_books");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookId` ON `bookshelves_books` (`bookId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookshelfId` ON `bookshelves_books` (`bookshelfId`)");
            // This index is on bookshelves, which is not rebuilt here; IF NOT EXISTS leaves the
            // copy created by the 23-to-24 migration in place.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
        }
    };

    public static final Migration getMIGRATION_26_27() {
        return MIGRATION_26_27;
    }
}
