package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration36To37Kt {
    private static final BlockRunnercancel1 MIGRATION_36_37 = new BlockRunnercancel1(36, 37) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // Three nullable columns are added, one per statement, so existing users rows read
            // NULL for each.
            database.e1("ALTER TABLE users ADD COLUMN bio TEXT");
            database.e1("ALTER TABLE users ADD COLUMN birthDate INTEGER");
            database.e1("ALTER TABLE users ADD COLUMN facebookName TEXT");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_36_37() {
        return MIGRATION_36_37;
    }
}
