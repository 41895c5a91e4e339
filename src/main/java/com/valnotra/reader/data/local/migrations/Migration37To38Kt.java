/*
 * Adds a nullable text column, uploadStatusCode, to books for the Room upgrade from 37 to 38;
 * existing books get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration37To38Kt {
    private static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN uploadStatusCode TEXT");
        }
    };

    public static final Migration getMIGRATION_37_38() {
        return MIGRATION_37_38;
    }
}
