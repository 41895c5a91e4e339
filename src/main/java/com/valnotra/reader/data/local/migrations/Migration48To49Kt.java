/*
 * Adds the booksListType setting to users_settings in the 48-to-49 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration48To49Kt {
    private static final Migration MIGRATION_48_49 = new Migration(48, 49) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // SQLite accepts an added NOT NULL column only with a default, so every existing
            // settings row gets 'ALL'.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN booksListType TEXT NOT NULL DEFAULT 'ALL';");
        }
    };

    public static final Migration getMIGRATION_48_49() {
        return MIGRATION_48_49;
    }
}
