package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration63To64Kt {
    private static final DatabaseMigration MIGRATION_63_64 = new DatabaseMigration(63, 64) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so existing settings rows have NULL voices.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN voices TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_63_64() {
        return MIGRATION_63_64;
    }
}
