/*
 * Adds the ttsMode setting to users_settings in the 62-to-63 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration62To63Kt {
    private static final Migration MIGRATION_62_63 = new Migration(62, 63) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Because the column is NOT NULL, SQLite needs the default, so every existing settings
            // row starts at 'OFF'.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN ttsMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };

    public static final Migration getMIGRATION_62_63() {
        return MIGRATION_62_63;
    }
}
