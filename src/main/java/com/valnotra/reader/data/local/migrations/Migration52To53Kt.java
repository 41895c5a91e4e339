/*
 * Adds an integer indexx column to series_books in the 52-to-53 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration52To53Kt {
    private static final Migration MIGRATION_52_53 = new Migration(52, 53) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // INTEGER affinity stores the text default '0' as the number 0, which every existing
            // link row receives.
            db.execSQL("ALTER TABLE series_books ADD COLUMN indexx INTEGER NOT NULL DEFAULT '0'");

        }
    };

    public static final Migration getMIGRATION_52_53() {
        return MIGRATION_52_53;
    }
}
