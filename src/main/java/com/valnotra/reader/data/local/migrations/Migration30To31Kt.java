/*
 * Adds two nullable text columns to users for the Room upgrade from version 30 to 31. Each column
 * needs its own ALTER statement, because SQLite adds one column per statement.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration30To31Kt {
    private static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE users ADD COLUMN externalId TEXT");
            database.execSQL("ALTER TABLE users ADD COLUMN kindleName TEXT");
        }
    };

    public static final Migration getMIGRATION_30_31() {
        return MIGRATION_30_31;
    }
}
