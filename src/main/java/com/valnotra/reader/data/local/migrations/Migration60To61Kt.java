package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration60To61Kt {
    private static final DatabaseMigration MIGRATION_60_61 = new DatabaseMigration(60, 61) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Both dimensions are nullable REALs, left NULL on existing highlights.
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageWidth REAL;");
            db.execSQL("ALTER TABLE books_highlights ADD COLUMN quoteImageHeight REAL;");
        }
    };

    public static final DatabaseMigration getMIGRATION_60_61() {
        return MIGRATION_60_61;
    }
}
