/*
 * Room migration from 83 to 84 that adds a nullable contentType text column to books; existing
 * rows read NULL there until written.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration83To84Kt {
    private static final Migration MIGRATION_83_84 = new Migration(83, 84) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN contentType TEXT;");
        }
    };

    public static final Migration getMIGRATION_83_84() {
        return MIGRATION_83_84;
    }
}
