/*
 * Rebuilds books_settings and books_positions when Room upgrades from version 78 to 79, so that
 * each table is keyed by bookId alone, with a foreign key to books that cascades deletes. SQLite
 * cannot change a table's keys in place, so each rebuild runs the same steps in order: create a
 * _new table, copy the kept columns, drop the old table, rename the new one, then drop old indexes
 * by name through UtilKt.dropIndex.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration78To79Kt {
   private static final Migration MIGRATION_78_79 = new Migration(78, 79) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // Only bookId and viewDirection are carried over, and any other column of the old table
         // is lost.
         db.execSQL("CREATE TABLE `books_settings_new` (`bookId` INTEGER NOT NULL, `viewDirection` TEXT NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE ) ");
         // If two old rows share a bookId, or one has a NULL viewDirection, this insert breaks the
         // new primary key or NOT NULL rule and fails.
         db.execSQL("INSERT INTO `books_settings_new` (`bookId`, `viewDirection`) SELECT `bookId`, `viewDirection` FROM `books_settings` ");
         // The drop must come after the copy and before the rename, because the name
         // books_settings is still taken until then.
         db.execSQL("DROP TABLE books_settings");
         db.execSQL("ALTER TABLE books_settings_new RENAME TO books_settings");
         // The CREATE statement above declares no index, so these calls only remove index names
         // left over from the old table.
         UtilKt.dropIndex(db, "index_books_settings_bookId");
         UtilKt.dropIndex(db, "index_books_settings_userId");
         // This is the same rebuild for positions. Here percentage, offset and mediaOverlayRefId
         // stay nullable, and every other column is required.
         db.execSQL("CREATE TABLE `books_positions_new` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `percentage` REAL, `offset` INTEGER, `mediaOverlayRefId` TEXT, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
         db.execSQL("INSERT INTO `books_positions_new` (`bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `percentage`, `offset`, `mediaOverlayRefId`, `syncStatus`) SELECT `bookId`, `chapterIndex`, `positionInChapter`, `updatedAt`, `percentage`, `offset`, `mediaOverlayRefId`, `syncStatus` FROM `books_positions` ");
         db.execSQL("DROP TABLE books_positions");
         db.execSQL("ALTER TABLE books_positions_new RENAME TO books_positions");
         UtilKt.dropIndex(db, "index_books_positions_bookId");
         UtilKt.dropIndex(db, "index_books_positions_userId");
      }
   };

   public static final Migration getMIGRATION_78_79() {
      return MIGRATION_78_79;
   }
}
