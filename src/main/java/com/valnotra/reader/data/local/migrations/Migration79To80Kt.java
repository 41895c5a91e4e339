/*
 * Adds a nullable text column, cfi, to books_positions when Room upgrades from version 79 to 80.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration79To80Kt {
   private static final Migration MIGRATION_79_80 = new Migration(79, 80) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // SQLite treats the leading spaces and line break in this string as plain whitespace.
         // Existing positions get a NULL cfi.
         db.execSQL("                    ALTER TABLE books_positions \n                    ADD COLUMN cfi TEXT;");
      }
   };

   public static final Migration getMIGRATION_79_80() {
      return MIGRATION_79_80;
   }
}
