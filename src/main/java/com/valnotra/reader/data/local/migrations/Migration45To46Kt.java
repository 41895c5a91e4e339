package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration45To46Kt {
    private static final BlockRunnercancel1 MIGRATION_45_46 = new BlockRunnercancel1(45, 46) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // A NOT NULL added column needs a default, so existing settings rows get
            // 'PROGRESS_DESC' as their highlight sort.
            database.e1("ALTER TABLE users_settings ADD COLUMN bookHighlightSortType TEXT NOT NULL DEFAULT 'PROGRESS_DESC';");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_45_46() {
        return MIGRATION_45_46;
    }
}
