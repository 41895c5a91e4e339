package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration35To36Kt {
    private static final BlockRunnercancel1 MIGRATION_35_36 = new BlockRunnercancel1(35, 36) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // The rebuilt table keeps the same seven columns and declares no index.
            database.e1("CREATE TABLE `users_new` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT)");
            // Rows must be copied before the old table is dropped. The rename waits until the name
            // users is free.
            database.e1("INSERT INTO `users_new` (`userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName`) SELECT `userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName` FROM `users` ");
            database.e1("DROP TABLE users");
            database.e1("ALTER TABLE users_new RENAME TO users");
            // index_users_email is not recreated on the rebuilt table.
            UtilKt.dropIndex(database, "index_users_email");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_35_36() {
        return MIGRATION_35_36;
    }
}
