package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration53To54Kt {
    private static final DatabaseMigration MIGRATION_53_54 = new DatabaseMigration(53, 54) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Both columns are nullable, so existing users and settings rows read as NULL until
            // written.
            db.execSQL("ALTER TABLE users ADD COLUMN loyal INTEGER;");
            db.execSQL("ALTER TABLE users_settings ADD COLUMN lastReviewPromptAt INTEGER;");
        }
    };

    public static final DatabaseMigration getMIGRATION_53_54() {
        return MIGRATION_53_54;
    }
}
