package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration54To55Kt {
    private static final DatabaseMigration MIGRATION_54_55 = new DatabaseMigration(54, 55) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so highlights made before this migration have no quote image URL.
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageUrl TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_54_55() {
        return MIGRATION_54_55;
    }
}
