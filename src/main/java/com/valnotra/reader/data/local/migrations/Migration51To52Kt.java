/*
 * Adds series sorting data in the 51-to-52 upgrade: a sort setting in users_settings and a
 * timestamp on series.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration51To52Kt {
    private static final Migration MIGRATION_51_52 = new Migration(51, 52) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing settings rows get 'ADDED_AT_DESC'; the addedAt column below is nullable, so
            // existing series hold NULL there.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN seriesSortType TEXT NOT NULL DEFAULT 'ADDED_AT_DESC';");
            db.execSQL("ALTER TABLE series ADD COLUMN addedAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_51_52() {
        return MIGRATION_51_52;
    }
}
