/*
 * Adds a nullable text column, chapterPath, to books_highlights when Room upgrades from version 76
 * to 77.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration76To77Kt {
   private static final Migration MIGRATION_76_77 = new Migration(76, 77) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // Highlights saved before the upgrade keep a NULL chapterPath.
         db.execSQL("ALTER TABLE books_highlights ADD COLUMN chapterPath TEXT;");
      }
   };

   public static final Migration getMIGRATION_76_77() {
      return MIGRATION_76_77;
   }
}
