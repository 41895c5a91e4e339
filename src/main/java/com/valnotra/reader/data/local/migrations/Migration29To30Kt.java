/*
 * Adds a nullable integer column to books when Room upgrades a database from version 29 to 30; the
 * getter hands out the one shared Migration instance.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration29To30Kt {
    private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // Existing rows get NULL here, since the column has no default.
            database.execSQL("ALTER TABLE books ADD COLUMN migratedDrmFlag INTEGER");
        }
    };

    public static final Migration getMIGRATION_29_30() {
        return MIGRATION_29_30;
    }
}
