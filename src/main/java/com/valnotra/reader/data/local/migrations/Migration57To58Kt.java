/*
 * Adds a nullable enhancementType text column to books in the 57-to-58 upgrade.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration57To58Kt {
    private static final Migration MIGRATION_57_58 = new Migration(57, 58) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Books stored before the upgrade keep NULL here, since no default is given.
            db.execSQL("ALTER TABLE books ADD COLUMN enhancementType TEXT;");
        }
    };

    public static final Migration getMIGRATION_57_58() {
        return MIGRATION_57_58;
    }
}
