package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration41To42Kt {
    private static final BlockRunnercancel1 MIGRATION_41_42 = new BlockRunnercancel1(41, 42) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // shareUrl is nullable, so existing highlights read NULL until a value is stored.
            database.e1("ALTER TABLE books_highlights ADD COLUMN shareUrl TEXT;");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_41_42() {
        return MIGRATION_41_42;
    }
}
