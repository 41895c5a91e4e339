/*
 * Upgrades a Room database from schema 20 to 21 by adding a nullable lastSyncAt integer column to
 * books; existing rows read null, so no data is copied.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration20To21Kt {
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN lastSyncAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_20_21() {
        return MIGRATION_20_21;
    }
}
