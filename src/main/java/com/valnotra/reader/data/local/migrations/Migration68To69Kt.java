/*
 * Adds a nullable integer column, themeHighContrastColor, to users_settings when Room upgrades the
 * database from version 68 to 69.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration68To69Kt {
   private static final Migration MIGRATION_68_69 = new Migration(68, 69) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // The column has no default, so existing rows get NULL.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN themeHighContrastColor INTEGER;");
      }
   };

   /**
    * Each call returns the same shared Migration instance.
    */
   public static final Migration getMIGRATION_68_69() {
      return MIGRATION_68_69;
   }
}
