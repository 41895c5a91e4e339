/*
 * Adds a nullable offset integer column to books_positions in the 66-to-67 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration66To67Kt {
    private static final Migration MIGRATION_66_67 = new Migration(66, 67) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Positions saved before the upgrade hold NULL here, since no default is set.
            db.execSQL("ALTER TABLE books_positions ADD COLUMN offset INTEGER;");
        }
    };

    public static final Migration getMIGRATION_66_67() {
        return MIGRATION_66_67;
    }
}
