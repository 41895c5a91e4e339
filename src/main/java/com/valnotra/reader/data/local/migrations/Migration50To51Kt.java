/*
 * Creates series storage in the 50-to-51 upgrade: a per-user series table and a series_books table
 * linking series to books.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration50To51Kt {
    private static final Migration MIGRATION_50_51 = new Migration(50, 51) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The userId key uses ON DELETE NO ACTION, so while foreign keys are enforced a user
            // row that still owns series cannot be deleted.
            db.execSQL("CREATE TABLE `series` (`seriesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `title` TEXT NOT NULL, `creationToken` TEXT, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION );");
            db.execSQL("CREATE INDEX `index_series_userId_seriesId` ON `series` (`userId`, `seriesId`);");
            // The composite key lets a book appear once in a given series, and deleting either the
            // series or the book removes the link row by cascade.
            db.execSQL("CREATE TABLE `series_books` (`seriesId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `bookId`), FOREIGN KEY(`seriesId`) REFERENCES `series`(`seriesId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE );");
            db.execSQL("CREATE INDEX `index_series_books_bookId` ON `series_books` (`bookId`);");
            db.execSQL("CREATE INDEX `index_series_books_seriesId` ON `series_books` (`seriesId`);");

        }
    };

    public static final Migration getMIGRATION_50_51() {
        return MIGRATION_50_51;
    }
}
