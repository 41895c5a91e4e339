package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration59To60Kt {
    private static final DatabaseMigration MIGRATION_59_60 = new DatabaseMigration(59, 60) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so existing books get a NULL uploadKey.
            db.execSQL("ALTER TABLE books ADD COLUMN uploadKey TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_59_60() {
        return MIGRATION_59_60;
    }
}
