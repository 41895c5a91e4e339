/*
 * Creates book_highlights_colors for the Room upgrade from 43 to 44, along with three indexes. It
 * is a per-user table whose rows hold a color text and a usedAt integer, linked to users.userId.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration43To44Kt {
    private static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // usedAt is NOT NULL with no default, so every insert has to supply it.
            database.execSQL("CREATE TABLE `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.execSQL("CREATE UNIQUE INDEX `index_book_highlights_colors_highlightColorId` ON `book_highlights_colors` (`highlightColorId`)");
            database.execSQL("CREATE INDEX `index_book_highlights_colors_highlightColorId_userId` ON `book_highlights_colors` (`highlightColorId`, `userId`)");
            // Colors are unique across the whole table, not per user: once any row holds a given
            // color, inserting that color again fails, whatever the userId.
            database.execSQL("CREATE UNIQUE INDEX `index_book_highlights_colors_color` ON `book_highlights_colors` (`color`)");
        }
    };

    public static final Migration getMIGRATION_43_44() {
        return MIGRATION_43_44;
    }
}
