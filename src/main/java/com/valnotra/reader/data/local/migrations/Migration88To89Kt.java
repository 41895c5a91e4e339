/*
 * Room migration from 88 to 89 that rebuilds book_highlights_colors with an autoincrement
 * highlightColorId key and a foreign key on userId to users. It copies the rows into a new table,
 * drops the old one, renames the copy and adds a unique index on userId and color. SQLite cannot
 * change a table's key or constraints in place, hence the copy-and-rename steps.
 */
package com.valnotra.reader.data.local.migrations;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration88To89Kt {
    private static final Migration MIGRATION_88_89 = new Migration(88, 89) {
        @Override
        public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "");
            supportSQLiteDatabase.execSQL("CREATE TABLE book_highlights_colors_new (\n    highlightColorId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    color TEXT NOT NULL,\n    usedAt INTEGER NOT NULL,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE NO ACTION\n)");
            // highlightColorId is left out, so every copied row gets a new id from AUTOINCREMENT.
            supportSQLiteDatabase.execSQL("INSERT INTO book_highlights_colors_new (userId, color, usedAt)\nSELECT userId, color, usedAt\nFROM book_highlights_colors");
            supportSQLiteDatabase.execSQL("DROP TABLE book_highlights_colors");
            // The rename must follow the drop, or the name would still be taken.
            supportSQLiteDatabase.execSQL("ALTER TABLE book_highlights_colors_new RENAME TO book_highlights_colors");
            // If the copied rows hold two equal userId and color pairs, creating this index fails
            // and the migration throws.
            supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_book_highlights_colors_userId_color ON book_highlights_colors(userId, color)");
        }
    };

    public static final Migration getMIGRATION_88_89() {
        return MIGRATION_88_89;
    }
}
