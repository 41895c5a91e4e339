package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration37To38Kt {
    private static final BlockRunnercancel1 MIGRATION_37_38 = new BlockRunnercancel1(37, 38) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // uploadStatusCode is nullable TEXT, so existing books start with NULL.
            database.e1("ALTER TABLE books ADD COLUMN uploadStatusCode TEXT");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_37_38() {
        return MIGRATION_37_38;
    }
}
