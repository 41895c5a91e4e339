/*
 * Adds two nullable columns in the 53-to-54 upgrade: loyal on users and lastReviewPromptAt on
 * users_settings.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration53To54Kt {
    private static final Migration MIGRATION_53_54 = new Migration(53, 54) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Neither column has a default, so rows that existed before the upgrade read NULL in
            // both.
            db.execSQL("ALTER TABLE users ADD COLUMN loyal INTEGER;");
            db.execSQL("ALTER TABLE users_settings ADD COLUMN lastReviewPromptAt INTEGER;");
        }
    };

    public static final Migration getMIGRATION_53_54() {
        return MIGRATION_53_54;
    }
}
