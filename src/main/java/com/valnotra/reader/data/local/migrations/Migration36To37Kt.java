/*
 * Adds three nullable columns to users for the Room upgrade from 36 to 37: a text bio, an integer
 * birthDate and one more text column. Existing users get NULL in all three.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration36To37Kt {
    private static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE users ADD COLUMN bio TEXT");
            database.execSQL("ALTER TABLE users ADD COLUMN birthDate INTEGER");
            database.execSQL("ALTER TABLE users ADD COLUMN facebookName TEXT");
        }
    };

    public static final Migration getMIGRATION_36_37() {
        return MIGRATION_36_37;
    }
}
