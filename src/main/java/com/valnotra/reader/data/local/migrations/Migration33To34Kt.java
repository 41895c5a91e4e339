/*
 * Adds a nullable text column, quoteHtml, to books_highlights for the Room upgrade from 33 to 34;
 * existing highlights get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration33To34Kt {
    private static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteHtml TEXT;");
        }
    };

    public static final Migration getMIGRATION_33_34() {
        return MIGRATION_33_34;
    }
}
