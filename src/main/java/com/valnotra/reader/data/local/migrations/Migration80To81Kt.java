/*
 * Adds a nullable text column, tapZones, to users_settings when Room upgrades from version 80 to
 * 81.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration80To81Kt {
   private static final Migration MIGRATION_80_81 = new Migration(80, 81) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // SQLite treats the indentation and newline inside the statement as whitespace. Existing
         // rows get a NULL tapZones.
         db.execSQL("                    ALTER TABLE users_settings \n                    ADD COLUMN tapZones TEXT;");
      }
   };

   public static final Migration getMIGRATION_80_81() {
      return MIGRATION_80_81;
   }
}
