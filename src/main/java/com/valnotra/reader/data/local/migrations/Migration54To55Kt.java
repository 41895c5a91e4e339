/*
 * Adds a nullable quoteImageUrl text column to books_highlights in the 54-to-55 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration54To55Kt {
    private static final Migration MIGRATION_54_55 = new Migration(54, 55) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Highlights saved before the upgrade read NULL here, as no default is set.
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageUrl TEXT;");
        }
    };

    public static final Migration getMIGRATION_54_55() {
        return MIGRATION_54_55;
    }
}
