/*
 * Adds a nullable voices text column to users_settings in the 63-to-64 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration63To64Kt {
    private static final Migration MIGRATION_63_64 = new Migration(63, 64) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Settings rows from before the upgrade hold NULL here, as no default is given.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN voices TEXT;");
        }
    };

    public static final Migration getMIGRATION_63_64() {
        return MIGRATION_63_64;
    }
}
