/*
 * Rebuilds users_settings for the Room upgrade from 38 to 39 so that it gains a required
 * readerTheme column. It creates a new table, copies the rows across, drops the old table and
 * renames the new one, then recreates the two indexes on the renamed table. The order matters: the
 * insert needs both tables to exist, and the rename cannot happen while the old name is still
 * taken.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration38To39Kt {
    private static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `users_settings_new` (`settingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookFontId` INTEGER NOT NULL, `viewMode` TEXT NOT NULL, `columnMode` TEXT NOT NULL, `lineHeight` REAL NOT NULL, `scaleFactor` REAL NOT NULL, `systemTheme` TEXT NOT NULL, `readerTheme` TEXT NOT NULL, `appTheme` TEXT NOT NULL, `themeBackgroundColor` INTEGER NOT NULL, `themeItemsColor` INTEGER NOT NULL, `themeItemsSecondaryColor` INTEGER, `themeLinkColor` INTEGER NOT NULL, `verticalMargin` INTEGER NOT NULL, `horizontalMargin` INTEGER NOT NULL, `orientationMode` TEXT NOT NULL, `volumeKeysMode` TEXT NOT NULL, `bookSortType` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookFontId`) REFERENCES `books_fonts`(`bookFontId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Values map by position. The old appTheme goes into readerTheme, and appTheme becomes
            // the literal 'DEVICE' for every row, so a row that held appTheme X ends with
            // readerTheme X and appTheme 'DEVICE'. All other columns are copied unchanged, which
            // keeps settingsId and the userId and bookFontId links.
            database.execSQL("INSERT INTO `users_settings_new` (`settingsId`, `userId`, `bookFontId`, `viewMode`, `columnMode`, `lineHeight`, `scaleFactor`, `systemTheme`, `readerTheme`, `appTheme`, `themeBackgroundColor`, `themeItemsColor`, `themeItemsSecondaryColor`, `themeLinkColor`, `verticalMargin`, `horizontalMargin`, `orientationMode`, `volumeKeysMode`, `bookSortType`) SELECT `settingsId`, `userId`, `bookFontId`, `viewMode`, `columnMode`, `lineHeight`, `scaleFactor`, `systemTheme`, `appTheme`, 'DEVICE', `themeBackgroundColor`, `themeItemsColor`, `themeItemsSecondaryColor`, `themeLinkColor`, `verticalMargin`, `horizontalMargin`, `orientationMode`, `volumeKeysMode`, `bookSortType`FROM `users_settings` ");
            database.execSQL("DROP TABLE users_settings");
            database.execSQL("ALTER TABLE users_settings_new RENAME TO users_settings");
            // The helper runs before each CREATE INDEX, which has no IF NOT EXISTS and fails if an
            // index with the same name still exists.
            UtilKt.dropIndex(database, "index_users_settings_bookFontId");
            database.execSQL("CREATE INDEX `index_users_settings_bookFontId` ON `users_settings` (`bookFontId`)");
            // The userId index uses the same order: helper call first, then create.
            UtilKt.dropIndex(database, "index_users_settings_userId");
            database.execSQL("CREATE INDEX `index_users_settings_userId` ON `users_settings` (`userId`)");
        }
    };

    public static final Migration getMIGRATION_38_39() {
        return MIGRATION_38_39;
    }
}
