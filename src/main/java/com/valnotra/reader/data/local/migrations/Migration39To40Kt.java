package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration39To40Kt {
    private static final BlockRunnercancel1 MIGRATION_39_40 = new BlockRunnercancel1(39, 40) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Both columns are nullable, so existing books keep NULL cover path and updatedAt
            // until written.
            database.e1("ALTER TABLE books ADD COLUMN coverFilePath TEXT");
            database.e1("ALTER TABLE books ADD COLUMN updatedAt INTEGER");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_39_40() {
        return MIGRATION_39_40;
    }
}
