/*
 * Rebuilds users for the Room upgrade from 35 to 36. It copies the seven listed columns into a new
 * table and then swaps that table in under the old name.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration35To36Kt {
    private static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `users_new` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT)");
            // Copying userId explicitly keeps each user's id, so the userId values stored in the
            // other tables still match after the swap.
            database.execSQL("INSERT INTO `users_new` (`userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName`) SELECT `userId`, `externalId`, `email`, `fullName`, `analyticsId`, `timestamp`, `kindleName` FROM `users` ");
            database.execSQL("DROP TABLE users");
            database.execSQL("ALTER TABLE users_new RENAME TO users");
            // The rebuilt table declares no index on email, and only the old email index name is
            // passed to the helper here.
            UtilKt.dropIndex(database, "index_users_email");
        }
    };

    public static final Migration getMIGRATION_35_36() {
        return MIGRATION_35_36;
    }
}
