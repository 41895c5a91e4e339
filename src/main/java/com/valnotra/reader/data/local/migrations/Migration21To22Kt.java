/*
 * Upgrades a Room database from schema 21 to 22 by creating an empty bookshelves table and a
 * bookshelves_books link table; no existing data is touched.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration21To22Kt {
    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL)");
            // The composite primary key allows a given book on a given shelf only once. Both
            // foreign keys use NO ACTION, so SQLite itself never removes link rows when a shelf or
            // book is deleted.
            database.execSQL("CREATE TABLE `bookshelves_books` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE NO ACTION)");
        }
    };

    public static final Migration getMIGRATION_21_22() {
        return MIGRATION_21_22;
    }
}
