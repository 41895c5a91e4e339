package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration57To58Kt {
    private static final DatabaseMigration MIGRATION_57_58 = new DatabaseMigration(57, 58) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so existing books have no enhancement type.
            db.execSQL("ALTER TABLE books ADD COLUMN enhancementType TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_57_58() {
        return MIGRATION_57_58;
    }
}
