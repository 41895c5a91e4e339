package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration30To31Kt {
    private static final BlockRunnercancel1 MIGRATION_30_31 = new BlockRunnercancel1(30, 31) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Both columns are nullable, so existing users rows get NULL for each. SQLite adds one
            // column per ALTER, hence two statements.
            database.e1("ALTER TABLE users ADD COLUMN externalId TEXT");
            database.e1("ALTER TABLE users ADD COLUMN kindleName TEXT");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_30_31() {
        return MIGRATION_30_31;
    }
}
