/*
 * Creates three user-owned lookup tables, for categories, tags and authors, with their indexes for
 * the Room upgrade from 31 to 32. Each table has an autoincrement id and a userId foreign key into
 * users.userId with NO ACTION on update and delete.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration31To32Kt {
    private static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `book_categories` (`bookCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Unique on categoryId alone, so a second row with an existing categoryId fails to
            // insert even when its userId differs.
            database.execSQL("CREATE UNIQUE INDEX `index_book_categories_categoryId` ON `book_categories` (`categoryId`)");
            // Composite index serving lookups by categoryId, or by categoryId together with
            // userId.
            database.execSQL("CREATE INDEX `index_book_categories_categoryId_userId` ON `book_categories` (`categoryId`, `userId`)");
            database.execSQL("CREATE TABLE `book_tags` (`bookTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX `index_book_tags_bookTagId_userId` ON `book_tags` (`bookTagId`, `userId`)");
            // Tag names are unique across the whole table, not per user: inserting "a" for user 1
            // and then "a" for user 2 fails on this index.
            database.execSQL("CREATE UNIQUE INDEX `index_book_tags_name` ON `book_tags` (`name`)");
            database.execSQL("CREATE TABLE `book_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX `index_book_authors_bookAuthorId_userId` ON `book_authors` (`bookAuthorId`, `userId`)");
            // Author names follow the same whole-table uniqueness rule as tag names.
            database.execSQL("CREATE UNIQUE INDEX `index_book_authors_name` ON `book_authors` (`name`)");
        }
    };

    public static final Migration getMIGRATION_31_32() {
        return MIGRATION_31_32;
    }
}
