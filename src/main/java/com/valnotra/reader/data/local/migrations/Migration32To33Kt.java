package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration32To33Kt {
    private static final BlockRunnercancel1 MIGRATION_32_33 = new BlockRunnercancel1(32, 33) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Nullable REAL column, so positions saved before this migration have NULL percentage.
            database.e1("ALTER TABLE books_positions ADD COLUMN percentage REAL;");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_32_33() {
        return MIGRATION_32_33;
    }
}
