/*
 * Adds einkOptimizationMode to users_settings when Room upgrades from version 70 to 71.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration70To71Kt {
   private static final Migration MIGRATION_70_71 = new Migration(70, 71) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // The 'OFF' default is what lets a NOT NULL column be added to a table that already has
         // rows, and existing rows read 'OFF'.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN einkOptimizationMode TEXT NOT NULL DEFAULT 'OFF';");
      }
   };

   public static final Migration getMIGRATION_70_71() {
      return MIGRATION_70_71;
   }
}
