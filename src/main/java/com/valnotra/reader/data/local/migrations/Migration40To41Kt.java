package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration40To41Kt {
    private static final BlockRunnercancel1 MIGRATION_40_41 = new BlockRunnercancel1(40, 41) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Three nullable columns, one ALTER each. Highlights saved earlier have NULL chapter
            // title, position and addedAt.
            database.e1("ALTER TABLE books_highlights ADD COLUMN chapterTitle TEXT;");
            database.e1("ALTER TABLE books_highlights ADD COLUMN positionPercentage REAL;");
            database.e1("ALTER TABLE books_highlights ADD COLUMN addedAt INTEGER;");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_40_41() {
        return MIGRATION_40_41;
    }
}
