package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration55To56Kt {
    private static final DatabaseMigration MIGRATION_55_56 = new DatabaseMigration(55, 56) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Existing settings rows get 'DEFAULT' so the column can be NOT NULL.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN textAlignment TEXT NOT NULL DEFAULT 'DEFAULT';");
        }
    };

    public static final DatabaseMigration getMIGRATION_55_56() {
        return MIGRATION_55_56;
    }
}
