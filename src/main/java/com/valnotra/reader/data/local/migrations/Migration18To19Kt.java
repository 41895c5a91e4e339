/*
 * Upgrades a Room database from schema 18 to 19 by adding a syncStatus text column to
 * books_positions, with the Migration exposed through a static getter.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration18To19Kt {
    private static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite requires a non-null default when adding a NOT NULL column, so every existing
            // position row starts as 'FAIL'.
            database.execSQL("ALTER TABLE books_positions ADD COLUMN syncStatus TEXT NOT NULL DEFAULT 'FAIL'");
        }
    };

    public static final Migration getMIGRATION_18_19() {
        return MIGRATION_18_19;
    }
}
