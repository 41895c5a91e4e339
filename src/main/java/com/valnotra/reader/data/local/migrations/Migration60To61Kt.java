/*
 * Adds quote image dimensions to books_highlights in the 60-to-61 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration60To61Kt {
    private static final Migration MIGRATION_60_61 = new Migration(60, 61) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Both REAL columns are nullable, so older highlights have NULL width and height; the
            // 61-to-62 rebuild copies these columns and needs them to exist.
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageWidth REAL;");
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageHeight REAL;");
        }
    };

    public static final Migration getMIGRATION_60_61() {
        return MIGRATION_60_61;
    }
}
