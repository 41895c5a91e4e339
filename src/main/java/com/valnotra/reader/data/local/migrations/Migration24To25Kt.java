/*
 * Upgrades a Room database from schema 24 to 25 by adding seven nullable columns to books: six
 * text metadata fields and addedAt as an integer.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration24To25Kt {
    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE adds one column per statement, hence seven calls; with no
            // defaults given, every existing book reads null in all seven.
            database.execSQL("ALTER TABLE books ADD COLUMN authors TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN title TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN summary TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN language TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN coverUrl TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN permissions TEXT");
            database.execSQL("ALTER TABLE books ADD COLUMN addedAt INTEGER");
        }
    };

    public static final Migration getMIGRATION_24_25() {
        return MIGRATION_24_25;
    }
}
