/*
 * Creates books_highlights_tags with its indexes, and adds a nullable tags text column to
 * books_highlights, for the Room upgrade from 44 to 45.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration44To45Kt {
    private static final Migration MIGRATION_44_45 = new Migration(44, 45) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `books_highlights_tags` (`bookHighlightTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE INDEX `index_books_highlights_tags_bookHighlightTagId_userId` ON `books_highlights_tags` (`bookHighlightTagId`, `userId`)");
            // Tag names are unique across all users, so a second row with an existing name fails
            // to insert whatever its userId.
            database.execSQL("CREATE UNIQUE INDEX `index_books_highlights_tags_name` ON `books_highlights_tags` (`name`)");
            // Existing highlights get NULL here; the column is plain text with no foreign key to
            // books_highlights_tags.
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN tags TEXT");
        }
    };

    public static final Migration getMIGRATION_44_45() {
        return MIGRATION_44_45;
    }
}
