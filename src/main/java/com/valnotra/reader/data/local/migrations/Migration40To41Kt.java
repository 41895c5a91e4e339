/*
 * Adds three nullable columns to books_highlights for the Room upgrade from 40 to 41: chapterTitle
 * as text, positionPercentage as real and addedAt as integer. Existing highlights get NULL in
 * each, since none has a default.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration40To41Kt {
    private static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN chapterTitle TEXT;");
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN positionPercentage REAL;");
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN addedAt INTEGER;");
        }
    };

    public static final Migration getMIGRATION_40_41() {
        return MIGRATION_40_41;
    }
}
