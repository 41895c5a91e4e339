/*
 * Adds the mediaOverlayAutoplayMode setting to users_settings in the 56-to-57 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration56To57Kt {
    private static final Migration MIGRATION_56_57 = new Migration(56, 57) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Every existing settings row receives 'OFF', the default SQLite requires for a NOT
            // NULL column added to a filled table.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN mediaOverlayAutoplayMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };

    public static final Migration getMIGRATION_56_57() {
        return MIGRATION_56_57;
    }
}
