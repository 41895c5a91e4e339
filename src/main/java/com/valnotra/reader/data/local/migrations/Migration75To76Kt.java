/*
 * Adds a nullable integer column, smart, to bookshelves when Room upgrades from version 75 to 76.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration75To76Kt {
   private static final Migration MIGRATION_75_76 = new Migration(75, 76) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // There is no default, so existing shelves hold NULL here.
         db.execSQL("ALTER TABLE bookshelves ADD COLUMN smart INTEGER;");
      }
   };

   public static final Migration getMIGRATION_75_76() {
      return MIGRATION_75_76;
   }
}
