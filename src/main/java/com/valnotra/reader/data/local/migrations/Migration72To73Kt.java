/*
 * Adds hyphenationMode to users_settings when Room upgrades from version 72 to 73.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration72To73Kt {
   private static final Migration MIGRATION_72_73 = new Migration(72, 73) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // Existing rows read 'OFF'. Without the default, SQLite would refuse to add a NOT NULL
         // column.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN hyphenationMode TEXT NOT NULL DEFAULT 'OFF';");
      }
   };

   public static final Migration getMIGRATION_72_73() {
      return MIGRATION_72_73;
   }
}
