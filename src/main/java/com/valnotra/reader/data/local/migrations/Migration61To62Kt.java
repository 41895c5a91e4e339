/*
 * Rebuilds books_highlights in the 61-to-62 upgrade so its four position columns take new names,
 * then recreates its indexes and clears zero offsets. The steps must run in order: create the new
 * table, copy every row, drop the old table, rename the copy, then build indexes on the renamed
 * table, because the copy needs both tables present and the rename needs the old name free.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration61To62Kt {
    private static final Migration MIGRATION_61_62 = new Migration(61, 62) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Columns, types and foreign keys must match the schema Room expects for highlights,
            // or Room rejects the database when it validates it after migrating.
            db.execSQL("CREATE TABLE `books_highlights_new` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `quoteHtml` TEXT, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER, `endOffset` INTEGER, `quoteUrl` TEXT, `startX` REAL, `endX` REAL, `startY` REAL, `endY` REAL, `chapterTitle` TEXT, `positionPercentage` REAL, `addedAt` INTEGER, `updatedAt` INTEGER, `shareUrl` TEXT, `color` TEXT, `tags` TEXT, `quoteImageUrl` TEXT, `syncStatus` TEXT NOT NULL, `quoteImageWidth` REAL, `quoteImageHeight` REAL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE );");

            // Old positionLeft/Right/Top/Bottom columns are copied into startX/endX/startY/endY
            db.execSQL("INSERT INTO `books_highlights_new` (`highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `quoteHtml`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `startX`, `endX`, `startY`, `endY`, `chapterTitle`, `positionPercentage`, `addedAt`, `updatedAt`, `shareUrl`, `color`, `tags`, `quoteImageUrl`, `syncStatus`, `quoteImageWidth`, `quoteImageHeight`) SELECT `highlightId`, `userId`, `bookId`, `chapterIndex`, `quote`, `quoteHtml`, `comment`, `externalId`, `startOffset`, `endOffset`, `quoteUrl`, `positionLeft`, `positionRight`, `positionTop`, `positionBottom`, `chapterTitle`, `positionPercentage`, `addedAt`, `updatedAt`, `shareUrl`, `color`, `tags`, `quoteImageUrl`, `syncStatus`, quoteImageWidth, quoteImageHeight FROM `books_highlights` ");

            db.execSQL("DROP TABLE books_highlights");
            db.execSQL("ALTER TABLE books_highlights_new RENAME TO books_highlights");

            UtilKt.dropIndex(db, "index_books_highlights_chapterIndex_startOffset_endOffset_positionLeft_positionRight_positionTop_positionBottom");

            // SQLite treats NULLs as distinct in a unique index, so highlights whose offsets or
            // coordinates are NULL never collide with one another.
            db.execSQL("CREATE UNIQUE INDEX `index_books_highlights_chapterIndex_startOffset_endOffset_startX_endX_startY_endY` ON `books_highlights` (`chapterIndex`, `startOffset`, `endOffset`, `startX`, `endX`, `startY`, `endY`)");

            UtilKt.dropIndex(db, "index_books_highlights_userId_bookId");

            db.execSQL("CREATE INDEX `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)");

            // A 0/0 offset pair becomes NULL: startOffset 0 with endOffset 0 turns into NULL and
            // NULL, while 0 with 12 stays; the text '0' matches the integer 0 through INTEGER
            // affinity, and setting values to NULL cannot break the unique index above.
            db.execSQL("UPDATE books_highlights SET `startOffset` = null, `endOffset` = null WHERE `startOffset` = '0' AND `endOffset` = '0';");
        }
    };

    public static final Migration getMIGRATION_61_62() {
        return MIGRATION_61_62;
    }
}
