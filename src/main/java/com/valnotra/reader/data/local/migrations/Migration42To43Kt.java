package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration42To43Kt {
    private static final BlockRunnercancel1 MIGRATION_42_43 = new BlockRunnercancel1(42, 43) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // color is nullable TEXT, so highlights created before this version read NULL color.
            database.e1("ALTER TABLE books_highlights ADD COLUMN color TEXT;");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_42_43() {
        return MIGRATION_42_43;
    }
}
