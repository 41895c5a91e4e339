package com.valnotra.reader.data.local.migrations;

import o.Database;
import o.Migration;

public final class Migration79To80Kt {
   private static final Migration MIGRATION_79_80 = new Migration(79, 80) {
      @Override
      public void migrate(Database db) {
         // SQLite ignores the whitespace and newline here, and existing positions get NULL cfi.
         db.execSQL("                    ALTER TABLE books_positions \n                    ADD COLUMN cfi TEXT;");
      }
   };

   public static final Migration getMIGRATION_79_80() {
      return MIGRATION_79_80;
   }
}
