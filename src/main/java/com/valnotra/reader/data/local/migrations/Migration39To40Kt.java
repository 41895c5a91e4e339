/*
 * Adds two nullable columns to books for the Room upgrade from 39 to 40: coverFilePath as text and
 * updatedAt as integer. Existing books get NULL in both.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration39To40Kt {
    private static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN coverFilePath TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN updatedAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_39_40() {
        return MIGRATION_39_40;
    }
}
