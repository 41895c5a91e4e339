/*
 * Upgrades a Room database from schema 19 to 20 by adding three columns to books: two nullable
 * integer ids and a required bookStatus.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration19To20Kt {
    private static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN externalId INTEGER");
            database.execSQL("ALTER TABLE books ADD COLUMN downloadId INTEGER");
            // Books already present get 'ADDED', because a NOT NULL column added in SQLite must
            // carry a non-null default; externalId and downloadId stay null for them.
            database.execSQL("ALTER TABLE books ADD COLUMN bookStatus TEXT NOT NULL DEFAULT 'ADDED'");
        }
    };

    public static final Migration getMIGRATION_19_20() {
        return MIGRATION_19_20;
    }
}
