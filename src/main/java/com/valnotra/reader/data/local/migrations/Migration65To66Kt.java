/*
 * Changes author-name uniqueness in books_authors from global to per user in the 65-to-66 upgrade,
 * replacing two single-column indexes with one composite unique index.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration65To66Kt {
    private static final Migration MIGRATION_65_66 = new Migration(65, 66) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            UtilKt.dropIndex(db, "index_books_authors_name");
            UtilKt.dropIndex(db, "index_books_authors_userId");
            // Names were unique across all users before this step, so existing rows cannot hold a
            // same-user duplicate that would stop this index from being built.
            db.execSQL("CREATE UNIQUE INDEX `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)");
        }
    };

    public static final Migration getMIGRATION_65_66() {
        return MIGRATION_65_66;
    }
}
