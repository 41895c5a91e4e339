/*
 * Upgrades a Room database from schema 25 to 26 by adding nullable categories and tags text
 * columns to books, and passes the bookshelves externalId index name to the drop helper.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration25To26Kt {
    private static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE books ADD COLUMN categories TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN tags TEXT");
            // The name passed here is the unique index the 23-to-24 migration created on
            // bookshelves.externalId.
            UtilKt.dropIndex(database, "index_bookshelves_externalId");
        }
    };

    public static final Migration getMIGRATION_25_26() {
        return MIGRATION_25_26;
    }
}
