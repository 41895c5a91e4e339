package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration67To68Kt {
    private static final DatabaseMigration MIGRATION_67_68 = new DatabaseMigration(67, 68) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Nullable, so existing positions have no media overlay reference.
            db.execSQL("ALTER TABLE books_positions ADD COLUMN mediaOverlayRefId TEXT;");
        }
    };

    public static final DatabaseMigration getMIGRATION_67_68() {
        return MIGRATION_67_68;
    }
}
