/*
 * Adds a nullable uploadKey text column to books in the 59-to-60 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration59To60Kt {
    private static final Migration MIGRATION_59_60 = new Migration(59, 60) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Book rows from before the upgrade read NULL here, as no default is supplied.
            db.execSQL("ALTER TABLE books ADD COLUMN uploadKey TEXT;");
        }
    };

    public static final Migration getMIGRATION_59_60() {
        return MIGRATION_59_60;
    }
}
