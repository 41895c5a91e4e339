/*
 * Adds animationMode to users_settings when Room upgrades from version 69 to 70, through one
 * Migration instance exposed by a static getter.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration69To70Kt {
   private static final Migration MIGRATION_69_70 = new Migration(69, 70) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // SQLite needs a non-null default to add a NOT NULL column, so every existing row starts
         // as 'SLIDE'.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN animationMode TEXT NOT NULL DEFAULT 'SLIDE';");
      }
   };

   public static final Migration getMIGRATION_69_70() {
      return MIGRATION_69_70;
   }
}
