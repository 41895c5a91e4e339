/*
 * Adds the textAlignment setting to users_settings in the 55-to-56 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration55To56Kt {
    private static final Migration MIGRATION_55_56 = new Migration(55, 56) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // An added NOT NULL column needs a default in SQLite, so every existing row takes
            // 'DEFAULT'.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN textAlignment TEXT NOT NULL DEFAULT 'DEFAULT';");
        }
    };

    public static final Migration getMIGRATION_55_56() {
        return MIGRATION_55_56;
    }
}
