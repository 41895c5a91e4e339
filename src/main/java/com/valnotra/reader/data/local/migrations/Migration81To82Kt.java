/*
 * Room migration from schema 81 to 82 that splits the old per-user users_settings table into
 * user_settings, reader_settings and readers, and reshapes the book settings and font tables.
 * migrate runs three helpers first, then builds the new tables, and drops users_settings last
 * because the user_settings and reader_settings inserts read from it. The font helper must run
 * before reader_settings is filled, since it rewrites users_settings.bookFontId to ids in the new
 * book_font table that reader_settings references. Enum-like text values are stored lowercase from
 * this step on.
 */
package com.valnotra.reader.data.local.migrations;

import android.database.Cursor;

import java.util.Locale;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration81To82Kt {
    /**
     * Single instance created when the class loads and returned by the getter; its 81 and 82
     * arguments are the versions Room matches it against.
     */
    private static final Migration MIGRATION_81_82 = new Migration(81, 82) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            runBookSettingsMigration(database);
            runBookFontMigration(database);
            runLowercaseMigration(database);
            // Holds app-wide preferences, at most one row per user, which the unique index on
            // userId enforces.
            database.execSQL("CREATE TABLE user_settings (\n    userSettingsId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    systemThemeType TEXT,\n    appThemeType TEXT,\n    themeHighContrastColor INTEGER,\n    volumeKeysMode TEXT,\n    booksSortType TEXT,\n    bookHighlightsSortType TEXT,\n    booksListType TEXT,\n    seriesSortType TEXT,\n    lastReviewPromptAt INTEGER,\n    voices TEXT,\n    einkOptimizationMode TEXT,\n    dictionary TEXT,\n    translate TEXT,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE\n);");
            database.execSQL("CREATE UNIQUE INDEX index_user_settings_userId ON user_settings (userId)              ");
            // Collapses users_settings to one row per user; with MIN as the only aggregate, SQLite
            // takes the bare columns from the row holding the smallest settingsId, so a user with
            // rows 3 and 7 gets row 3's values and userSettingsId 3. LOWER keeps NULL as NULL.
            database.execSQL("INSERT INTO user_settings (\n    userSettingsId,\n    userId,\n    systemThemeType,\n    appThemeType,\n    themeHighContrastColor,\n    einkOptimizationMode,\n    lastReviewPromptAt,\n    booksListType,\n    booksSortType,\n    bookHighlightsSortType,\n    seriesSortType,\n    volumeKeysMode,\n    voices,\n    dictionary,\n    translate\n)\nSELECT\n    MIN(settingsId) as userSettingsId,\n    userId,\n    LOWER(systemTheme),\n    LOWER(appTheme),\n    CAST(themeHighContrastColor AS TEXT),\n    LOWER(einkOptimizationMode),\n    lastReviewPromptAt,\n    LOWER(booksListType),\n    LOWER(bookSortType),\n    LOWER(bookHighlightSortType),\n    LOWER(seriesSortType),\n    LOWER(volumeKeysMode),\n    voices,\n    dictionary,\n    translate\nFROM users_settings\nGROUP BY userId");
            // bookFontId must match a book_font row, which is why the font helper rewrote
            // users_settings.bookFontId before this copy.
            database.execSQL("CREATE TABLE reader_settings (\n    readerSettingsId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    bookFontId INTEGER NOT NULL,\n    externalId INTEGER,\n    name TEXT,\n    viewDirection TEXT,\n    viewMode TEXT,\n    columnMode TEXT,\n    lineHeight REAL,\n    scaleFactor REAL,\n    themeType TEXT,\n    themeBackgroundColor TEXT,\n    themeItemsColor TEXT,\n    themeLinkColor TEXT,\n    animationMode TEXT,\n    verticalMargin INTEGER,\n    horizontalMargin INTEGER,\n    orientationMode TEXT,\n    textAlignment TEXT,\n    audioRate REAL,\n    mediaOverlayAutoplayMode TEXT,\n    ttsMode TEXT,\n    hyphenationMode TEXT,\n    paragraphSpacing REAL,\n    tapZones TEXT,\n    updatedAt INTEGER,\n    syncStatus TEXT DEFAULT 'success',\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE,\n    FOREIGN KEY(bookFontId) REFERENCES book_font(bookFontId) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            database.execSQL("CREATE INDEX index_reader_settings_userId ON reader_settings (userId)      ");
            // Copies only each user's newest users_settings row, picked by the correlated
            // MAX(settingsId), and keeps its id. Colors become '#AARRGGBB' text: the mask turns a
            // negative signed color into its unsigned 32-bit value, so -16777216 gives 4278190080
            // and prints '#FF000000', and a NULL background becomes '#FFFFFFFF'. 'ANY' orientation
            // and 'DEFAULT' alignment become NULL. paragraphSpacing keeps the text after
            // '"value":' up to the next '}', trimmed and cast, so '{"value": 1.5}' yields 1.5.
            database.execSQL("INSERT INTO reader_settings (\n    readerSettingsId,\n    userId,\n    bookFontId,\n    viewMode,\n    columnMode,\n    lineHeight,\n    scaleFactor,\n    themeType,\n    themeBackgroundColor,\n    themeItemsColor,\n    themeLinkColor,\n    animationMode,\n    verticalMargin,\n    horizontalMargin,\n    orientationMode,\n    textAlignment,\n    mediaOverlayAutoplayMode,\n    ttsMode,\n    hyphenationMode,\n    paragraphSpacing,\n    tapZones\n)\nSELECT\n    settingsId,\n    userId,\n    bookFontId,\n    LOWER(viewMode),\n    LOWER(columnMode),\n    lineHeight,\n    scaleFactor,\n    LOWER(readerTheme),\n    printf('#%08X', IFNULL(themeBackgroundColor, 0xFFFFFFFF) & 0xFFFFFFFF) AS themeBackgroundColor,\n    printf('#%08X', IFNULL(themeItemsColor, 0xFF000000) & 0xFFFFFFFF) AS themeItemsColor,\n    printf('#%08X', IFNULL(themeLinkColor, 0xFF000000) & 0xFFFFFFFF) AS themeLinkColor,\n    LOWER(animationMode),\n    verticalMargin,\n    horizontalMargin,\n    CASE\n        WHEN orientationMode = 'ANY' THEN NULL\n        ELSE LOWER(orientationMode)\n    END,\n    CASE\n        WHEN textAlignment = 'DEFAULT' THEN NULL\n        ELSE LOWER(textAlignment)\n    END,\n    LOWER(mediaOverlayAutoplayMode),\n    LOWER(ttsMode),\n    LOWER(hyphenationMode),\n    CAST(\n        TRIM(\n            SUBSTR(\n                paragraphSpacing,\n                INSTR(paragraphSpacing, '\"value\":') + LENGTH('\"value\":'),\n                INSTR(SUBSTR(paragraphSpacing, INSTR(paragraphSpacing, '\"value\":') + LENGTH('\"value\":')), '}') - 1\n            )\n        ) AS REAL\n    ),\n    LOWER(tapZones)\nFROM users_settings us\nWHERE settingsId = (\n    SELECT MAX(settingsId)\n    FROM users_settings\n    WHERE userId = us.userId\n);");
            database.execSQL("CREATE TABLE readers (\n    readerId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    type TEXT NOT NULL,\n    readerSettingsId INTEGER,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE,\n    FOREIGN KEY(readerSettingsId) REFERENCES reader_settings(readerSettingsId) ON UPDATE NO ACTION ON DELETE NO ACTION\n);");
            database.execSQL("CREATE UNIQUE INDEX index_readers_userId_type ON readers (userId, type)      ");
            // The cross join gives every user three rows, one per reader type; user 5 gets
            // (5,'epub_reflowable'), (5,'epub_fixed') and (5,'pdf'), each with readerSettingsId
            // NULL.
            database.execSQL("INSERT INTO readers (userId, type)\nSELECT \n    u.userId,\n    t.type\nFROM users u\nCROSS JOIN (\n    SELECT 'epub_reflowable' AS type\n    UNION ALL\n    SELECT 'epub_fixed'\n    UNION ALL\n    SELECT 'pdf'\n) t;");
            // Points all three reader rows of a user at that user's single reader_settings row;
            // the EXISTS filter leaves users without settings at NULL.
            database.execSQL("UPDATE readers\nSET readerSettingsId = (\n    SELECT rs.readerSettingsId\n    FROM reader_settings rs\n    WHERE rs.userId = readers.userId\n    LIMIT 1\n)\nWHERE EXISTS (\n    SELECT 1\n    FROM reader_settings rs\n    WHERE rs.userId = readers.userId\n);");
            // The old table's indexes are removed before the table itself is dropped.
            UtilKt.dropIndex(database, "index_users_settings_bookFontId");
            UtilKt.dropIndex(database, "index_users_settings_userId");
            database.execSQL("DROP TABLE users_settings;");
        }

        // Replaces books_settings with an empty book_settings table allowing one row per book; old
        // rows are not copied, and deleting a book cascades to its row.
        private final void runBookSettingsMigration(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE book_settings (\n    bookSettingsId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    bookId INTEGER NOT NULL,\n    FOREIGN KEY(bookId) REFERENCES books(bookId) ON UPDATE NO ACTION ON DELETE CASCADE \n);");
            db.execSQL("CREATE UNIQUE INDEX index_book_settings_bookId ON book_settings (bookId);                ");
            db.execSQL("DROP TABLE books_settings;");
        }

        private final void runBookFontMigration(SupportSQLiteDatabase db) {
            // Renamed rather than dropped so its rows can still be read by id while the new table
            // is filled.
            db.execSQL("ALTER TABLE books_fonts RENAME TO books_fonts_old");
            db.execSQL("CREATE TABLE book_font (\n    bookFontId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    userId INTEGER NOT NULL,\n    name TEXT,\n    path TEXT,\n    extension TEXT,\n    style TEXT,\n    type TEXT NOT NULL,\n    FOREIGN KEY(userId) REFERENCES users(userId) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
            db.execSQL("CREATE INDEX IF NOT EXISTS index_book_font_userId ON book_font(userId)");
            UtilKt.dropIndex(db, "index_books_fonts_bookFontId");
            // Copy each user's latest font into the new table and point the user's settings at the copy
            Cursor usersSettingsCursor = db.query("SELECT DISTINCT userId, MAX(bookFontId) AS bookFontId\nFROM users_settings\nGROUP BY userId;");
            while (usersSettingsCursor.moveToNext()) {
                long userId = usersSettingsCursor.getLong(0);
                long bookFontId = usersSettingsCursor.getLong(1);
                Cursor booksFontsCursor = db.query("SELECT name, path, extension, style, type\nFROM books_fonts_old\nWHERE bookFontId = ?", new Long[]{Long.valueOf(bookFontId)});
                // If the id has no row in the old table, nothing is inserted and that user's
                // settings keep the old id.
                if (booksFontsCursor.moveToFirst()) {
                    String name = booksFontsCursor.getString(0);
                    String path = booksFontsCursor.getString(1);
                    String extension = booksFontsCursor.getString(2);
                    String style = booksFontsCursor.getString(3);
                    String type = booksFontsCursor.getString(4);
                    // Locale.ROOT keeps the result independent of the device language; path is
                    // copied unchanged and null values stay null.
                    String lowerName = name != null ? name.toLowerCase(Locale.ROOT) : null;
                    String lowerExtension = extension != null ? extension.toLowerCase(Locale.ROOT) : null;
                    String lowerStyle = style != null ? style.toLowerCase(Locale.ROOT) : null;
                    String lowerType = type != null ? type.toLowerCase(Locale.ROOT) : null;
                    db.execSQL("INSERT INTO book_font (userId, name, path, extension, style, type)\nVALUES (?, ?, ?, ?, ?, ?)", new Object[]{Long.valueOf(userId), lowerName, path, lowerExtension, lowerStyle, lowerType});
                    // last_insert_rowid returns the id of the row just inserted on this
                    // connection, read before any other insert can change it.
                    Cursor rowIdCursor = db.query("SELECT last_insert_rowid()");
                    rowIdCursor.moveToFirst();
                    long newBookFontId = rowIdCursor.getLong(0);
                    rowIdCursor.close();
                    // Updates every settings row of the user, not only the one holding the max id,
                    // so all of them point at the copy.
                    db.execSQL("UPDATE users_settings\nSET bookFontId = ?\nWHERE userId = ?", new Long[]{Long.valueOf(newBookFontId), Long.valueOf(userId)});
                }
                booksFontsCursor.close();
            }
            usersSettingsCursor.close();
            // Dropped only after the loop, since each pass reads from it.
            db.execSQL("DROP TABLE books_fonts_old");
        }

        private final void runLowercaseMigration(SupportSQLiteDatabase db) {
            // Lowercases stored text in place; LOWER leaves NULL unchanged, so rows without a
            // value stay NULL.
            db.execSQL("UPDATE books\nSET \n    bookType = LOWER(bookType),\n    bookStatus = LOWER(bookStatus),\n    listTypes = LOWER(listTypes),\n    enhancementType = LOWER(enhancementType),\n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE books_bookmarks\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE books_highlights\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE books_positions\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE books_reading_times\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE bookshelves\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE bookshelves_books\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE series\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE series_books\nSET \n    syncStatus = LOWER(syncStatus);");
            db.execSQL("UPDATE series_books\nSET \n    syncStatus = LOWER(syncStatus);");
        }
    };

    public static final Migration getMIGRATION_81_82() {
        return MIGRATION_81_82;
    }
}
