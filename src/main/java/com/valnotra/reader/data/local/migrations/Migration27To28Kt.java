/*
 * Upgrades a Room database from schema 27 to 28 by adding three nullable columns to books:
 * uploadId and uploadStatusMessage as text and progress as an integer.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration27To28Kt {
    private static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // No defaults are given, so every existing book reads null in all three new columns.
            database.execSQL("ALTER TABLE books ADD COLUMN uploadId TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN progress INTEGER");
            database.execSQL("ALTER TABLE books ADD COLUMN uploadStatusMessage TEXT");
        }
    };

    public static final Migration getMIGRATION_27_28() {
        return MIGRATION_27_28;
    }
}
