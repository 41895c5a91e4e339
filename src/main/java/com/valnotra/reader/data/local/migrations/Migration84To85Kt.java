package com.valnotra.reader.data.local.migrations;

import support.Migration;
import support.SqlDatabase;

public final class Migration84To85Kt {
    private static final Migration MIGRATION_84_85 = new Migration(84, 85) {
        @Override
        public final void migrate(SqlDatabase database) {
            // Existing books get NULL for the new column.
            database.execSQL("                    ALTER TABLE books \n                    ADD COLUMN digest TEXT;");
        }
    };

    public static final Migration getMIGRATION_84_85() {
        return MIGRATION_84_85;
    }
}
