package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration43To44Kt {
    private static final BlockRunnercancel1 MIGRATION_43_44 = new BlockRunnercancel1(43, 44) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // When foreign keys are enforced, userId must match a users row. Deleting that user is
            // not cascaded.
            database.e1("CREATE TABLE `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.e1("CREATE UNIQUE INDEX `index_book_highlights_colors_highlightColorId` ON `book_highlights_colors` (`highlightColorId`)");
            database.e1("CREATE INDEX `index_book_highlights_colors_highlightColorId_userId` ON `book_highlights_colors` (`highlightColorId`, `userId`)");
            // Color values are unique table-wide, not per user, so a second row with the same
            // color fails.
            database.e1("CREATE UNIQUE INDEX `index_book_highlights_colors_color` ON `book_highlights_colors` (`color`)");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_43_44() {
        return MIGRATION_43_44;
    }
}
