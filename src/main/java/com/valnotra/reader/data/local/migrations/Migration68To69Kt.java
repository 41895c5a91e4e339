package com.valnotra.reader.data.local.migrations;

import o.Database;
import o.Migration;

public final class Migration68To69Kt {
   private static final Migration MIGRATION_68_69 = new Migration(68, 69) {
      @Override
      public void migrate(Database db) {
         // Nullable with no default, so settings rows already present get NULL here.
         db.execSQL("ALTER TABLE users_settings ADD COLUMN themeHighContrastColor INTEGER;");
      }
   };

   public static final Migration getMIGRATION_68_69() {
      return MIGRATION_68_69;
   }
}
