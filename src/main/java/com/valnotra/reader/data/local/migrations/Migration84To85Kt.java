/*
 * Room migration from 84 to 85 that adds a nullable digest text column to books; existing rows
 * read NULL there until written.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration84To85Kt {
    private static final Migration MIGRATION_84_85 = new Migration(84, 85) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN digest TEXT;");
        }
    };

    public static final Migration getMIGRATION_84_85() {
        return MIGRATION_84_85;
    }
}
