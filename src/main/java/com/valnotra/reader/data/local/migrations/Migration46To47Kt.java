package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration46To47Kt {
    private static final BlockRunnercancel1 MIGRATION_46_47 = new BlockRunnercancel1(46, 47) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Nullable column, so highlights stored before this migration read NULL updatedAt.
            database.e1("ALTER TABLE books_highlights ADD COLUMN updatedAt INTEGER");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_46_47() {
        return MIGRATION_46_47;
    }
}
