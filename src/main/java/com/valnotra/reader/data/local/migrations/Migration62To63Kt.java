package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration62To63Kt {
    private static final DatabaseMigration MIGRATION_62_63 = new DatabaseMigration(62, 63) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Existing settings rows get 'OFF'.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN ttsMode TEXT NOT NULL DEFAULT 'OFF';");
        }
    };

    public static final DatabaseMigration getMIGRATION_62_63() {
        return MIGRATION_62_63;
    }
}
