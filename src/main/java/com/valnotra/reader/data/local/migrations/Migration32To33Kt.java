/*
 * Adds a nullable real column, percentage, to books_positions for the Room upgrade from 32 to 33;
 * rows already present get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration32To33Kt {
    private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_positions ADD COLUMN percentage REAL;");
        }
    };

    public static final Migration getMIGRATION_32_33() {
        return MIGRATION_32_33;
    }
}
