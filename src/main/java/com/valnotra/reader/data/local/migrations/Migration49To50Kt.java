package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration49To50Kt {
    private static final DatabaseMigration MIGRATION_49_50 = new DatabaseMigration(49, 50) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable with no default, so every existing book gets NULL.
            db.execSQL("ALTER TABLE books ADD COLUMN listTypes TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_49_50() {
        return MIGRATION_49_50;
    }
}
