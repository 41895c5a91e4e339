/*
 * Adds a nullable text column, source, to books when Room upgrades from version 74 to 75.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration74To75Kt {
   private static final Migration MIGRATION_74_75 = new Migration(74, 75) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // There is no default, so every existing book gets a NULL source.
         db.execSQL("ALTER TABLE books ADD COLUMN source TEXT;");
      }
   };

   public static final Migration getMIGRATION_74_75() {
      return MIGRATION_74_75;
   }
}
