/*
 * Adds bookHighlightSortType to users_settings for the Room upgrade from 45 to 46. It is NOT NULL
 * with the default 'PROGRESS_DESC', which SQLite requires for an added NOT NULL column and which
 * every existing row receives.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration45To46Kt {
    private static final Migration MIGRATION_45_46 = new Migration(45, 46) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE users_settings ADD COLUMN bookHighlightSortType TEXT NOT NULL DEFAULT 'PROGRESS_DESC';");
        }
    };

    public static final Migration getMIGRATION_45_46() {
        return MIGRATION_45_46;
    }
}
