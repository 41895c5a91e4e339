/*
 * Room migration from 82 to 83 that adds a nullable creationToken column to reader_settings and
 * rebuilds book_font down to userId, fontFamily and style, by creating a new table, copying rows,
 * dropping the old one and renaming the new one.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration82To83Kt {
    private static final Migration MIGRATION_82_83 = new Migration(82, 83) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("                    ALTER TABLE reader_settings \n                    ADD COLUMN creationToken TEXT;");
            database.execSQL("CREATE TABLE book_font_new (\n    bookFontId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    fontFamily TEXT,\n    style TEXT,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            // bookFontId values are copied unchanged so reader_settings.bookFontId still matches;
            // name becomes fontFamily, while path, extension and type are discarded.
            database.execSQL("INSERT INTO book_font_new (\n    bookFontId, userId, fontFamily, style\n)\nSELECT bookFontId, userId, name, style\nFROM book_font");
            database.execSQL("DROP TABLE book_font");
            database.execSQL("ALTER TABLE book_font_new RENAME TO book_font");
            // Dropping the old table removed its index, so it is created again on the renamed
            // table.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_book_font_userId ON book_font(userId)");
        }
    };

    public static final Migration getMIGRATION_82_83() {
        return MIGRATION_82_83;
    }
}
