/*
 * Adds a nullable mediaOverlayRefId text column to books_positions in the 67-to-68 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration67To68Kt {
    private static final Migration MIGRATION_67_68 = new Migration(67, 68) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // No default is given, so positions stored before the upgrade read NULL in this
            // column.
            db.execSQL("ALTER TABLE books_positions ADD COLUMN mediaOverlayRefId TEXT;");
        }
    };

    public static final Migration getMIGRATION_67_68() {
        return MIGRATION_67_68;
    }
}
