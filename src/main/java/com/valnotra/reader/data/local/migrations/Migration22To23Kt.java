/*
 * Upgrades a Room database from schema 22 to 23 by adding a required syncStatus column to both
 * bookshelves_books and books.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration22To23Kt {
    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns default to 'FAIL', so every row present before the upgrade starts with
            // that status.
            database.execSQL("ALTER TABLE bookshelves_books ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
            database.execSQL("ALTER TABLE books ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
        }
    };

    public static final Migration getMIGRATION_22_23() {
        return MIGRATION_22_23;
    }
}
