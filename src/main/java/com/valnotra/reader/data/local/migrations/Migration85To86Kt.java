/*
 * Room migration from 85 to 86 that adds three nullable text columns to books, publishedTime,
 * publisherName and url, with one ALTER TABLE per column, since SQLite adds a single column per
 * statement; existing rows get NULL in each.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration85To86Kt {
    private static final Migration MIGRATION_85_86 = new Migration(85, 86) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN publishedTime TEXT;");
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN publisherName TEXT;");
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN url TEXT;");
        }
    };

    public static final Migration getMIGRATION_85_86() {
        return MIGRATION_85_86;
    }
}
