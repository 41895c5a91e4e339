package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration29To30Kt {
    private static final BlockRunnercancel1 MIGRATION_29_30 = new BlockRunnercancel1(29, 30) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // The new column is nullable with no default, so existing books rows read NULL for
            // migratedDrmFlag.
            database.e1("ALTER TABLE books ADD COLUMN migratedDrmFlag INTEGER");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_29_30() {
        return MIGRATION_29_30;
    }
}
