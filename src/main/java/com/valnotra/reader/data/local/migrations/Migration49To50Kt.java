/*
 * Adds a nullable listTypes text column to books in the 49-to-50 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration49To50Kt {
    private static final Migration MIGRATION_49_50 = new Migration(49, 50) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Books stored before the upgrade read NULL here, since no default is given.
            db.execSQL("ALTER TABLE books ADD COLUMN listTypes TEXT;");
        }
    };

    public static final Migration getMIGRATION_49_50() {
        return MIGRATION_49_50;
    }
}
