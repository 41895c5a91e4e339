/*
 * Upgrades a Room database from schema 23 to 24 by rebuilding books and bookshelves rather than
 * altering them, because SQLite's ALTER TABLE cannot add a table-level foreign key to an existing
 * table. books is filled from a join with users_books, while bookshelves is recreated empty.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration23To24Kt {
    private static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Moves the owning user from users_books into books and recreates bookshelves with a userId column
            database.execSQL("CREATE TABLE `books_new` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `number` INTEGER, `downloadId` INTEGER, `path` TEXT, `bookType` TEXT, `contentUnitsCount` INTEGER NOT NULL, `bookStatus` TEXT NOT NULL, `lastSyncAt` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Paths must be distinct among copied books; SQLite treats NULLs as distinct, so
            // several books may have no path.
            database.execSQL("CREATE UNIQUE INDEX `index_books_path_unique` ON `books_new` (`path`)");
            database.execSQL("CREATE INDEX `index_books_userId_bookId` ON `books_new` (`userId`, `bookId`)");
            // The INNER JOIN copies only books that have a users_books row, so a book without one
            // is lost. A book with two owners yields two rows with the same bookId, the primary
            // key rejects the second, and the migration fails.
            database.execSQL("INSERT INTO `books_new` (bookId, userId, externalId, number, downloadId, path, bookType, contentUnitsCount, bookStatus, lastSyncAt, syncStatus) SELECT books.bookId, users_books.userId, books.externalId, books.number, books.downloadId, books.path, books.bookType, books.contentUnitsCount, books.bookStatus, books.lastSyncAt, books.syncStatus FROM books INNER JOIN users_books ON books.bookId=users_books.bookId ");
            UtilKt.dropIndex(database, "index_books_path");
            UtilKt.dropIndex(database, "index_users_books_bookId");
            UtilKt.dropIndex(database, "index_users_books_userId");
            // The old books table must be gone before the rename, or books_new could not take the
            // name books.
            database.execSQL("DROP TABLE books");
            database.execSQL("DROP TABLE users_books");
            database.execSQL("ALTER TABLE books_new RENAME TO books");
            UtilKt.dropIndex(database, "index_bookshelves_externalId");
            // bookshelves is recreated empty instead of copied, so shelves that existed at version
            // 23 do not survive; the old table has no userId to fill the new NOT NULL column from.
            database.execSQL("DROP TABLE bookshelves");
            database.execSQL("CREATE TABLE `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE UNIQUE INDEX `index_bookshelves_externalId` ON `bookshelves` (`externalId`)");
            database.execSQL("CREATE INDEX `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)");
        }
    };

    public static final Migration getMIGRATION_23_24() {
        return MIGRATION_23_24;
    }
}
