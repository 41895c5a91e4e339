/*
 * Replaces author storage in the 47-to-48 upgrade: the old book_authors table is dropped without
 * copying its rows, and a per-user authors table plus a book-to-author link table are created in
 * its place.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration47To48Kt {
    private static final Migration MIGRATION_47_48 = new Migration(47, 48) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE book_authors;");
            UtilKt.dropIndex(db, "index_book_authors_bookAuthorId_userId");
            UtilKt.dropIndex(db, "index_book_authors_name");


            // Author names are unique across all users at this point; the 65-to-66 step later
            // narrows this to one name per user.
            db.execSQL("CREATE TABLE `books_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            db.execSQL("CREATE UNIQUE INDEX `index_books_authors_name` ON `books_authors` (`name`)");
            db.execSQL("CREATE INDEX `index_books_authors_userId` ON `books_authors` (`userId`)");

            // The composite primary key stores each book-author pair once, and deleting a book or
            // an author removes its link rows by cascade.
            db.execSQL("CREATE TABLE `books_authors_ref` (`bookId` INTEGER NOT NULL, `bookAuthorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `bookAuthorId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookAuthorId`) REFERENCES `books_authors`(`bookAuthorId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX `index_books_authors_ref_bookAuthorId` ON `books_authors_ref` (`bookAuthorId`)");
            db.execSQL("CREATE INDEX `index_books_authors_ref_bookId` ON `books_authors_ref` (`bookId`)");
        }
    };

    /**
     * Each call returns the same Migration instance, built once when the class loads.
     */
    public static final Migration getMIGRATION_47_48() {
        return MIGRATION_47_48;
    }
}
