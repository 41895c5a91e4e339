package com.valnotra.reader.data.local.migrations;

import database.DatabaseMigration;
import database.SqlDatabase;

public final class Migration65To66Kt {
    private static final DatabaseMigration MIGRATION_65_66 = new DatabaseMigration(65, 66) {
        @Override
        public final void migrate(SqlDatabase db) {
            // Names are now unique per user rather than globally. Because names were globally
            // unique before, no (userId, name) pair can repeat, so building the new index cannot
            // fail on existing rows.
            UtilKt.dropIndex(db, "index_books_authors_name");
            UtilKt.dropIndex(db, "index_books_authors_userId");
            // userId leads this index, so it also serves lookups by userId alone.
            db.execSQL("CREATE UNIQUE INDEX `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)");
        }
    };

    public static final DatabaseMigration getMIGRATION_65_66() {
        return MIGRATION_65_66;
    }
}
