/*
 * Adds a required sort setting to users_settings and two nullable integer columns to books for the
 * Room upgrade from 34 to 35.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration34To35Kt {
    private static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // SQLite rejects ADD COLUMN NOT NULL without a non-null default, so 'ADDED_AT_DESC'
            // satisfies that rule and also fills every existing row.
            database.execSQL("ALTER TABLE users_settings ADD COLUMN bookSortType TEXT NOT NULL DEFAULT 'ADDED_AT_DESC';");
            database.execSQL("ALTER TABLE books ADD COLUMN lastReadAt INTEGER");
            database.execSQL("ALTER TABLE books ADD COLUMN size INTEGER");
        }
    };

    public static final Migration getMIGRATION_34_35() {
        return MIGRATION_34_35;
    }
}
