/*
 * Adds a nullable integer column, updatedAt, to books_highlights for the Room upgrade from 46 to
 * 47; existing highlights get NULL for it.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration46To47Kt {
    private static final Migration MIGRATION_46_47 = new Migration(46, 47) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books_highlights ADD COLUMN updatedAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_46_47() {
        return MIGRATION_46_47;
    }
}
