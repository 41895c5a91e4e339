package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration66To67Kt {
    private static final DatabaseMigration MIGRATION_66_67 = new DatabaseMigration(66, 67) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so existing positions have a NULL offset.
            db.execSQL("ALTER TABLE books_positions ADD COLUMN offset INTEGER;");
        }
    };

    public static final DatabaseMigration getMIGRATION_66_67() {
        return MIGRATION_66_67;
    }
}
