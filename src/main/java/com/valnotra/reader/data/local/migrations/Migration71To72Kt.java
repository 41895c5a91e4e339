/*
 * Gives books_fonts a nullable path column and a required type column when Room upgrades from
 * version 71 to 72.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration71To72Kt {
   private static final Migration MIGRATION_71_72 = new Migration(71, 72) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // There is no default, so existing font rows get a NULL path.
         db.execSQL("ALTER TABLE books_fonts ADD COLUMN path TEXT;");
         // Existing rows take type 'APP', and SQLite needs this default to add a NOT NULL column.
         db.execSQL("ALTER TABLE books_fonts ADD COLUMN type TEXT NOT NULL DEFAULT 'APP';");
      }
   };

   public static final Migration getMIGRATION_71_72() {
      return MIGRATION_71_72;
   }
}
