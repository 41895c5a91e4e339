package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration33To34Kt {
    private static final BlockRunnercancel1 MIGRATION_33_34 = new BlockRunnercancel1(33, 34) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Existing highlights get NULL quoteHtml, and nothing here backfills it.
            database.e1("ALTER TABLE books_highlights ADD COLUMN quoteHtml TEXT;");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_33_34() {
        return MIGRATION_33_34;
    }
}
