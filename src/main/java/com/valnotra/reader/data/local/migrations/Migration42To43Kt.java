/*
 * Adds a nullable text column, color, to books_highlights for the Room upgrade from 42 to 43;
 * existing highlights get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration42To43Kt {
    private static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN color TEXT;");
        }
    };

    public static final Migration getMIGRATION_42_43() {
        return MIGRATION_42_43;
    }
}
