/*
 * Defines the local SQLite schema as DDL strings and plugs them into the SchemaDelegate lifecycle
 * hooks. onCreate issues CREATE TABLE and CREATE INDEX statements for 28 tables, then stores an
 * identity string in room_master_table; dropAllTables removes the same 28 tables by name. onOpen
 * turns on foreign-key enforcement before handing the connection to the owning AppDatabase_Impl,
 * so the CASCADE and NO ACTION rules written into the DDL actually apply. onValidateSchema
 * rebuilds, table by table, the columns, foreign keys and indices the DDL should produce, compares
 * each with what is read back from the connection, and stops at the first table that differs. The
 * DDL in onCreate and the expected descriptions in onValidateSchema encode the same layout twice,
 * so any schema change must be made in both places.
 */
package com.valnotra.reader.data.local;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lib.DbUtils;
import lib.ForeignKeyChecker;
import lib.IndexUtils;
import lib.SchemaDelegate;
import lib.SqlDatabase;
import lib.SqlExecutor;
import lib.TableInfo;

// Creates, drops and validates the schema of AppDatabase.
public final class AppDatabaseOpenDelegate extends SchemaDelegate {
   /**
    * Owning database object, kept from construction. In this class it is read only in onOpen,
    * where it is passed together with the live connection to AppDatabase_Impl.onCreateTables.
    */
   private AppDatabase_Impl database;

   /**
    * Package-private, so only code in this package can create the delegate. The first string
    * passed to SchemaDelegate is the same literal that onCreate writes into room_master_table, so
    * the two must be changed together. The integer and the second string go to the superclass
    * unchanged.
    */
   AppDatabaseOpenDelegate(AppDatabase_Impl database) {
      super(110, "17b8fb978ecdd3892c7fa33900a61888", "884421c6cb845ead2b35e7dcab7147dc");
      this.database = database;
   }

   /**
    * Builds the schema table by table. Every statement uses IF NOT EXISTS, so running it over
    * tables that already exist keeps them and their rows instead of raising an error. Parent
    * tables such as users and books are created before the tables whose foreign keys point at
    * them, with the one exception noted at readers. Each statement runs separately through
    * SqlExecutor, in the order written.
    */
   @Override
   public final void onCreate(SqlDatabase connection) {
      // Every lifecycle hook in this class starts with this same preparation call on the
      // connection, before any statement runs.
      DbUtils.prepare(connection, "");
      // Root table for per-user data. userId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never
      // reuses an id, even after the row with the highest id is deleted. Only userId and timestamp
      // are NOT NULL, so every other column may be omitted on insert. Many later tables reference
      // users(userId): some with ON DELETE CASCADE, which removes their rows along with the user,
      // and some with NO ACTION, which blocks deleting the user.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalId` TEXT, `email` TEXT, `fullName` TEXT, `analyticsId` TEXT, `timestamp` INTEGER NOT NULL, `kindleName` TEXT, `birthDate` INTEGER, `bio` TEXT, `facebookName` TEXT, `loyal` INTEGER)"
      );
      // One settings row per user, with theme, sort, random-seed, panel and brightness values, all
      // nullable. A row can therefore start with only userId set. The two panel widths and
      // brightness are REAL; readerPanelsDocked and the seeds are INTEGER. The foreign key
      // cascades, so deleting a users row also deletes its settings once onOpen has enabled
      // enforcement.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `user_settings` (`userSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `systemThemeType` TEXT, `appThemeType` TEXT, `themeHighContrastColor` INTEGER, `einkOptimizationMode` TEXT, `lastReviewPromptAt` INTEGER, `booksListType` TEXT, `booksSortType` TEXT, `booksViewMode` TEXT, `bookHighlightsSortType` TEXT, `seriesSortType` TEXT, `bookshelfHighlightsSortType` TEXT, `booksRandomSeed` INTEGER, `seriesRandomSeed` INTEGER, `bookshelfHighlightsRandomSeed` INTEGER, `volumeKeysMode` TEXT, `voices` TEXT, `dictionary` TEXT, `translate` TEXT, `readerPanelsDocked` INTEGER, `readerPanelLeftWidth` REAL, `readerPanelRightWidth` REAL, `readerBrightness` REAL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // The unique index on userId makes the link one-to-one. For example, inserting a second row
      // for userId 5 fails with a constraint error instead of creating a duplicate settings
      // record.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_settings_userId` ON `user_settings` (`userId`)"
      );
      // Largest table. Only bookId, userId, contentUnitsCount, bookStatus, syncStatus and
      // metadataVersion are NOT NULL. metadataVersion also has DEFAULT 0, so an insert that leaves
      // it out stores 0 instead of failing. The userId key is ON DELETE NO ACTION: with
      // enforcement on, a statement that deletes a user who still owns books fails at its end
      // rather than removing the books. Most child tables below point at books(bookId) with
      // cascades.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books` (`bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `number` INTEGER, `downloadId` INTEGER, `path` TEXT, `bookType` TEXT, `contentType` TEXT, `authors` TEXT, `title` TEXT, `summary` TEXT, `language` TEXT, `coverUrl` TEXT, `permissions` TEXT, `secure` INTEGER, `tags` TEXT, `categories` TEXT, `contentUnitsCount` INTEGER NOT NULL, `bookStatus` TEXT NOT NULL, `lastSyncAt` INTEGER, `addedAt` INTEGER, `expiresAt` INTEGER, `updatedAt` INTEGER, `progress` INTEGER, `migratedDrmFlag` INTEGER, `lastReadAt` INTEGER, `size` INTEGER, `coverFilePath` TEXT, `digest` TEXT, `listTypes` TEXT, `enhancementType` TEXT, `source` TEXT, `syncStatus` TEXT NOT NULL, `publishedAt` INTEGER, `publisherName` TEXT, `url` TEXT, `privacyAudience` TEXT, `privacyFriendListIds` TEXT, `originalFileContentType` TEXT, `originalFileSize` INTEGER, `webSnapshotSize` INTEGER, `metadataVersion` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // The (userId, bookId) index returns one user's books already ordered by bookId. Because
      // userId is the leading column, it also serves filters on userId alone.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_books_userId_bookId` ON `books` (`userId`, `bookId`)"
      );
      // Unique on path, but path is nullable. SQLite treats NULLs as distinct in a unique index,
      // so any number of books may have no path. Two books with the same non-null path are
      // rejected, and the second insert raises a constraint error.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_path` ON `books` (`path`)"
      );
      // Non-unique index, so externalId may repeat or be NULL. It only speeds lookups by that
      // value.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_books_externalId` ON `books` (`externalId`)"
      );
      // Three-column index: it can return one user's books in a given syncStatus already ordered
      // by bookId, with no separate sort step.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_userId_syncStatus_bookId` ON `books` (`userId`, `syncStatus`, `bookId`)"
      );
      // Pairs userId with bookStatus for filtering a user's books by status. It is non-unique,
      // since many books share a status.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_books_userId_bookStatus` ON `books` (`userId`, `bookStatus`)"
      );
      // One position per book: bookId itself is the primary key, with no AUTOINCREMENT. A second
      // plain insert for the same book therefore conflicts and must be written as an update or
      // replace. chapterIndex, positionInChapter, updatedAt and syncStatus are required;
      // percentage, offset, mediaOverlayRefId and cfi are optional extra locators. Deleting the
      // book cascades to this row.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_positions` (`bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `percentage` REAL, `offset` INTEGER, `mediaOverlayRefId` TEXT, `cfi` TEXT, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Indexes syncStatus alone, so rows in one sync state can be found across all books without
      // a table scan.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_positions_syncStatus` ON `books_positions` (`syncStatus`)"
      );
      // Holds only its own AUTOINCREMENT id and the owning bookId. The row is removed together
      // with its book through ON DELETE CASCADE.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `book_settings` (`bookSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Unique on bookId, so each book has at most one settings row, in the same way
      // index_user_settings_userId limits users to one.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_settings_bookId` ON `book_settings` (`bookId`)"
      );
      // Font files registered per user. All six columns are NOT NULL, so fontFamily, style,
      // filePath and extension must all be supplied on insert. Deleting the owning user cascades
      // to these rows.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `book_font` (`bookFontId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT NOT NULL, `style` TEXT NOT NULL, `filePath` TEXT NOT NULL, `extension` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Plain userId index for listing a user's fonts. It is declared separately even though the
      // unique index below also starts with userId, and onValidateSchema expects both.
      SqlExecutor.exec(connection, "CREATE INDEX IF NOT EXISTS `index_book_font_userId` ON `book_font` (`userId`)");
      // Unique on (userId, fontFamily, style). For user 3, family X in bold can be stored only
      // once, while X bold and X italic can both exist. Another user may also register X bold.
      SqlExecutor.exec(
         connection,
         "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_font_userId_fontFamily_style` ON `book_font` (`userId`, `fontFamily`, `style`)"
      );
      // Two foreign keys with different delete rules. Deleting the book cascades to its
      // highlights, but the userId key is NO ACTION, so with enforcement on a user who still has
      // highlights cannot be deleted. Besides the ids, quote, chapterIndex and syncStatus are
      // required. The text anchors (offsets, prefix, suffix) and the coordinate anchors (startX to
      // endY) are all nullable, so a highlight can carry either set, or both.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_highlights` (`highlightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterIndex` INTEGER NOT NULL, `quote` TEXT NOT NULL, `quoteHtml` TEXT, `comment` TEXT, `externalId` INTEGER, `startOffset` INTEGER, `endOffset` INTEGER, `quotePrefix` TEXT, `quoteSuffix` TEXT, `quoteUrl` TEXT, `startX` REAL, `endX` REAL, `startY` REAL, `endY` REAL, `chapterTitle` TEXT, `chapterPath` TEXT, `positionPercentage` REAL, `addedAt` INTEGER, `updatedAt` INTEGER, `shareUrl` TEXT, `color` TEXT, `tags` TEXT, `quoteImageUrl` TEXT, `quoteImageWidth` REAL, `quoteImageHeight` REAL, `syncStatus` TEXT NOT NULL, `addSentAt` INTEGER, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Serves listing one user's highlights within one book: userId first, then bookId.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_bookId` ON `books_highlights` (`userId`, `bookId`)"
      );
      // Unique across eight columns, so the same span cannot be stored twice for a book. NULLs are
      // distinct in SQLite unique indexes, so rows that leave any of these nullable columns NULL
      // never collide. Two rows for book 7, chapter 2, startOffset 10 with NULL endOffset are both
      // accepted; two rows equal in all eight non-null values are rejected. userId is not part of
      // this key.
      SqlExecutor.exec(
         connection,
         "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_bookId_chapterIndex_startOffset_endOffset_startX_endX_startY_endY` ON `books_highlights` (`bookId`, `chapterIndex`, `startOffset`, `endOffset`, `startX`, `endX`, `startY`, `endY`)"
      );
      // Same (userId, syncStatus, id) shape as the books sync index. It returns a user's
      // highlights in one sync state in highlightId order.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_highlights_userId_syncStatus_highlightId` ON `books_highlights` (`userId`, `syncStatus`, `highlightId`)"
      );
      // Lookup by externalId. The index is non-unique and the column nullable, so highlights
      // without an external id are allowed.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_highlights_externalId` ON `books_highlights` (`externalId`)"
      );
      // One row per book, since bookId is the primary key, with a required since text and syncedAt
      // integer. The row is removed with its book by the cascade.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_highlights_sync` (`bookId` INTEGER NOT NULL, `since` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Keyed by externalId rather than by a local id, so each external highlight id is recorded
      // once and a second insert with the same value conflicts. Each row also names a book and is
      // dropped when that book is deleted.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_highlights_deleted` (`externalId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `deletedAt` INTEGER NOT NULL, PRIMARY KEY(`externalId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // The bookId index finds one book's rows and lets the cascade from books locate them without
      // a full scan.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_highlights_deleted_bookId` ON `books_highlights_deleted` (`bookId`)"
      );
      // color is declared COLLATE NOCASE, so comparisons on it, including the unique index below,
      // ignore ASCII letter case. usedAt is required. The userId key is NO ACTION, so these rows
      // block deleting their user rather than being deleted with it.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `book_highlights_colors` (`highlightColorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `color` TEXT NOT NULL COLLATE NOCASE, `usedAt` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // Unique on (userId, color) under the column's NOCASE collation. For one user, storing
      // #ABCDEF and then #abcdef counts as a duplicate, and the second insert fails. Different
      // users may store the same color.
      SqlExecutor.exec(
         connection,
         "CREATE UNIQUE INDEX IF NOT EXISTS `index_book_highlights_colors_userId_color` ON `book_highlights_colors` (`userId`, `color`)"
      );
      // Tag names with their owning user; both are required. The userId key is NO ACTION, so a
      // user who still has tags cannot be deleted while enforcement is on.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_highlights_tags` (`bookHighlightTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // Non-unique index that leads with the primary-key column bookHighlightTagId, followed by
      // userId.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_highlights_tags_bookHighlightTagId_userId` ON `books_highlights_tags` (`bookHighlightTagId`, `userId`)"
      );
      // Unique on name alone, not on (userId, name). A tag name can appear in only one row of the
      // whole table: if user 1 already has the tag fiction, inserting fiction for user 2 is
      // rejected.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_highlights_tags_name` ON `books_highlights_tags` (`name`)"
      );
      // Bookmarks with a required chapterName and chapterIndex, a nullable REAL positionInChapter
      // and an optional cfi. As with highlights, the book key cascades and the user key is NO
      // ACTION.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_bookmarks` (`bookmarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `externalId` INTEGER, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `positionInChapter` REAL, `syncStatus` TEXT NOT NULL, `cfi` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Unique on (bookId, userId, chapterIndex, positionInChapter), so a user cannot bookmark the
      // same point twice. positionInChapter is nullable and NULLs never collide, so two bookmarks
      // for chapter 4 of the same book with no position are both stored.
      SqlExecutor.exec(
         connection,
         "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_bookmarks_bookId_userId_chapterIndex_positionInChapter` ON `books_bookmarks` (`bookId`, `userId`, `chapterIndex`, `positionInChapter`)"
      );
      // The same sync lookup shape used for books and highlights: userId, then syncStatus, then
      // bookmarkId.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_bookmarks_userId_syncStatus_bookmarkId` ON `books_bookmarks` (`userId`, `syncStatus`, `bookmarkId`)"
      );
      // Individual reading-time entries. Every column except listening is NOT NULL, including
      // online and foreground, which are stored as INTEGER. Entries are removed with their book by
      // the cascade, while the user key is NO ACTION.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `reading_time_tracker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `loggedAt` INTEGER NOT NULL, `online` INTEGER NOT NULL, `foreground` INTEGER NOT NULL, `listening` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Single-column userId index, used to list one user's entries. It also covers the child side
      // of the users foreign key.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_reading_time_tracker_userId` ON `reading_time_tracker` (`userId`)"
      );
      // The bookId index lets the cascade from books find a book's entries without scanning the
      // whole table.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_reading_time_tracker_bookId` ON `reading_time_tracker` (`bookId`)"
      );
      // Keyed by (userId, bookId), so there is at most one totalDuration per user and book. A
      // second insert for user 2 and book 9 conflicts and must be written as an update or replace.
      // Deleting the book cascades; deleting the user is blocked by NO ACTION while rows remain.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `reading_time_summary` (`userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, PRIMARY KEY(`userId`, `bookId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // onValidateSchema expects an index with exactly this name, this single column and the
      // unique flag off, so any change here must be mirrored there.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_reading_time_summary_userId` ON `reading_time_summary` (`userId`)"
      );
      // bookId is the second primary-key column, so the key index cannot serve lookups by bookId
      // alone. This standalone index covers those lookups and the cascade from books.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_reading_time_summary_bookId` ON `reading_time_summary` (`bookId`)"
      );
      // Author names per user. The AUTOINCREMENT bookAuthorId is the value that books_authors_ref
      // points at.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_authors` (`bookAuthorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // Unique on (userId, name): each user has one row per exact author name, so a repeated name
      // must be looked up and reused rather than inserted again. Comparison uses the default
      // binary collation, so Ann and ann are different rows.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_books_authors_userId_name` ON `books_authors` (`userId`, `name`)"
      );
      // Join table between books and books_authors. The composite key (bookId, bookAuthorId)
      // stores each pairing once. Both keys cascade, so a link disappears when either its book or
      // its author row is deleted.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `books_authors_ref` (`bookId` INTEGER NOT NULL, `bookAuthorId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `bookAuthorId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookAuthorId`) REFERENCES `books_authors`(`bookAuthorId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Single-column index on bookId, matching an entry in the expected index set for this table.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookId` ON `books_authors_ref` (`bookId`)"
      );
      // bookAuthorId is the second key column, so this index is what lets lookups and cascades by
      // author avoid a full scan.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_books_authors_ref_bookAuthorId` ON `books_authors_ref` (`bookAuthorId`)"
      );
      // Shelves per user, with a required name and syncStatus. smart, smartQuery and groupBy are
      // optional. The user key is NO ACTION.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `bookshelves` (`bookshelfId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `name` TEXT NOT NULL, `creationToken` TEXT, `smart` INTEGER, `syncStatus` TEXT NOT NULL, `smartQuery` TEXT, `groupBy` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // The (userId, bookshelfId) index lists one user's shelves in id order.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_bookshelves_userId_bookshelfId` ON `bookshelves` (`userId`, `bookshelfId`)"
      );
      // Join table that carries its own required syncStatus for each membership. The composite key
      // allows a book once per shelf, while the book may sit on any number of shelves. Deleting
      // either the shelf or the book removes the membership row.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `bookshelves_books` (`bookshelfId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`bookshelfId`, `bookId`), FOREIGN KEY(`bookshelfId`) REFERENCES `bookshelves`(`bookshelfId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Standalone index on bookshelfId, declared here and listed among the expected indices in
      // onValidateSchema.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookshelfId` ON `bookshelves_books` (`bookshelfId`)"
      );
      // Index on the second key column, bookId. It finds a book's shelves and supports the cascade
      // from books.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_bookshelves_books_bookId` ON `bookshelves_books` (`bookId`)"
      );
      // Series per user, with a required title and syncStatus. addedAt, externalId and
      // creationToken are optional. The user key is NO ACTION.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `externalId` INTEGER, `title` TEXT NOT NULL, `creationToken` TEXT, `addedAt` INTEGER, `syncStatus` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // The (userId, seriesId) index lists one user's series in id order.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_series_userId_seriesId` ON `series` (`userId`, `seriesId`)"
      );
      // Shaped like bookshelves_books, but each membership also carries a required integer column
      // `indexx`. The composite key allows one row per series and book pair, and both keys
      // cascade.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `series_books` (`seriesId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `indexx` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`seriesId`, `bookId`), FOREIGN KEY(`seriesId`) REFERENCES `series`(`seriesId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Index on seriesId for listing a series' books.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_series_books_seriesId` ON `series_books` (`seriesId`)"
      );
      // Index on bookId, the second key column, for finding a book's series and for the cascade
      // from books.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_series_books_bookId` ON `series_books` (`bookId`)"
      );
      // Declares a foreign key to reader_settings, which is created only by the next statement.
      // SQLite accepts this because it resolves the parent table when rows are written, not at
      // CREATE TABLE. readerSettingsId is nullable and its key uses NO ACTION, so a
      // reader_settings row that a reader still points at cannot be deleted while enforcement is
      // on. The user key cascades.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `readers` (`readerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `readerSettingsId` INTEGER, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`readerSettingsId`) REFERENCES `reader_settings`(`readerSettingsId`) ON UPDATE NO ACTION ON DELETE NO ACTION )"
      );
      // Unique on (userId, type): one reader row per type for each user. A second row of the same
      // type for user 1 is rejected.
      SqlExecutor.exec(
         connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_readers_userId_type` ON `readers` (`userId`, `type`)"
      );
      // Settings profiles owned by a user and removed with that user by the cascade. Apart from
      // the id and userId, every column is nullable, including syncStatus. Line height, scale
      // factor, audio rate and paragraph spacing are REAL; the two margins are INTEGER; the modes
      // and theme colors are TEXT.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `reader_settings` (`readerSettingsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `fontFamily` TEXT, `fontStyle` TEXT, `externalId` INTEGER, `name` TEXT, `viewDirection` TEXT, `viewMode` TEXT, `columnMode` TEXT, `lineHeight` REAL, `scaleFactor` REAL, `themeType` TEXT, `themeBackgroundColor` TEXT, `themeItemsColor` TEXT, `themeLinkColor` TEXT, `animationMode` TEXT, `verticalMargin` INTEGER, `horizontalMargin` INTEGER, `orientationMode` TEXT, `textAlignment` TEXT, `audioRate` REAL, `sleepMode` TEXT, `mediaOverlayAutoplayMode` TEXT, `ttsMode` TEXT, `hyphenationMode` TEXT, `cleanModeMode` TEXT, `paragraphSpacing` REAL, `tapZones` TEXT, `updatedAt` INTEGER, `syncStatus` TEXT, `creationToken` TEXT, FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // userId index for listing one user's profiles. It is non-unique, since a user may own
      // several.
      SqlExecutor.exec(
         connection, "CREATE INDEX IF NOT EXISTS `index_reader_settings_userId` ON `reader_settings` (`userId`)"
      );
      // userId is both the primary key and the foreign key, so each user has at most one row, and
      // that row is deleted with the user.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `smart_query_context` (`userId` INTEGER NOT NULL, `friendLists` TEXT, `smartShelvesAllowed` INTEGER, `familySharingAllowed` INTEGER, PRIMARY KEY(`userId`), FOREIGN KEY(`userId`) REFERENCES `users`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // Keyed by bookId but with no foreign key to books. These rows are not removed when a book
      // is deleted, and a bookId stored here need not exist in books. version, entryUrl and
      // pendingUpload are all required.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `web_snapshots` (`bookId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `entryUrl` TEXT NOT NULL, `pendingUpload` INTEGER NOT NULL, PRIMARY KEY(`bookId`))"
      );
      // Resources of one snapshot, numbered by position. (bookId, position) is the key, so each
      // position appears once per snapshot. The foreign key points at web_snapshots, not books,
      // and cascades from there.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `web_snapshot_resources` (`bookId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `url` TEXT NOT NULL, `digest` TEXT, `mime` TEXT, `redirectTo` TEXT, `contentDisposition` TEXT, PRIMARY KEY(`bookId`, `position`), FOREIGN KEY(`bookId`) REFERENCES `web_snapshots`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // digest is nullable and the index non-unique, so many resources can share one digest while
      // lookups by digest stay indexed.
      SqlExecutor.exec(
         connection,
         "CREATE INDEX IF NOT EXISTS `index_web_snapshot_resources_digest` ON `web_snapshot_resources` (`digest`)"
      );
      // Holds only a bookId primary key and no foreign key. Whether a row exists is the entire
      // record, and each bookId can appear once.
      SqlExecutor.exec(
         connection, "CREATE TABLE IF NOT EXISTS `web_snapshot_downloads` (`bookId` INTEGER NOT NULL, PRIMARY KEY(`bookId`))"
      );
      // At most one upload row per book, since bookId is the key. state is required; the token,
      // key, file name and status fields are optional. The row is removed with its book.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `book_uploads` (`bookId` INTEGER NOT NULL, `creationToken` TEXT, `uploadKey` TEXT, `fileName` TEXT, `state` TEXT NOT NULL, `statusCode` TEXT, `statusMessage` TEXT, PRIMARY KEY(`bookId`), FOREIGN KEY(`bookId`) REFERENCES `books`(`bookId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
      );
      // fromBookId is the key, so each id maps to a single toBookId, while several ids may point
      // at the same target. No foreign keys are declared, so either id may name a book that no
      // longer exists.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS `book_redirects` (`fromBookId` INTEGER NOT NULL, `toBookId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`fromBookId`))"
      );
      // The master table is created without backquotes and sits apart from the entity tables.
      // onValidateSchema does not check it and dropAllTables does not drop it.
      SqlExecutor.exec(
         connection,
         "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
      );
      // INSERT OR REPLACE on the fixed primary key 42 keeps exactly one row: running onCreate
      // again overwrites that row instead of adding another. The stored text equals the first
      // string given to the superclass in the constructor.
      SqlExecutor.exec(
         connection,
         "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17b8fb978ecdd3892c7fa33900a61888')"
      );
   }

   /**
    * Drops the 28 tables created by onCreate, listed in the same order. IF EXISTS lets the call
    * succeed even if some tables are already gone. SQLite drops each table's indexes along with
    * it. room_master_table is not in the list, so its row is left in place.
    */
   @Override
   public final void dropAllTables(SqlDatabase connection) {
      DbUtils.prepare(connection, "");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `users`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `user_settings`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_positions`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `book_settings`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `book_font`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_highlights`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_highlights_sync`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_highlights_deleted`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `book_highlights_colors`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_highlights_tags`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_bookmarks`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `reading_time_tracker`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `reading_time_summary`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_authors`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `books_authors_ref`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `bookshelves`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `bookshelves_books`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `series`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `series_books`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `readers`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `reader_settings`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `smart_query_context`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `web_snapshots`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `web_snapshot_resources`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `web_snapshot_downloads`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `book_uploads`");
      SqlExecutor.exec(connection, "DROP TABLE IF EXISTS `book_redirects`");
   }

   /**
    * Runs on every open: prepares the connection, enables foreign keys, then hands control to the
    * owning database object.
    */
   @Override
   public final void onOpen(SqlDatabase connection) {
      DbUtils.prepare(connection, "");
      SqlExecutor.exec(connection, "PRAGMA foreign_keys = ON");
      // Passes the owning database and this connection to a static method on AppDatabase_Impl.
      // This is the only place the field set in the constructor is read.
      AppDatabase_Impl.onCreateTables(this.database, connection);
   }

   @Override
   public final void onPreMigrate(SqlDatabase connection) {
      DbUtils.prepare(connection, "");
      // After the preparation call, this hook only runs the foreign-key checker on the connection;
      // nothing else happens here.
      ForeignKeyChecker.check(connection);
   }

   // Compares each expected table layout with the one found in the database; the first mismatch is reported.
   @Override
   public final ValidationResult onValidateSchema(SqlDatabase connection) {
      // Each table gets an expected TableInfo built from insertion-ordered LinkedHashMap and
      // LinkedHashSet instances. The actual layout is read by table name and the two are compared
      // with equals. A mismatch returns an invalid result whose message gives the table name, the
      // entity class in parentheses, and then the Expected and Found dumps. Tables are checked in
      // the same order as onCreate, and only the first failing table is reported.
      DbUtils.prepare(connection, "");
      Map<String, TableInfo.Column> _columns = (Map<String, TableInfo.Column>)(new LinkedHashMap());
      // Column arguments, as they line up with the DDL: name, declared type, NOT NULL flag,
      // position in the primary key (0 when outside it, 1 for a single key, 1 and 2 for a
      // composite key), and default value text (null when none). userId is position 1 and
      // not-null, matching INTEGER PRIMARY KEY NOT NULL.
      _columns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
      _columns.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
      _columns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
      _columns.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
      _columns.put("analyticsId", new TableInfo.Column("analyticsId", "TEXT", false, 0, null, 1));
      _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
      _columns.put("kindleName", new TableInfo.Column("kindleName", "TEXT", false, 0, null, 1));
      _columns.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
      _columns.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, 1));
      _columns.put("facebookName", new TableInfo.Column("facebookName", "TEXT", false, 0, null, 1));
      _columns.put("loyal", new TableInfo.Column("loyal", "INTEGER", false, 0, null, 1));
      // users declares no foreign key of its own and has no index, so both expected sets stay
      // empty. Incoming references from other tables are described on those tables, not here.
      Set<TableInfo.ForeignKey> _foreignKeys = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
      Set<TableInfo.Index> _indices = (Set<TableInfo.Index>)(new LinkedHashSet());
      TableInfo _expected = new TableInfo("users", _columns, _foreignKeys, _indices);
      TableInfo.Reader reader = (TableInfo.Reader)null;
      // Reads the table's current columns, foreign keys and indices from the connection, looked up
      // by the literal name users.
      TableInfo _infoFromConnection = reader.read(connection, "users");
      // If the two descriptions are not equal, validation stops at this table and no later table
      // is read.
      if (!_expected.equals(_infoFromConnection)) {
         // The message names the table and its entity class, then prints the expected and found
         // descriptions one after the other for comparison.
         return new ValidationResult(
            false,
            "users(com.valnotra.reader.data.model.user.UserEntity).\n Expected:\n"
               + _expected
               + "\n Found:\n"
               + _infoFromConnection
         );
      } else {
         // userSettingsId is primary-key position 1. userId is NOT NULL but outside the key, at
         // position 0.
         Map<String, TableInfo.Column> _columns1 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
         _columns1.put("userSettingsId", new TableInfo.Column("userSettingsId", "INTEGER", true, 1, null, 1));
         _columns1.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
         _columns1.put("systemThemeType", new TableInfo.Column("systemThemeType", "TEXT", false, 0, null, 1));
         _columns1.put("appThemeType", new TableInfo.Column("appThemeType", "TEXT", false, 0, null, 1));
         _columns1.put("themeHighContrastColor", new TableInfo.Column("themeHighContrastColor", "INTEGER", false, 0, null, 1));
         _columns1.put("einkOptimizationMode", new TableInfo.Column("einkOptimizationMode", "TEXT", false, 0, null, 1));
         _columns1.put("lastReviewPromptAt", new TableInfo.Column("lastReviewPromptAt", "INTEGER", false, 0, null, 1));
         _columns1.put("booksListType", new TableInfo.Column("booksListType", "TEXT", false, 0, null, 1));
         _columns1.put("booksSortType", new TableInfo.Column("booksSortType", "TEXT", false, 0, null, 1));
         _columns1.put("booksViewMode", new TableInfo.Column("booksViewMode", "TEXT", false, 0, null, 1));
         _columns1.put("bookHighlightsSortType", new TableInfo.Column("bookHighlightsSortType", "TEXT", false, 0, null, 1));
         _columns1.put("seriesSortType", new TableInfo.Column("seriesSortType", "TEXT", false, 0, null, 1));
         _columns1.put("bookshelfHighlightsSortType", new TableInfo.Column("bookshelfHighlightsSortType", "TEXT", false, 0, null, 1));
         _columns1.put("booksRandomSeed", new TableInfo.Column("booksRandomSeed", "INTEGER", false, 0, null, 1));
         _columns1.put("seriesRandomSeed", new TableInfo.Column("seriesRandomSeed", "INTEGER", false, 0, null, 1));
         _columns1.put("bookshelfHighlightsRandomSeed", new TableInfo.Column("bookshelfHighlightsRandomSeed", "INTEGER", false, 0, null, 1));
         _columns1.put("volumeKeysMode", new TableInfo.Column("volumeKeysMode", "TEXT", false, 0, null, 1));
         _columns1.put("voices", new TableInfo.Column("voices", "TEXT", false, 0, null, 1));
         _columns1.put("dictionary", new TableInfo.Column("dictionary", "TEXT", false, 0, null, 1));
         _columns1.put("translate", new TableInfo.Column("translate", "TEXT", false, 0, null, 1));
         _columns1.put("readerPanelsDocked", new TableInfo.Column("readerPanelsDocked", "INTEGER", false, 0, null, 1));
         _columns1.put("readerPanelLeftWidth", new TableInfo.Column("readerPanelLeftWidth", "REAL", false, 0, null, 1));
         _columns1.put("readerPanelRightWidth", new TableInfo.Column("readerPanelRightWidth", "REAL", false, 0, null, 1));
         _columns1.put("readerBrightness", new TableInfo.Column("readerBrightness", "REAL", false, 0, null, 1));
         Set<TableInfo.ForeignKey> _foreignKeys1 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
         // ForeignKey arguments, matched against the DDL: referenced table, ON DELETE action, ON
         // UPDATE action, local columns, referenced columns. CASCADE followed by NO ACTION mirrors
         // ON UPDATE NO ACTION ON DELETE CASCADE in the CREATE statement, so the delete action
         // comes first here even though the SQL writes update first.
         _foreignKeys1.add(
            new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
         );
         Set<TableInfo.Index> _indices1 = (Set<TableInfo.Index>)(new LinkedHashSet());
         // Index arguments: name, unique flag, column list, and an order list with one entry per
         // column. true matches CREATE UNIQUE INDEX, and the single column userId pairs with a
         // single ASC.
         _indices1.add(new TableInfo.Index("index_user_settings_userId", true, IndexUtils.of("userId"), IndexUtils.of("ASC")));
         TableInfo _expected1 = new TableInfo("user_settings", _columns1, _foreignKeys1, _indices1);
         TableInfo.Reader reader1 = (TableInfo.Reader)null;
         TableInfo _infoFromConnection1 = reader1.read(connection, "user_settings");
         if (!_expected1.equals(_infoFromConnection1)) {
            return new ValidationResult(
               false,
               "user_settings(com.valnotra.reader.data.model.user.UserSettingsEntity).\n Expected:\n"
                  + _expected1
                  + "\n Found:\n"
                  + _infoFromConnection1
            );
         } else {
            // Expected books layout: bookId is primary-key position 1, and six columns are marked
            // NOT NULL, as in the CREATE statement.
            Map<String, TableInfo.Column> _columns2 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
            _columns2.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
            _columns2.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
            _columns2.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
            _columns2.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, 1));
            _columns2.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", false, 0, null, 1));
            _columns2.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
            _columns2.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, 1));
            _columns2.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, 1));
            _columns2.put("authors", new TableInfo.Column("authors", "TEXT", false, 0, null, 1));
            _columns2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
            _columns2.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
            _columns2.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
            _columns2.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
            _columns2.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
            _columns2.put("secure", new TableInfo.Column("secure", "INTEGER", false, 0, null, 1));
            _columns2.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
            _columns2.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
            _columns2.put("contentUnitsCount", new TableInfo.Column("contentUnitsCount", "INTEGER", true, 0, null, 1));
            _columns2.put("bookStatus", new TableInfo.Column("bookStatus", "TEXT", true, 0, null, 1));
            _columns2.put("lastSyncAt", new TableInfo.Column("lastSyncAt", "INTEGER", false, 0, null, 1));
            _columns2.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
            _columns2.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, 1));
            _columns2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
            _columns2.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
            _columns2.put("migratedDrmFlag", new TableInfo.Column("migratedDrmFlag", "INTEGER", false, 0, null, 1));
            _columns2.put("lastReadAt", new TableInfo.Column("lastReadAt", "INTEGER", false, 0, null, 1));
            _columns2.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
            _columns2.put("coverFilePath", new TableInfo.Column("coverFilePath", "TEXT", false, 0, null, 1));
            _columns2.put("digest", new TableInfo.Column("digest", "TEXT", false, 0, null, 1));
            _columns2.put("listTypes", new TableInfo.Column("listTypes", "TEXT", false, 0, null, 1));
            _columns2.put("enhancementType", new TableInfo.Column("enhancementType", "TEXT", false, 0, null, 1));
            _columns2.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
            _columns2.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
            _columns2.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", false, 0, null, 1));
            _columns2.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, 1));
            _columns2.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
            _columns2.put("privacyAudience", new TableInfo.Column("privacyAudience", "TEXT", false, 0, null, 1));
            _columns2.put("privacyFriendListIds", new TableInfo.Column("privacyFriendListIds", "TEXT", false, 0, null, 1));
            _columns2.put("originalFileContentType", new TableInfo.Column("originalFileContentType", "TEXT", false, 0, null, 1));
            _columns2.put("originalFileSize", new TableInfo.Column("originalFileSize", "INTEGER", false, 0, null, 1));
            _columns2.put("webSnapshotSize", new TableInfo.Column("webSnapshotSize", "INTEGER", false, 0, null, 1));
            // metadataVersion is the only column in this schema with a default value. The default
            // is given as the text 0, matching DEFAULT 0 in the CREATE statement.
            _columns2.put("metadataVersion", new TableInfo.Column("metadataVersion", "INTEGER", true, 0, "0", 1));
            Set<TableInfo.ForeignKey> _foreignKeys2 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
            // NO ACTION for both delete and update, matching the books DDL, where deleting a user
            // does not cascade to that user's books.
            _foreignKeys2.add(
               new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
            );
            Set<TableInfo.Index> _indices2 = (Set<TableInfo.Index>)(new LinkedHashSet());
            // Composite indices take parallel lists: the n-th column pairs with the n-th order.
            // Adding a column to a CREATE INDEX means adding both the column name and one more ASC
            // entry here.
            _indices2.add(
               new TableInfo.Index(
                  "index_books_userId_bookId",
                  false,
                  IndexUtils.listOf(new String[]{"userId", "bookId"}),
                  IndexUtils.listOf(new String[]{"ASC", "ASC"})
               )
            );
            // index_books_path is the only unique index among the five expected for books.
            _indices2.add(new TableInfo.Index("index_books_path", true, IndexUtils.of("path"), IndexUtils.of("ASC")));
            _indices2.add(new TableInfo.Index("index_books_externalId", false, IndexUtils.of("externalId"), IndexUtils.of("ASC")));
            _indices2.add(
               new TableInfo.Index(
                  "index_books_userId_syncStatus_bookId",
                  false,
                  IndexUtils.listOf(new String[]{"userId", "syncStatus", "bookId"}),
                  IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC"})
               )
            );
            _indices2.add(
               new TableInfo.Index(
                  "index_books_userId_bookStatus", false, IndexUtils.listOf(new String[]{"userId", "bookStatus"}), IndexUtils.listOf(new String[]{"ASC", "ASC"})
               )
            );
            TableInfo _expected2 = new TableInfo("books", _columns2, _foreignKeys2, _indices2);
            TableInfo.Reader reader2 = (TableInfo.Reader)null;
            TableInfo _infoFromConnection2 = reader2.read(connection, "books");
            if (!_expected2.equals(_infoFromConnection2)) {
               return new ValidationResult(
                  false,
                  "books(com.valnotra.reader.data.model.book.BookEntity).\n Expected:\n"
                     + _expected2
                     + "\n Found:\n"
                     + _infoFromConnection2
               );
            } else {
               // bookId is primary-key position 1 and also the cascading foreign key.
               // positionInChapter is expected as REAL NOT NULL.
               Map<String, TableInfo.Column> _columns3 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
               _columns3.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
               _columns3.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
               _columns3.put("positionInChapter", new TableInfo.Column("positionInChapter", "REAL", true, 0, null, 1));
               _columns3.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
               _columns3.put("percentage", new TableInfo.Column("percentage", "REAL", false, 0, null, 1));
               _columns3.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
               _columns3.put("mediaOverlayRefId", new TableInfo.Column("mediaOverlayRefId", "TEXT", false, 0, null, 1));
               _columns3.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
               _columns3.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
               Set<TableInfo.ForeignKey> _foreignKeys3 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
               _foreignKeys3.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId")));
               Set<TableInfo.Index> _indices3 = (Set<TableInfo.Index>)(new LinkedHashSet());
               // The only expected index for books_positions: syncStatus, non-unique, ascending.
               _indices3.add(new TableInfo.Index("index_books_positions_syncStatus", false, IndexUtils.of("syncStatus"), IndexUtils.of("ASC")));
               TableInfo _expected3 = new TableInfo("books_positions", _columns3, _foreignKeys3, _indices3);
               TableInfo.Reader reader3 = (TableInfo.Reader)null;
               TableInfo _infoFromConnection3 = reader3.read(connection, "books_positions");
               if (!_expected3.equals(_infoFromConnection3)) {
                  return new ValidationResult(
                     false,
                     "books_positions(com.valnotra.reader.data.model.book.BookPositionEntity).\n Expected:\n"
                        + _expected3
                        + "\n Found:\n"
                        + _infoFromConnection3
                  );
               } else {
                  // Only two columns are expected, so any column added to the book_settings CREATE
                  // statement must also be added here, or validation fails on this table.
                  Map<String, TableInfo.Column> _columns4 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                  _columns4.put("bookSettingsId", new TableInfo.Column("bookSettingsId", "INTEGER", true, 1, null, 1));
                  _columns4.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                  Set<TableInfo.ForeignKey> _foreignKeys4 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                  _foreignKeys4.add(
                     new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                  );
                  Set<TableInfo.Index> _indices4 = (Set<TableInfo.Index>)(new LinkedHashSet());
                  // Unique flag true, matching CREATE UNIQUE INDEX on bookId.
                  _indices4.add(new TableInfo.Index("index_book_settings_bookId", true, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                  TableInfo _expected4 = new TableInfo("book_settings", _columns4, _foreignKeys4, _indices4);
                  TableInfo.Reader reader4 = (TableInfo.Reader)null;
                  TableInfo _infoFromConnection4 = reader4.read(connection, "book_settings");
                  if (!_expected4.equals(_infoFromConnection4)) {
                     return new ValidationResult(
                        false,
                        "book_settings(com.valnotra.reader.data.model.book.BookSettingsEntity).\n Expected:\n"
                           + _expected4
                           + "\n Found:\n"
                           + _infoFromConnection4
                     );
                  } else {
                     // All six book_font columns are expected NOT NULL, as in the DDL.
                     Map<String, TableInfo.Column> _columns5 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                     _columns5.put("bookFontId", new TableInfo.Column("bookFontId", "INTEGER", true, 1, null, 1));
                     _columns5.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                     _columns5.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", true, 0, null, 1));
                     _columns5.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                     _columns5.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                     _columns5.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                     Set<TableInfo.ForeignKey> _foreignKeys5 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                     _foreignKeys5.add(
                        new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                     );
                     Set<TableInfo.Index> _indices5 = (Set<TableInfo.Index>)(new LinkedHashSet());
                     // The plain userId index comes first, then the unique three-column index, the
                     // same two indices the CREATE statements add.
                     _indices5.add(new TableInfo.Index("index_book_font_userId", false, IndexUtils.of("userId"), IndexUtils.of("ASC")));
                     // Unique index on userId, fontFamily and style, with three ASC entries to
                     // match its three columns.
                     _indices5.add(
                        new TableInfo.Index(
                           "index_book_font_userId_fontFamily_style",
                           true,
                           IndexUtils.listOf(new String[]{"userId", "fontFamily", "style"}),
                           IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC"})
                        )
                     );
                     TableInfo _expected5 = new TableInfo("book_font", _columns5, _foreignKeys5, _indices5);
                     TableInfo.Reader reader5 = (TableInfo.Reader)null;
                     TableInfo _infoFromConnection5 = reader5.read(connection, "book_font");
                     if (!_expected5.equals(_infoFromConnection5)) {
                        return new ValidationResult(
                           false,
                           "book_font(com.valnotra.reader.data.model.book.BookFontEntity).\n Expected:\n"
                              + _expected5
                              + "\n Found:\n"
                              + _infoFromConnection5
                        );
                     } else {
                        // Thirty expected columns. Six are NOT NULL: highlightId, userId, bookId,
                        // chapterIndex, quote and syncStatus.
                        Map<String, TableInfo.Column> _columns6 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                        _columns6.put("highlightId", new TableInfo.Column("highlightId", "INTEGER", true, 1, null, 1));
                        _columns6.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                        _columns6.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                        _columns6.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
                        _columns6.put("quote", new TableInfo.Column("quote", "TEXT", true, 0, null, 1));
                        _columns6.put("quoteHtml", new TableInfo.Column("quoteHtml", "TEXT", false, 0, null, 1));
                        _columns6.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                        _columns6.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                        _columns6.put("startOffset", new TableInfo.Column("startOffset", "INTEGER", false, 0, null, 1));
                        _columns6.put("endOffset", new TableInfo.Column("endOffset", "INTEGER", false, 0, null, 1));
                        _columns6.put("quotePrefix", new TableInfo.Column("quotePrefix", "TEXT", false, 0, null, 1));
                        _columns6.put("quoteSuffix", new TableInfo.Column("quoteSuffix", "TEXT", false, 0, null, 1));
                        _columns6.put("quoteUrl", new TableInfo.Column("quoteUrl", "TEXT", false, 0, null, 1));
                        _columns6.put("startX", new TableInfo.Column("startX", "REAL", false, 0, null, 1));
                        _columns6.put("endX", new TableInfo.Column("endX", "REAL", false, 0, null, 1));
                        _columns6.put("startY", new TableInfo.Column("startY", "REAL", false, 0, null, 1));
                        _columns6.put("endY", new TableInfo.Column("endY", "REAL", false, 0, null, 1));
                        _columns6.put("chapterTitle", new TableInfo.Column("chapterTitle", "TEXT", false, 0, null, 1));
                        _columns6.put("chapterPath", new TableInfo.Column("chapterPath", "TEXT", false, 0, null, 1));
                        _columns6.put("positionPercentage", new TableInfo.Column("positionPercentage", "REAL", false, 0, null, 1));
                        _columns6.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
                        _columns6.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                        _columns6.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0, null, 1));
                        _columns6.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                        _columns6.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                        _columns6.put("quoteImageUrl", new TableInfo.Column("quoteImageUrl", "TEXT", false, 0, null, 1));
                        _columns6.put("quoteImageWidth", new TableInfo.Column("quoteImageWidth", "REAL", false, 0, null, 1));
                        _columns6.put("quoteImageHeight", new TableInfo.Column("quoteImageHeight", "REAL", false, 0, null, 1));
                        _columns6.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                        _columns6.put("addSentAt", new TableInfo.Column("addSentAt", "INTEGER", false, 0, null, 1));
                        Set<TableInfo.ForeignKey> _foreignKeys6 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                        // Two foreign keys in the order the DDL declares them: users with NO
                        // ACTION on delete, then books with CASCADE.
                        _foreignKeys6.add(
                           new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                        );
                        _foreignKeys6.add(
                           new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                        );
                        Set<TableInfo.Index> _indices6 = (Set<TableInfo.Index>)(new LinkedHashSet());
                        _indices6.add(
                           new TableInfo.Index(
                              "index_books_highlights_userId_bookId",
                              false,
                              IndexUtils.listOf(new String[]{"userId", "bookId"}),
                              IndexUtils.listOf(new String[]{"ASC", "ASC"})
                           )
                        );
                        // The eight-column unique index needs eight ASC entries, lined up column
                        // for column with the names.
                        _indices6.add(
                           new TableInfo.Index(
                              "index_books_highlights_bookId_chapterIndex_startOffset_endOffset_startX_endX_startY_endY",
                              true,
                              IndexUtils.listOf(
                                 new String[]{"bookId", "chapterIndex", "startOffset", "endOffset", "startX", "endX", "startY", "endY"}
                              ),
                              IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC"})
                           )
                        );
                        // Non-unique sync index over userId, syncStatus and the primary key
                        // highlightId.
                        _indices6.add(
                           new TableInfo.Index(
                              "index_books_highlights_userId_syncStatus_highlightId",
                              false,
                              IndexUtils.listOf(new String[]{"userId", "syncStatus", "highlightId"}),
                              IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC"})
                           )
                        );
                        _indices6.add(new TableInfo.Index("index_books_highlights_externalId", false, IndexUtils.of("externalId"), IndexUtils.of("ASC")));
                        TableInfo _expected6 = new TableInfo("books_highlights", _columns6, _foreignKeys6, _indices6);
                        TableInfo.Reader reader6 = (TableInfo.Reader)null;
                        TableInfo _infoFromConnection6 = reader6.read(connection, "books_highlights");
                        if (!_expected6.equals(_infoFromConnection6)) {
                           return new ValidationResult(
                              false,
                              "books_highlights(com.valnotra.reader.data.model.book.BookHighlightEntity).\n Expected:\n"
                                 + _expected6
                                 + "\n Found:\n"
                                 + _infoFromConnection6
                           );
                        } else {
                           // bookId is the primary key. The table declares no index, so the
                           // expected index set stays empty.
                           Map<String, TableInfo.Column> _columns7 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                           _columns7.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                           _columns7.put("since", new TableInfo.Column("since", "TEXT", true, 0, null, 1));
                           _columns7.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", true, 0, null, 1));
                           Set<TableInfo.ForeignKey> _foreignKeys7 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                           _foreignKeys7.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId")));
                           Set<TableInfo.Index> _indices7 = (Set<TableInfo.Index>)(new LinkedHashSet());
                           TableInfo _expected7 = new TableInfo("books_highlights_sync", _columns7, _foreignKeys7, _indices7);
                           TableInfo.Reader reader7 = (TableInfo.Reader)null;
                           TableInfo _infoFromConnection7 = reader7.read(connection, "books_highlights_sync");
                           if (!_expected7.equals(_infoFromConnection7)) {
                              return new ValidationResult(
                                 false,
                                 "books_highlights_sync(com.valnotra.reader.data.model.book.BookHighlightSyncEntity).\n Expected:\n"
                                    + _expected7
                                    + "\n Found:\n"
                                    + _infoFromConnection7
                              );
                           } else {
                              // Here externalId, not bookId, is primary-key position 1. bookId is
                              // a required plain column with its own index.
                              Map<String, TableInfo.Column> _columns8 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                              _columns8.put("externalId", new TableInfo.Column("externalId", "INTEGER", true, 1, null, 1));
                              _columns8.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                              _columns8.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", true, 0, null, 1));
                              Set<TableInfo.ForeignKey> _foreignKeys8 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                              _foreignKeys8.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId")));
                              Set<TableInfo.Index> _indices8 = (Set<TableInfo.Index>)(new LinkedHashSet());
                              _indices8.add(new TableInfo.Index("index_books_highlights_deleted_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                              TableInfo _expected8 = new TableInfo("books_highlights_deleted", _columns8, _foreignKeys8, _indices8);
                              TableInfo.Reader reader8 = (TableInfo.Reader)null;
                              TableInfo _infoFromConnection8 = reader8.read(connection, "books_highlights_deleted");
                              if (!_expected8.equals(_infoFromConnection8)) {
                                 return new ValidationResult(
                                    false,
                                    "books_highlights_deleted(com.valnotra.reader.data.model.book.BookHighlightDeletedEntity).\n Expected:\n"
                                       + _expected8
                                       + "\n Found:\n"
                                       + _infoFromConnection8
                                 );
                              } else {
                                 // color is expected as TEXT NOT NULL and usedAt as INTEGER NOT
                                 // NULL, alongside the id and userId.
                                 Map<String, TableInfo.Column> _columns9 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                 _columns9.put("highlightColorId", new TableInfo.Column("highlightColorId", "INTEGER", true, 1, null, 1));
                                 _columns9.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                 _columns9.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                                 _columns9.put("usedAt", new TableInfo.Column("usedAt", "INTEGER", true, 0, null, 1));
                                 Set<TableInfo.ForeignKey> _foreignKeys9 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                 _foreignKeys9.add(
                                    new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                 );
                                 Set<TableInfo.Index> _indices9 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                 // The unique (userId, color) index, with one ASC per column.
                                 _indices9.add(
                                    new TableInfo.Index(
                                       "index_book_highlights_colors_userId_color",
                                       true,
                                       IndexUtils.listOf(new String[]{"userId", "color"}),
                                       IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                    )
                                 );
                                 TableInfo _expected9 = new TableInfo("book_highlights_colors", _columns9, _foreignKeys9, _indices9);
                                 TableInfo.Reader reader9 = (TableInfo.Reader)null;
                                 TableInfo _infoFromConnection9 = reader9.read(connection, "book_highlights_colors");
                                 if (!_expected9.equals(_infoFromConnection9)) {
                                    return new ValidationResult(
                                       false,
                                       "book_highlights_colors(com.valnotra.reader.data.model.book.BookHighlightColorEntity).\n Expected:\n"
                                          + _expected9
                                          + "\n Found:\n"
                                          + _infoFromConnection9
                                    );
                                 } else {
                                    // Three required columns: the id at key position 1, userId and
                                    // name.
                                    Map<String, TableInfo.Column> _columns10 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                    _columns10.put("bookHighlightTagId", new TableInfo.Column("bookHighlightTagId", "INTEGER", true, 1, null, 1));
                                    _columns10.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                    _columns10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                    Set<TableInfo.ForeignKey> _foreignKeys10 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                    _foreignKeys10.add(
                                       new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                    );
                                    Set<TableInfo.Index> _indices10 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                    _indices10.add(
                                       new TableInfo.Index(
                                          "index_books_highlights_tags_bookHighlightTagId_userId",
                                          false,
                                          IndexUtils.listOf(new String[]{"bookHighlightTagId", "userId"}),
                                          IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                       )
                                    );
                                    // Unique flag true, matching CREATE UNIQUE INDEX on name
                                    // alone.
                                    _indices10.add(new TableInfo.Index("index_books_highlights_tags_name", true, IndexUtils.of("name"), IndexUtils.of("ASC")));
                                    TableInfo _expected10 = new TableInfo("books_highlights_tags", _columns10, _foreignKeys10, _indices10);
                                    TableInfo.Reader reader10 = (TableInfo.Reader)null;
                                    TableInfo _infoFromConnection10 = reader10.read(connection, "books_highlights_tags");
                                    if (!_expected10.equals(_infoFromConnection10)) {
                                       return new ValidationResult(
                                          false,
                                          "books_highlights_tags(com.valnotra.reader.data.model.book.BookHighlightTagEntity).\n Expected:\n"
                                             + _expected10
                                             + "\n Found:\n"
                                             + _infoFromConnection10
                                       );
                                    } else {
                                       // positionInChapter is expected as nullable REAL, and it is
                                       // part of the unique index below.
                                       Map<String, TableInfo.Column> _columns11 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                       _columns11.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1, null, 1));
                                       _columns11.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                       _columns11.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                                       _columns11.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                                       _columns11.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, 1));
                                       _columns11.put("chapterIndex", new TableInfo.Column("chapterIndex", "INTEGER", true, 0, null, 1));
                                       _columns11.put("positionInChapter", new TableInfo.Column("positionInChapter", "REAL", false, 0, null, 1));
                                       _columns11.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                                       _columns11.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
                                       Set<TableInfo.ForeignKey> _foreignKeys11 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                       _foreignKeys11.add(
                                          new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                       );
                                       _foreignKeys11.add(
                                          new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                       );
                                       Set<TableInfo.Index> _indices11 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                       // The four-column unique index needs four ASC entries in
                                       // the same column order as the DDL.
                                       _indices11.add(
                                          new TableInfo.Index(
                                             "index_books_bookmarks_bookId_userId_chapterIndex_positionInChapter",
                                             true,
                                             IndexUtils.listOf(new String[]{"bookId", "userId", "chapterIndex", "positionInChapter"}),
                                             IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC", "ASC"})
                                          )
                                       );
                                       _indices11.add(
                                          new TableInfo.Index(
                                             "index_books_bookmarks_userId_syncStatus_bookmarkId",
                                             false,
                                             IndexUtils.listOf(new String[]{"userId", "syncStatus", "bookmarkId"}),
                                             IndexUtils.listOf(new String[]{"ASC", "ASC", "ASC"})
                                          )
                                       );
                                       TableInfo _expected11 = new TableInfo("books_bookmarks", _columns11, _foreignKeys11, _indices11);
                                       TableInfo.Reader reader11 = (TableInfo.Reader)null;
                                       TableInfo _infoFromConnection11 = reader11.read(connection, "books_bookmarks");
                                       if (!_expected11.equals(_infoFromConnection11)) {
                                          return new ValidationResult(
                                             false,
                                             "books_bookmarks(com.valnotra.reader.data.model.book.BookBookmarkEntity).\n Expected:\n"
                                                + _expected11
                                                + "\n Found:\n"
                                                + _infoFromConnection11
                                          );
                                       } else {
                                          // The primary-key column here is named id. online and
                                          // foreground are expected as INTEGER NOT NULL; listening
                                          // is the only nullable column.
                                          Map<String, TableInfo.Column> _columns12 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                          _columns12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                          _columns12.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                          _columns12.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, 1));
                                          _columns12.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                                          _columns12.put("loggedAt", new TableInfo.Column("loggedAt", "INTEGER", true, 0, null, 1));
                                          _columns12.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
                                          _columns12.put("foreground", new TableInfo.Column("foreground", "INTEGER", true, 0, null, 1));
                                          _columns12.put("listening", new TableInfo.Column("listening", "TEXT", false, 0, null, 1));
                                          Set<TableInfo.ForeignKey> _foreignKeys12 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                          _foreignKeys12.add(
                                             new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                          );
                                          _foreignKeys12.add(
                                             new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                          );
                                          Set<TableInfo.Index> _indices12 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                          // Two single-column indices, one on userId and one on
                                          // bookId, both non-unique.
                                          _indices12.add(new TableInfo.Index("index_reading_time_tracker_userId", false, IndexUtils.of("userId"), IndexUtils.of("ASC")));
                                          _indices12.add(new TableInfo.Index("index_reading_time_tracker_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                                          TableInfo _expected12 = new TableInfo("reading_time_tracker", _columns12, _foreignKeys12, _indices12);
                                          TableInfo.Reader reader12 = (TableInfo.Reader)null;
                                          TableInfo _infoFromConnection12 = reader12.read(connection, "reading_time_tracker");
                                          if (!_expected12.equals(_infoFromConnection12)) {
                                             return new ValidationResult(
                                                false,
                                                "reading_time_tracker(com.valnotra.reader.data.model.readingtime.ReadingTimeTrackerEntity).\n Expected:\n"
                                                   + _expected12
                                                   + "\n Found:\n"
                                                   + _infoFromConnection12
                                             );
                                          } else {
                                             // Composite primary key: userId is position 1 and
                                             // bookId position 2, matching PRIMARY KEY(userId,
                                             // bookId). Swapping the numbers would describe a key
                                             // in a different order from the DDL.
                                             Map<String, TableInfo.Column> _columns13 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                             _columns13.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                                             _columns13.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                                             _columns13.put(
                                                "totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1)
                                             );
                                             Set<TableInfo.ForeignKey> _foreignKeys13 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                             _foreignKeys13.add(
                                                new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                             );
                                             _foreignKeys13.add(
                                                new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                             );
                                             Set<TableInfo.Index> _indices13 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                             _indices13.add(new TableInfo.Index("index_reading_time_summary_userId", false, IndexUtils.of("userId"), IndexUtils.of("ASC")));
                                             _indices13.add(new TableInfo.Index("index_reading_time_summary_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                                             TableInfo _expected13 = new TableInfo("reading_time_summary", _columns13, _foreignKeys13, _indices13);
                                             TableInfo.Reader reader13 = (TableInfo.Reader)null;
                                             TableInfo _infoFromConnection13 = reader13.read(connection, "reading_time_summary");
                                             if (!_expected13.equals(_infoFromConnection13)) {
                                                return new ValidationResult(
                                                   false,
                                                   "reading_time_summary(com.valnotra.reader.data.model.readingtime.ReadingTimeSummaryEntity).\n Expected:\n"
                                                      + _expected13
                                                      + "\n Found:\n"
                                                      + _infoFromConnection13
                                                );
                                             } else {
                                                // Three required columns: bookAuthorId as key
                                                // position 1, userId and name.
                                                Map<String, TableInfo.Column> _columns14 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                _columns14.put("bookAuthorId", new TableInfo.Column("bookAuthorId", "INTEGER", true, 1, null, 1));
                                                _columns14.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                                _columns14.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                Set<TableInfo.ForeignKey> _foreignKeys14 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                _foreignKeys14.add(
                                                   new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                );
                                                Set<TableInfo.Index> _indices14 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                // Unique (userId, name) index, matching CREATE
                                                // UNIQUE INDEX index_books_authors_userId_name.
                                                _indices14.add(
                                                   new TableInfo.Index(
                                                      "index_books_authors_userId_name",
                                                      true,
                                                      IndexUtils.listOf(new String[]{"userId", "name"}),
                                                      IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                                   )
                                                );
                                                TableInfo _expected14 = new TableInfo("books_authors", _columns14, _foreignKeys14, _indices14);
                                                TableInfo.Reader reader14 = (TableInfo.Reader)null;
                                                TableInfo _infoFromConnection14 = reader14.read(connection, "books_authors");
                                                if (!_expected14.equals(_infoFromConnection14)) {
                                                   return new ValidationResult(
                                                      false,
                                                      "books_authors(com.valnotra.reader.data.model.book.BookAuthorEntity).\n Expected:\n"
                                                         + _expected14
                                                         + "\n Found:\n"
                                                         + _infoFromConnection14
                                                   );
                                                } else {
                                                   // Both columns are key columns, at positions 1 and
                                                   // 2, and each is also a cascading foreign key, so
                                                   // the foreign-key set holds two entries.
                                                   Map<String, TableInfo.Column> _columns15 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                   _columns15.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                                                   _columns15.put("bookAuthorId", new TableInfo.Column("bookAuthorId", "INTEGER", true, 2, null, 1));
                                                   Set<TableInfo.ForeignKey> _foreignKeys15 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                   _foreignKeys15.add(
                                                      new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                                   );
                                                   _foreignKeys15.add(
                                                      new TableInfo.ForeignKey("books_authors", "CASCADE", "NO ACTION", IndexUtils.of("bookAuthorId"), IndexUtils.of("bookAuthorId"))
                                                   );
                                                   Set<TableInfo.Index> _indices15 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                   _indices15.add(new TableInfo.Index("index_books_authors_ref_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                                                   _indices15.add(new TableInfo.Index("index_books_authors_ref_bookAuthorId", false, IndexUtils.of("bookAuthorId"), IndexUtils.of("ASC")));
                                                   TableInfo _expected15 = new TableInfo("books_authors_ref", _columns15, _foreignKeys15, _indices15);
                                                   TableInfo.Reader reader15 = (TableInfo.Reader)null;
                                                   TableInfo _infoFromConnection15 = reader15.read(connection, "books_authors_ref");
                                                   if (!_expected15.equals(_infoFromConnection15)) {
                                                      return new ValidationResult(
                                                         false,
                                                         "books_authors_ref(com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity).\n Expected:\n"
                                                            + _expected15
                                                            + "\n Found:\n"
                                                            + _infoFromConnection15
                                                      );
                                                   } else {
                                                      // Nine expected columns. name and syncStatus are
                                                      // required besides the id and userId.
                                                      Map<String, TableInfo.Column> _columns16 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                      _columns16.put("bookshelfId", new TableInfo.Column("bookshelfId", "INTEGER", true, 1, null, 1));
                                                      _columns16.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                                      _columns16.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                                                      _columns16.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                      _columns16.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                                                      _columns16.put("smart", new TableInfo.Column("smart", "INTEGER", false, 0, null, 1));
                                                      _columns16.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                                                      _columns16.put("smartQuery", new TableInfo.Column("smartQuery", "TEXT", false, 0, null, 1));
                                                      _columns16.put("groupBy", new TableInfo.Column("groupBy", "TEXT", false, 0, null, 1));
                                                      Set<TableInfo.ForeignKey> _foreignKeys16 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                      _foreignKeys16.add(
                                                         new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                      );
                                                      Set<TableInfo.Index> _indices16 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                      _indices16.add(
                                                         new TableInfo.Index(
                                                            "index_bookshelves_userId_bookshelfId",
                                                            false,
                                                            IndexUtils.listOf(new String[]{"userId", "bookshelfId"}),
                                                            IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                                         )
                                                      );
                                                      TableInfo _expected16 = new TableInfo("bookshelves", _columns16, _foreignKeys16, _indices16);
                                                      TableInfo.Reader reader16 = (TableInfo.Reader)null;
                                                      TableInfo _infoFromConnection16 = reader16.read(connection, "bookshelves");
                                                      if (!_expected16.equals(_infoFromConnection16)) {
                                                         return new ValidationResult(
                                                            false,
                                                            "bookshelves(com.valnotra.reader.data.model.bookshelf.BookshelfEntity).\n Expected:\n"
                                                               + _expected16
                                                               + "\n Found:\n"
                                                               + _infoFromConnection16
                                                         );
                                                      } else {
                                                         // bookshelfId is key position 1 and bookId position
                                                         // 2. syncStatus is required but outside the key.
                                                         Map<String, TableInfo.Column> _columns17 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                         _columns17.put("bookshelfId", new TableInfo.Column("bookshelfId", "INTEGER", true, 1, null, 1));
                                                         _columns17.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                                                         _columns17.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                                                         Set<TableInfo.ForeignKey> _foreignKeys17 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                         // Both foreign keys cascade on delete: first to
                                                         // bookshelves, then to books, in the order the DDL
                                                         // declares them.
                                                         _foreignKeys17.add(
                                                            new TableInfo.ForeignKey("bookshelves", "CASCADE", "NO ACTION", IndexUtils.of("bookshelfId"), IndexUtils.of("bookshelfId"))
                                                         );
                                                         _foreignKeys17.add(
                                                            new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                                         );
                                                         Set<TableInfo.Index> _indices17 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                         _indices17.add(new TableInfo.Index("index_bookshelves_books_bookshelfId", false, IndexUtils.of("bookshelfId"), IndexUtils.of("ASC")));
                                                         _indices17.add(new TableInfo.Index("index_bookshelves_books_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                                                         TableInfo _expected17 = new TableInfo("bookshelves_books", _columns17, _foreignKeys17, _indices17);
                                                         TableInfo.Reader reader17 = (TableInfo.Reader)null;
                                                         TableInfo _infoFromConnection17 = reader17.read(connection, "bookshelves_books");
                                                         if (!_expected17.equals(_infoFromConnection17)) {
                                                            return new ValidationResult(
                                                               false,
                                                               "bookshelves_books(com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity).\n Expected:\n"
                                                                  + _expected17
                                                                  + "\n Found:\n"
                                                                  + _infoFromConnection17
                                                            );
                                                         } else {
                                                            // Seven expected columns. title and syncStatus are
                                                            // required besides the id and userId.
                                                            Map<String, TableInfo.Column> _columns18 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                            _columns18.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                                                            _columns18.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                                            _columns18.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                                                            _columns18.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                                            _columns18.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                                                            _columns18.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", false, 0, null, 1));
                                                            _columns18.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                                                            Set<TableInfo.ForeignKey> _foreignKeys18 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                            _foreignKeys18.add(
                                                               new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                            );
                                                            Set<TableInfo.Index> _indices18 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                            _indices18.add(
                                                               new TableInfo.Index(
                                                                  "index_series_userId_seriesId",
                                                                  false,
                                                                  IndexUtils.listOf(new String[]{"userId", "seriesId"}),
                                                                  IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                                               )
                                                            );
                                                            TableInfo _expected18 = new TableInfo("series", _columns18, _foreignKeys18, _indices18);
                                                            TableInfo.Reader reader18 = (TableInfo.Reader)null;
                                                            TableInfo _infoFromConnection18 = reader18.read(connection, "series");
                                                            if (!_expected18.equals(_infoFromConnection18)) {
                                                               return new ValidationResult(
                                                                  false,
                                                                  "series(com.valnotra.reader.data.model.series.SeriesEntity).\n Expected:\n"
                                                                     + _expected18
                                                                     + "\n Found:\n"
                                                                     + _infoFromConnection18
                                                               );
                                                            } else {
                                                               // seriesId and bookId are key positions 1 and 2.
                                                               // `indexx` and syncStatus are INTEGER and TEXT, both
                                                               // NOT NULL, outside the key.
                                                               Map<String, TableInfo.Column> _columns19 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                               _columns19.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 1, null, 1));
                                                               _columns19.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 2, null, 1));
                                                               _columns19.put("indexx", new TableInfo.Column("indexx", "INTEGER", true, 0, null, 1));
                                                               _columns19.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
                                                               Set<TableInfo.ForeignKey> _foreignKeys19 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                               _foreignKeys19.add(new TableInfo.ForeignKey("series", "CASCADE", "NO ACTION", IndexUtils.of("seriesId"), IndexUtils.of("seriesId")));
                                                               _foreignKeys19.add(new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId")));
                                                               Set<TableInfo.Index> _indices19 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                               _indices19.add(new TableInfo.Index("index_series_books_seriesId", false, IndexUtils.of("seriesId"), IndexUtils.of("ASC")));
                                                               _indices19.add(new TableInfo.Index("index_series_books_bookId", false, IndexUtils.of("bookId"), IndexUtils.of("ASC")));
                                                               TableInfo _expected19 = new TableInfo("series_books", _columns19, _foreignKeys19, _indices19);
                                                               TableInfo.Reader reader19 = (TableInfo.Reader)null;
                                                               TableInfo _infoFromConnection19 = reader19.read(connection, "series_books");
                                                               if (!_expected19.equals(_infoFromConnection19)) {
                                                                  return new ValidationResult(
                                                                     false,
                                                                     "series_books(com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity).\n Expected:\n"
                                                                        + _expected19
                                                                        + "\n Found:\n"
                                                                        + _infoFromConnection19
                                                                  );
                                                               } else {
                                                                  // readerSettingsId is the only nullable column. Its
                                                                  // foreign key to reader_settings is NO ACTION on
                                                                  // both delete and update, while the users key
                                                                  // cascades on delete.
                                                                  Map<String, TableInfo.Column> _columns20 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                  _columns20.put("readerId", new TableInfo.Column("readerId", "INTEGER", true, 1, null, 1));
                                                                  _columns20.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                                                  _columns20.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                                  _columns20.put("readerSettingsId", new TableInfo.Column("readerSettingsId", "INTEGER", false, 0, null, 1));
                                                                  Set<TableInfo.ForeignKey> _foreignKeys20 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                  _foreignKeys20.add(
                                                                     new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                                  );
                                                                  _foreignKeys20.add(
                                                                     new TableInfo.ForeignKey(
                                                                        "reader_settings", "NO ACTION", "NO ACTION", IndexUtils.of("readerSettingsId"), IndexUtils.of("readerSettingsId")
                                                                     )
                                                                  );
                                                                  Set<TableInfo.Index> _indices20 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                  // Unique (userId, type) index, matching CREATE
                                                                  // UNIQUE INDEX index_readers_userId_type.
                                                                  _indices20.add(
                                                                     new TableInfo.Index(
                                                                        "index_readers_userId_type",
                                                                        true,
                                                                        IndexUtils.listOf(new String[]{"userId", "type"}),
                                                                        IndexUtils.listOf(new String[]{"ASC", "ASC"})
                                                                     )
                                                                  );
                                                                  TableInfo _expected20 = new TableInfo("readers", _columns20, _foreignKeys20, _indices20);
                                                                  TableInfo.Reader reader20 = (TableInfo.Reader)null;
                                                                  TableInfo _infoFromConnection20 = reader20.read(connection, "readers");
                                                                  if (!_expected20.equals(_infoFromConnection20)) {
                                                                     return new ValidationResult(
                                                                        false,
                                                                        "readers(com.valnotra.reader.data.model.reader.ReaderEntity).\n Expected:\n"
                                                                           + _expected20
                                                                           + "\n Found:\n"
                                                                           + _infoFromConnection20
                                                                     );
                                                                  } else {
                                                                     // Thirty-one expected columns. Only readerSettingsId
                                                                     // and userId are NOT NULL.
                                                                     Map<String, TableInfo.Column> _columns21 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                     _columns21.put("readerSettingsId", new TableInfo.Column("readerSettingsId", "INTEGER", true, 1, null, 1));
                                                                     _columns21.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                                                                     _columns21.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("fontStyle", new TableInfo.Column("fontStyle", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("externalId", new TableInfo.Column("externalId", "INTEGER", false, 0, null, 1));
                                                                     _columns21.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("viewDirection", new TableInfo.Column("viewDirection", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("viewMode", new TableInfo.Column("viewMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("columnMode", new TableInfo.Column("columnMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("lineHeight", new TableInfo.Column("lineHeight", "REAL", false, 0, null, 1));
                                                                     _columns21.put("scaleFactor", new TableInfo.Column("scaleFactor", "REAL", false, 0, null, 1));
                                                                     _columns21.put("themeType", new TableInfo.Column("themeType", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("themeBackgroundColor", new TableInfo.Column("themeBackgroundColor", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("themeItemsColor", new TableInfo.Column("themeItemsColor", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("themeLinkColor", new TableInfo.Column("themeLinkColor", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("animationMode", new TableInfo.Column("animationMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("verticalMargin", new TableInfo.Column("verticalMargin", "INTEGER", false, 0, null, 1));
                                                                     _columns21.put("horizontalMargin", new TableInfo.Column("horizontalMargin", "INTEGER", false, 0, null, 1));
                                                                     _columns21.put("orientationMode", new TableInfo.Column("orientationMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("textAlignment", new TableInfo.Column("textAlignment", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("audioRate", new TableInfo.Column("audioRate", "REAL", false, 0, null, 1));
                                                                     _columns21.put("sleepMode", new TableInfo.Column("sleepMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("mediaOverlayAutoplayMode", new TableInfo.Column("mediaOverlayAutoplayMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("ttsMode", new TableInfo.Column("ttsMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("hyphenationMode", new TableInfo.Column("hyphenationMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("cleanModeMode", new TableInfo.Column("cleanModeMode", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("paragraphSpacing", new TableInfo.Column("paragraphSpacing", "REAL", false, 0, null, 1));
                                                                     _columns21.put("tapZones", new TableInfo.Column("tapZones", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                                                                     _columns21.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, 1));
                                                                     _columns21.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                                                                     Set<TableInfo.ForeignKey> _foreignKeys21 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                     _foreignKeys21.add(
                                                                        new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                                     );
                                                                     Set<TableInfo.Index> _indices21 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                     _indices21.add(
                                                                        new TableInfo.Index("index_reader_settings_userId", false, IndexUtils.of("userId"), IndexUtils.of("ASC"))
                                                                     );
                                                                     TableInfo _expected21 = new TableInfo("reader_settings", _columns21, _foreignKeys21, _indices21);
                                                                     TableInfo.Reader reader21 = (TableInfo.Reader)null;
                                                                     TableInfo _infoFromConnection21 = reader21.read(connection, "reader_settings");
                                                                     if (!_expected21.equals(_infoFromConnection21)) {
                                                                        return new ValidationResult(
                                                                           false,
                                                                           "reader_settings(com.valnotra.reader.data.model.reader.ReaderSettingsEntity).\n Expected:\n"
                                                                              + _expected21
                                                                              + "\n Found:\n"
                                                                              + _infoFromConnection21
                                                                        );
                                                                     } else {
                                                                        // userId is key position 1 and also the cascading
                                                                        // foreign key. No index is expected.
                                                                        Map<String, TableInfo.Column> _columns22 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                        _columns22.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                                                                        _columns22.put("friendLists", new TableInfo.Column("friendLists", "TEXT", false, 0, null, 1));
                                                                        _columns22.put("smartShelvesAllowed", new TableInfo.Column("smartShelvesAllowed", "INTEGER", false, 0, null, 1));
                                                                        _columns22.put("familySharingAllowed", new TableInfo.Column("familySharingAllowed", "INTEGER", false, 0, null, 1));
                                                                        Set<TableInfo.ForeignKey> _foreignKeys22 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                        _foreignKeys22.add(
                                                                           new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", IndexUtils.of("userId"), IndexUtils.of("userId"))
                                                                        );
                                                                        Set<TableInfo.Index> _indices22 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                        TableInfo _expected22 = new TableInfo("smart_query_context", _columns22, _foreignKeys22, _indices22);
                                                                        TableInfo.Reader reader22 = (TableInfo.Reader)null;
                                                                        TableInfo _infoFromConnection22 = reader22.read(connection, "smart_query_context");
                                                                        if (!_expected22.equals(_infoFromConnection22)) {
                                                                           return new ValidationResult(
                                                                              false,
                                                                              "smart_query_context(com.valnotra.reader.data.model.smartquery.SmartQueryContextEntity).\n Expected:\n"
                                                                                 + _expected22
                                                                                 + "\n Found:\n"
                                                                                 + _infoFromConnection22
                                                                           );
                                                                        } else {
                                                                           // Both sets stay empty, because the web_snapshots
                                                                           // DDL declares no foreign key and no index.
                                                                           Map<String, TableInfo.Column> _columns23 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                           _columns23.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                                                                           _columns23.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                                                                           _columns23.put("entryUrl", new TableInfo.Column("entryUrl", "TEXT", true, 0, null, 1));
                                                                           _columns23.put("pendingUpload", new TableInfo.Column("pendingUpload", "INTEGER", true, 0, null, 1));
                                                                           Set<TableInfo.ForeignKey> _foreignKeys23 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                           Set<TableInfo.Index> _indices23 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                           TableInfo _expected23 = new TableInfo("web_snapshots", _columns23, _foreignKeys23, _indices23);
                                                                           TableInfo.Reader reader23 = (TableInfo.Reader)null;
                                                                           TableInfo _infoFromConnection23 = reader23.read(connection, "web_snapshots");
                                                                           if (!_expected23.equals(_infoFromConnection23)) {
                                                                              return new ValidationResult(
                                                                                 false,
                                                                                 "web_snapshots(com.valnotra.reader.data.model.websnapshot.WebSnapshotEntity).\n Expected:\n"
                                                                                    + _expected23
                                                                                    + "\n Found:\n"
                                                                                    + _infoFromConnection23
                                                                              );
                                                                           } else {
                                                                              // bookId and position are key positions 1 and 2. url
                                                                              // is required; digest, mime, redirectTo and
                                                                              // contentDisposition are optional.
                                                                              Map<String, TableInfo.Column> _columns24 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                              _columns24.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                                                                              _columns24.put("position", new TableInfo.Column("position", "INTEGER", true, 2, null, 1));
                                                                              _columns24.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                                                                              _columns24.put("digest", new TableInfo.Column("digest", "TEXT", false, 0, null, 1));
                                                                              _columns24.put("mime", new TableInfo.Column("mime", "TEXT", false, 0, null, 1));
                                                                              _columns24.put("redirectTo", new TableInfo.Column("redirectTo", "TEXT", false, 0, null, 1));
                                                                              _columns24.put("contentDisposition", new TableInfo.Column("contentDisposition", "TEXT", false, 0, null, 1));
                                                                              Set<TableInfo.ForeignKey> _foreignKeys24 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                              // The only foreign key points at web_snapshots, not
                                                                              // books, and cascades on delete.
                                                                              _foreignKeys24.add(
                                                                                 new TableInfo.ForeignKey("web_snapshots", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                                                              );
                                                                              Set<TableInfo.Index> _indices24 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                              _indices24.add(
                                                                                 new TableInfo.Index("index_web_snapshot_resources_digest", false, IndexUtils.of("digest"), IndexUtils.of("ASC"))
                                                                              );
                                                                              TableInfo _expected24 = new TableInfo(
                                                                                 "web_snapshot_resources", _columns24, _foreignKeys24, _indices24
                                                                              );
                                                                              TableInfo.Reader reader24 = (TableInfo.Reader)null;
                                                                              TableInfo _infoFromConnection24 = reader24.read(connection, "web_snapshot_resources");
                                                                              if (!_expected24.equals(_infoFromConnection24)) {
                                                                                 return new ValidationResult(
                                                                                    false,
                                                                                    "web_snapshot_resources(com.valnotra.reader.data.model.websnapshot.WebSnapshotResourceEntity).\n Expected:\n"
                                                                                       + _expected24
                                                                                       + "\n Found:\n"
                                                                                       + _infoFromConnection24
                                                                                 );
                                                                              } else {
                                                                                 // A single column with empty foreign-key and index
                                                                                 // sets, matching the one-column CREATE statement.
                                                                                 Map<String, TableInfo.Column> _columns25 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                                 _columns25.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                                                                                 Set<TableInfo.ForeignKey> _foreignKeys25 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                                 Set<TableInfo.Index> _indices25 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                                 TableInfo _expected25 = new TableInfo(
                                                                                    "web_snapshot_downloads", _columns25, _foreignKeys25, _indices25
                                                                                 );
                                                                                 TableInfo.Reader reader25 = (TableInfo.Reader)null;
                                                                                 TableInfo _infoFromConnection25 = reader25.read(
                                                                                    connection, "web_snapshot_downloads"
                                                                                 );
                                                                                 if (!_expected25.equals(_infoFromConnection25)) {
                                                                                    return new ValidationResult(
                                                                                       false,
                                                                                       "web_snapshot_downloads(com.valnotra.reader.data.model.websnapshot.WebSnapshotDownloadEntity).\n Expected:\n"
                                                                                          + _expected25
                                                                                          + "\n Found:\n"
                                                                                          + _infoFromConnection25
                                                                                    );
                                                                                 } else {
                                                                                    // Besides bookId, state is the only required column;
                                                                                    // the other five are nullable TEXT.
                                                                                    Map<String, TableInfo.Column> _columns26 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                                    _columns26.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
                                                                                    _columns26.put("creationToken", new TableInfo.Column("creationToken", "TEXT", false, 0, null, 1));
                                                                                    _columns26.put("uploadKey", new TableInfo.Column("uploadKey", "TEXT", false, 0, null, 1));
                                                                                    _columns26.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                                                                                    _columns26.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                                                                                    _columns26.put("statusCode", new TableInfo.Column("statusCode", "TEXT", false, 0, null, 1));
                                                                                    _columns26.put("statusMessage", new TableInfo.Column("statusMessage", "TEXT", false, 0, null, 1));
                                                                                    Set<TableInfo.ForeignKey> _foreignKeys26 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                                    _foreignKeys26.add(
                                                                                       new TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", IndexUtils.of("bookId"), IndexUtils.of("bookId"))
                                                                                    );
                                                                                    Set<TableInfo.Index> _indices26 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                                    TableInfo _expected26 = new TableInfo("book_uploads", _columns26, _foreignKeys26, _indices26);
                                                                                    TableInfo.Reader reader26 = (TableInfo.Reader)null;
                                                                                    TableInfo _infoFromConnection26 = reader26.read(connection, "book_uploads");
                                                                                    if (!_expected26.equals(_infoFromConnection26)) {
                                                                                       return new ValidationResult(
                                                                                          false,
                                                                                          "book_uploads(com.valnotra.reader.data.model.book.BookUploadEntity).\n Expected:\n"
                                                                                             + _expected26
                                                                                             + "\n Found:\n"
                                                                                             + _infoFromConnection26
                                                                                       );
                                                                                    } else {
                                                                                       // Last table checked. Its three columns are
                                                                                       // required, and it has no foreign keys or indices.
                                                                                       Map<String, TableInfo.Column> _columns27 = (Map<String, TableInfo.Column>)(new LinkedHashMap());
                                                                                       _columns27.put("fromBookId", new TableInfo.Column("fromBookId", "INTEGER", true, 1, null, 1));
                                                                                       _columns27.put("toBookId", new TableInfo.Column("toBookId", "INTEGER", true, 0, null, 1));
                                                                                       _columns27.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                                                                                       Set<TableInfo.ForeignKey> _foreignKeys27 = (Set<TableInfo.ForeignKey>)(new LinkedHashSet());
                                                                                       Set<TableInfo.Index> _indices27 = (Set<TableInfo.Index>)(new LinkedHashSet());
                                                                                       TableInfo _expected27 = new TableInfo("book_redirects", _columns27, _foreignKeys27, _indices27);
                                                                                       TableInfo.Reader reader27 = (TableInfo.Reader)null;
                                                                                       TableInfo _infoFromConnection27 = reader27.read(connection, "book_redirects");
                                                                                       // A valid result with a null message is returned
                                                                                       // only when this final comparison also succeeds,
                                                                                       // which means all 28 tables matched.
                                                                                       return !_expected27.equals(_infoFromConnection27)
                                                                                          ? new ValidationResult(
                                                                                             false,
                                                                                             "book_redirects(com.valnotra.reader.data.model.book.BookRedirectEntity).\n Expected:\n"
                                                                                                + _expected27
                                                                                                + "\n Found:\n"
                                                                                                + _infoFromConnection27
                                                                                          )
                                                                                          : new ValidationResult(true, null);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Post-migration hook that only runs the preparation call; no statements or checks follow it.
    */
   @Override
   public final void onPostMigrate(SqlDatabase connection) {
      DbUtils.prepare(connection, "");
   }

   /**
    * Cleanup hook with the same single preparation call and no other work on the connection.
    */
   @Override
   public final void onCleanup(SqlDatabase connection) {
      DbUtils.prepare(connection, "");
   }
}
