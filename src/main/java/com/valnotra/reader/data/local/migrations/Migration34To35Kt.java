package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration34To35Kt {
    private static final BlockRunnercancel1 MIGRATION_34_35 = new BlockRunnercancel1(34, 35) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // SQLite requires a default for a NOT NULL added column, so every existing settings
            // row gets 'ADDED_AT_DESC'.
            database.e1("ALTER TABLE users_settings ADD COLUMN bookSortType TEXT NOT NULL DEFAULT 'ADDED_AT_DESC';");
            // Nullable, so existing books start with NULL.
            database.e1("ALTER TABLE books ADD COLUMN lastReadAt INTEGER");
            database.e1("ALTER TABLE books ADD COLUMN size INTEGER");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_34_35() {
        return MIGRATION_34_35;
    }
}
