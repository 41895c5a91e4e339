/*
 * Adds the audioRate setting to users_settings in the 64-to-65 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration64To65Kt {
    private static final Migration MIGRATION_64_65 = new Migration(64, 65) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // REAL affinity turns the text default '1.0' into the number 1.0 for every existing
            // settings row.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN audioRate REAL NOT NULL DEFAULT '1.0';");
        }
    };

    public static final Migration getMIGRATION_64_65() {
        return MIGRATION_64_65;
    }
}
