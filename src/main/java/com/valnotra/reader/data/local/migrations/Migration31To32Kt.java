package com.valnotra.reader.data.local.migrations;

import o.BlockRunnercancel1;
import o.invokeSuspendlambda0;

public final class Migration31To32Kt {
    private static final BlockRunnercancel1 MIGRATION_31_32 = new BlockRunnercancel1(31, 32) {
        @Override
        public final void migrate(invokeSuspendlambda0 database) {
            // When foreign keys are enforced, each userId must match an existing users row. NO
            // ACTION means deleting or changing that user is not cascaded here.
            database.e1("CREATE TABLE `book_categories` (`bookCategoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // categoryId is unique across the whole table, so no two rows can share a categoryId,
            // even under different users.
            database.e1("CREATE UNIQUE INDEX `index_book_categories_categoryId` ON `book_categories` (`categoryId`)");
            database.e1("CREATE INDEX `index_book_categories_categoryId_userId` ON `book_categories` (`categoryId`, `userId`)");
            database.e1("CREATE TABLE `book_tags` (`bookTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.e1("CREATE INDEX `index_book_tags_bookTagId_userId` ON `book_tags` (`bookTagId`, `userId`)");
            // Tag names are unique table-wide regardless of userId, so inserting a name that
            // already exists fails. The authors name index below follows the same rule.
            database.e1("CREATE UNIQUE INDEX `index_book_tags_name` ON `book_tags` (`name`)");
            database.e1("CREATE TABLE `book_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            database.e1("CREATE INDEX `index_book_authors_bookAuthorId_userId` ON `book_authors` (`bookAuthorId`, `userId`)");
            database.e1("CREATE UNIQUE INDEX `index_book_authors_name` ON `book_authors` (`name`)");
        }
    };

    public static final BlockRunnercancel1 getMIGRATION_31_32() {
        return MIGRATION_31_32;
    }
}
