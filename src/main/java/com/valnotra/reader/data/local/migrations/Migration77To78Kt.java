/*
 * Adds two nullable text columns, dictionary and translate, to users_settings when Room upgrades
 * from version 77 to 78.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration77To78Kt {
   private static final Migration MIGRATION_77_78 = new Migration(77, 78) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // SQLite's ALTER TABLE adds one column per statement, so each column needs its own call.
         // Existing rows hold NULL in both.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN dictionary TEXT;");
         db.execSQL("ALTER TABLE users_settings ADD COLUMN translate TEXT;");
      }
   };

   public static final Migration getMIGRATION_77_78() {
      return MIGRATION_77_78;
   }
}
