/*
 * Rewrites stored viewDirection values in books_settings during the 58-to-59 upgrade, leaving the
 * schema unchanged.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration58To59Kt {
    private static final Migration MIGRATION_58_59 = new Migration(58, 59) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // 'LTR' becomes 'NONE', 'RTL' and 'NONE' stay as they are, and any other value becomes
            // NULL because the CASE has no ELSE.
            db.execSQL("UPDATE books_settings SET `viewDirection` = CASE viewDirection WHEN 'LTR' THEN 'NONE' WHEN 'RTL' THEN 'RTL' WHEN 'NONE' THEN 'NONE' END;");
        }
    };

    public static final Migration getMIGRATION_58_59() {
        return MIGRATION_58_59;
    }
}
