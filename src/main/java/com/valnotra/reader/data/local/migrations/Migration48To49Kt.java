package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration48To49Kt {
    private static final DatabaseMigration MIGRATION_48_49 = new DatabaseMigration(48, 49) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Existing settings rows receive 'ALL', which satisfies the NOT NULL constraint.
            db.execSQL("ALTER TABLE users_settings ADD COLUMN booksListType TEXT NOT NULL DEFAULT 'ALL';");
        }
    };

    public static final DatabaseMigration getMIGRATION_48_49() {
        return MIGRATION_48_49;
    }
}
