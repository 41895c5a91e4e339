package com.valnotra.reader.data.local.migrations;

import o.Database;
import o.Migration;

public final class Migration75To76Kt {
   private static final Migration MIGRATION_75_76 = new Migration(75, 76) {
      @Override
      public void migrate(Database db) {
         // No default, so existing shelves hold NULL rather than 0 here.
         db.execSQL("ALTER TABLE bookshelves ADD COLUMN smart INTEGER;");
      }
   };

   public static final Migration getMIGRATION_75_76() {
      return MIGRATION_75_76;
   }
}
