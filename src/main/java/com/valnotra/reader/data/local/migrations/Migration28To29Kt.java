/*
 * Upgrades a Room database from schema 28 to 29 by adding a nullable expiresAt integer column to
 * books; existing books hold null there after the upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration28To29Kt {
    private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN expiresAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_28_29() {
        return MIGRATION_28_29;
    }
}
