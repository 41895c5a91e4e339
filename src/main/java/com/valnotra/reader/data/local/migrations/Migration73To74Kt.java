/*
 * Adds a nullable text column, paragraphSpacing, to users_settings when Room upgrades from version
 * 73 to 74.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration73To74Kt {
   private static final Migration MIGRATION_73_74 = new Migration(73, 74) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // There is no default, so rows written before the upgrade hold NULL here.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN paragraphSpacing TEXT;");
      }
   };

   public static final Migration getMIGRATION_73_74() {
      return MIGRATION_73_74;
   }
}
