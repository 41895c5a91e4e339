package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration56To57Kt {
    private static final DatabaseMigration MIGRATION_56_57 = new DatabaseMigration(56, 57) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Existing settings rows start with autoplay 'OFF'.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN mediaOverlayAutoplayMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };

    public static final DatabaseMigration getMIGRATION_56_57() {
        return MIGRATION_56_57;
    }
}
