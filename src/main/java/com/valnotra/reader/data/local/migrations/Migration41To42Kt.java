/*
 * Adds a nullable text column, shareUrl, to books_highlights for the Room upgrade from 41 to 42;
 * existing highlights get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration41To42Kt {
    private static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN shareUrl TEXT;");
        }
    };

    public static final Migration getMIGRATION_41_42() {
        return MIGRATION_41_42;
    }
}
