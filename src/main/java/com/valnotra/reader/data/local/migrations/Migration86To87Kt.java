/*
 * Room migration from 86 to 87 that moves the font choice into reader_settings and replaces
 * book_font with a table describing font files. reader_settings is rebuilt with fontFamily and
 * fontStyle in place of bookFontId, filled from book_font through a join, so that copy must finish
 * before book_font is dropped. book_font is then recreated empty, with required columns and
 * per-user uniqueness on family and style.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration86To87Kt {
    private static final Migration MIGRATION_86_87 = new Migration(86, 87) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            // The new table has no foreign key to book_font, which lets book_font be dropped and
            // recreated afterwards.
            database.execSQL("CREATE TABLE reader_settings_new (\n    readerSettingsId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    fontFamily TEXT,\n    fontStyle TEXT,\n    externalId INTEGER,\n    name TEXT,\n    viewDirection TEXT,\n    viewMode TEXT,\n    columnMode TEXT,\n    lineHeight REAL,\n    scaleFactor REAL,\n    themeType TEXT,\n    themeBackgroundColor TEXT,\n    themeItemsColor TEXT,\n    themeLinkColor TEXT,\n    animationMode TEXT,\n    verticalMargin INTEGER,\n    horizontalMargin INTEGER,\n    orientationMode TEXT,\n    textAlignment TEXT,\n    audioRate REAL,\n    mediaOverlayAutoplayMode TEXT,\n    ttsMode TEXT,\n    hyphenationMode TEXT,\n    paragraphSpacing REAL,\n    tapZones TEXT,\n    updatedAt INTEGER,\n    syncStatus TEXT,\n    creationToken TEXT,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            // The LEFT JOIN keeps settings whose font row is missing, leaving both font columns
            // NULL. A family beginning with '/', such as '/fonts/a.ttf', is stored as NULL, while
            // 'serif' is kept. readerSettingsId is copied unchanged so rows in readers that point
            // at settings still match.
            database.execSQL("INSERT INTO reader_settings_new (\n    readerSettingsId, userId, fontFamily, fontStyle,\n    externalId, name, viewDirection, viewMode, columnMode,\n    lineHeight, scaleFactor, themeType, themeBackgroundColor,\n    themeItemsColor, themeLinkColor, animationMode,\n    verticalMargin, horizontalMargin, orientationMode,\n    textAlignment, audioRate, mediaOverlayAutoplayMode,\n    ttsMode, hyphenationMode, paragraphSpacing, tapZones,\n    updatedAt, syncStatus, creationToken\n)\nSELECT\n    rs.readerSettingsId, rs.userId,\n    CASE WHEN bf.fontFamily IS NOT NULL AND bf.fontFamily NOT LIKE '/%'\n         THEN bf.fontFamily ELSE NULL END,\n    LOWER(bf.style),\n    rs.externalId, rs.name, rs.viewDirection, rs.viewMode, rs.columnMode,\n    rs.lineHeight, rs.scaleFactor, rs.themeType, rs.themeBackgroundColor,\n    rs.themeItemsColor, rs.themeLinkColor, rs.animationMode,\n    rs.verticalMargin, rs.horizontalMargin, rs.orientationMode,\n    rs.textAlignment, rs.audioRate, rs.mediaOverlayAutoplayMode,\n    rs.ttsMode, rs.hyphenationMode, rs.paragraphSpacing, rs.tapZones,\n    rs.updatedAt, rs.syncStatus, rs.creationToken\nFROM reader_settings rs\nLEFT JOIN book_font bf ON rs.bookFontId = bf.bookFontId");
            database.execSQL("DROP TABLE reader_settings");
            database.execSQL("ALTER TABLE reader_settings_new RENAME TO reader_settings");
            // The old table's index went with it, so it is created again on the renamed table.
            database.execSQL("CREATE INDEX index_reader_settings_userId ON reader_settings(userId)");
            database.execSQL("DROP INDEX IF EXISTS index_book_font_userId");
            database.execSQL("DROP INDEX IF EXISTS index_book_font_userId_fontFamily_style");
            // Existing font rows are discarded; the recreated table starts empty.
            database.execSQL("DROP TABLE book_font");
            database.execSQL("CREATE TABLE book_font (\n    bookFontId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    fontFamily TEXT NOT NULL,\n    style TEXT NOT NULL,\n    filePath TEXT NOT NULL,\n    extension TEXT NOT NULL,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            database.execSQL("CREATE INDEX index_book_font_userId ON book_font(userId)");
            // Allows one font per user for each family and style pair; inserting a second row with
            // the same triple fails.
            database.execSQL("CREATE UNIQUE INDEX index_book_font_userId_fontFamily_style ON book_font(userId, fontFamily, style)");
        }
    };

    public static final Migration getMIGRATION_86_87() {
        return MIGRATION_86_87;
    }
}
