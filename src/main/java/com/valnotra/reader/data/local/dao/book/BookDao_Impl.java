package com.valnotra.reader.data.local.dao.book;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import com.valnotra.reader.data.local.converter.BookAuthorsListConverter;
import com.valnotra.reader.data.local.converter.BookCategoriesListConverter;
import com.valnotra.reader.data.local.converter.BookContentTypeConverter;
import com.valnotra.reader.data.local.converter.BookEnhancementTypeConverter;
import com.valnotra.reader.data.local.converter.BookListTypeConverter;
import com.valnotra.reader.data.local.converter.BookListTypesListConverter;
import com.valnotra.reader.data.local.converter.BookPermissionsConverter;
import com.valnotra.reader.data.local.converter.BookSeriesIndexConverter;
import com.valnotra.reader.data.local.converter.BookSourceConverter;
import com.valnotra.reader.data.local.converter.BookStatusConverter;
import com.valnotra.reader.data.local.converter.BookTypeConverter;
import com.valnotra.reader.data.local.converter.StringListConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookEntity;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import shared.BookType;

/**
 * Room implementation of BookDao for the `books` table. It writes whole BookEntity rows through
 * one insert adapter and one update adapter, and it owns one instance of each type converter they
 * need.
 */
public final class BookDao_Impl extends BookDao {
    /**
     * Holds the required-converter list that Room reads for this DAO.
     */
    public static final BookDao_Impl.Companion Companion = new BookDao_Impl.Companion(null);
    private final BookTypeConverter __bookTypeConverter;
    private final BookContentTypeConverter __bookContentTypeConverter;
    private final BookAuthorsListConverter __bookAuthorsListConverter;
    private final BookPermissionsConverter __bookPermissionsConverter;
    private final StringListConverter __stringListConverter;
    private final BookCategoriesListConverter __bookCategoriesListConverter;
    private final BookStatusConverter __bookStatusConverter;
    private final BookListTypesListConverter __bookListTypesListConverter;
    private final BookEnhancementTypeConverter __bookEnhancementTypeConverter;
    private final BookSourceConverter __bookSourceConverter;
    private final SyncStatusConverter __syncStatusConverter;
    private final BookSeriesIndexConverter __bookSeriesIndexConverter;
    private final BookListTypeConverter __bookListTypeConverter;
    private final RoomDatabase __db;
    private final EntityInsertAdapter<BookEntity> __insertAdapterOfBookEntity;
    private final EntityDeleteOrUpdateAdapter<BookEntity> __updateAdapterOfBookEntity;

    /**
     * Passing a null database throws at once. The converters are assigned before the adapters,
     * which read them through BookDao_Impl.this only when bind runs.
     */
    public BookDao_Impl(final RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "");
        this.__bookTypeConverter = new BookTypeConverter();
        this.__bookContentTypeConverter = new BookContentTypeConverter();
        this.__bookAuthorsListConverter = new BookAuthorsListConverter();
        this.__bookPermissionsConverter = new BookPermissionsConverter();
        this.__stringListConverter = new StringListConverter();
        this.__bookCategoriesListConverter = new BookCategoriesListConverter();
        this.__bookStatusConverter = new BookStatusConverter();
        this.__bookListTypesListConverter = new BookListTypesListConverter();
        this.__bookEnhancementTypeConverter = new BookEnhancementTypeConverter();
        this.__bookSourceConverter = new BookSourceConverter();
        this.__syncStatusConverter = new SyncStatusConverter();
        this.__bookSeriesIndexConverter = new BookSeriesIndexConverter();
        this.__bookListTypeConverter = new BookListTypeConverter();
        this.__db = __db;
        // Insert adapter. Every nullable property maps to SQL NULL, and every converter output
        // that comes back null is stored as NULL too.
        this.__insertAdapterOfBookEntity = new EntityInsertAdapter<BookEntity>() {
            @Override
            public final String createQuery() {
                // A bookId of 0 is bound through nullif, so it reaches SQLite as NULL rather than
                // 0. Any other value is stored as given. INSERT OR REPLACE deletes a row that
                // clashes on a key and writes this one in its place, so every one of the 39
                // columns is rewritten from the entity. The column order here must match bind
                // indexes 1 to 39 exactly.
                return "INSERT OR REPLACE INTO `books` (`bookId`,`userId`,`externalId`,`number`,`downloadId`,`uploadId`,`uploadKey`,`path`,`bookType`,`contentType`,`authors`,`title`,`summary`,`language`,`coverUrl`,`permissions`,`tags`,`categories`,`contentUnitsCount`,`bookStatus`,`lastSyncAt`,`addedAt`,`expiresAt`,`updatedAt`,`progress`,`uploadStatusCode`,`uploadStatusMessage`,`migratedDrmFlag`,`lastReadAt`,`size`,`coverFilePath`,`digest`,`listTypes`,`enhancementType`,`source`,`syncStatus`,`publishedTime`,`publisherName`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookEntity value) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(value, "");
                // bookId and userId are primitives and are always bound. A bookId of 0 is the one
                // value the query turns into NULL.
                statement.bindLong(1, value.getBookId());
                statement.bindLong(2, value.getUserId());
                // The nullable numeric fields are bound through longValue(), so a fractional value
                // loses its fraction before storage.
                Number externalId = value.getExternalId();
                if (externalId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, externalId.longValue());
                }
                Number number = value.getNumber();
                if (number == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, number.longValue());
                }
                Number downloadId = value.getDownloadId();
                if (downloadId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, downloadId.longValue());
                }
                // Text fields are bound unchanged, and null becomes NULL. An empty string stays an
                // empty string and is distinct from NULL.
                String uploadId = value.getUploadId();
                if (uploadId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, uploadId);
                }
                String uploadKey = value.getUploadKey();
                if (uploadKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, uploadKey);
                }
                String path = value.getPath();
                if (path == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, path);
                }
                BookType bookType = value.getBookType();
                String str = null;
                // Only bookType is checked for null before its converter runs. That converter is
                // never handed null, and a null type is stored as NULL. The other converters below
                // get the raw getter value and decide for themselves what null becomes.
                String bookTypeValue = bookType == null ? null : BookDao_Impl.this.__bookTypeConverter.fromBookType(bookType);
                if (bookTypeValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, bookTypeValue);
                }
                // The content type converter is called even when getContentType() is null. A null
                // result from it is stored as NULL.
                String contentTypeValue = BookDao_Impl.this.__bookContentTypeConverter.fromBookContentType(value.getContentType());
                if (contentTypeValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, contentTypeValue);
                }
                // Authors, permissions, tags, categories and list types are each flattened to a
                // single text column by their converter. They are read back only through the
                // matching converter.
                String authorsValue = BookDao_Impl.this.__bookAuthorsListConverter.fromBookAuthorsList(value.getAuthors());
                if (authorsValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, authorsValue);
                }
                String title = value.getTitle();
                if (title == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, title);
                }
                String summary = value.getSummary();
                if (summary == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, summary);
                }
                String language = value.getLanguage();
                if (language == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, language);
                }
                String coverUrl = value.getCoverUrl();
                if (coverUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, coverUrl);
                }
                String permissionsValue = BookDao_Impl.this.__bookPermissionsConverter.fromBookPermissions(value.getPermissions());
                if (permissionsValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, permissionsValue);
                }
                String tagsValue = BookDao_Impl.this.__stringListConverter.fromStringList(value.getTags());
                if (tagsValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, tagsValue);
                }
                String categoriesValue = BookDao_Impl.this.__bookCategoriesListConverter.fromBookCategoriesList(value.getCategories());
                if (categoriesValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, categoriesValue);
                }
                // contentUnitsCount is a primitive, so it always has a value and is never stored
                // as NULL.
                statement.bindLong(19, value.getContentUnitsCount());
                // The status converter's result is bound as text with no null branch. This
                // converter must return a non-null string for every status the entity can hold.
                statement.bindText(20, BookDao_Impl.this.__bookStatusConverter.fromBookStatus(value.getBookStatus()));
                Number lastSyncAt = value.getLastSyncAt();
                if (lastSyncAt == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, lastSyncAt.longValue());
                }
                Number addedAt = value.getAddedAt();
                if (addedAt == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, addedAt.longValue());
                }
                Number expiresAt = value.getExpiresAt();
                if (expiresAt == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, expiresAt.longValue());
                }
                Number updatedAt = value.getUpdatedAt();
                if (updatedAt == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, updatedAt.longValue());
                }
                Number progress = value.getProgress();
                if (progress == null) {
                    statement.bindNull(25);
                } else {
                    // Progress goes through intValue() rather than longValue(), unlike the other
                    // numeric fields. Any value is narrowed to int before it is widened to long.
                    // For example, 42.9 is stored as 42, and a value past the int range wraps.
                    statement.bindLong(25, progress.intValue());
                }
                String uploadStatusCode = value.getUploadStatusCode();
                if (uploadStatusCode == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, uploadStatusCode);
                }
                String uploadStatusMessage = value.getUploadStatusMessage();
                if (uploadStatusMessage == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, uploadStatusMessage);
                }
                Boolean migratedDrmFlag = value.getMigratedDrmFlag();
                // The nullable Boolean keeps three states in the column: true is 1, false is 0,
                // and null stays NULL rather than collapsing to 0.
                Integer num = migratedDrmFlag == null ? null : Integer.valueOf(migratedDrmFlag.booleanValue() ? 1 : 0);
                if (num == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, num.intValue());
                }
                Number lastReadAt = value.getLastReadAt();
                if (lastReadAt == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, lastReadAt.longValue());
                }
                Number size = value.getSize();
                if (size == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, size.longValue());
                }
                String coverFilePath = value.getCoverFilePath();
                if (coverFilePath == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, coverFilePath);
                }
                String digest = value.getDigest();
                if (digest == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, digest);
                }
                String listTypesValue = BookDao_Impl.this.__bookListTypesListConverter.fromBookListTypesList(value.getListTypes());
                if (listTypesValue == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, listTypesValue);
                }
                // Enhancement type and source follow the same rule: a converter result of null is
                // stored as NULL.
                String enhancementTypeValue = BookDao_Impl.this.__bookEnhancementTypeConverter.fromEnhancementTypeType(value.getEnhancementType());
                if (enhancementTypeValue == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, enhancementTypeValue);
                }
                String fromBookSource = BookDao_Impl.this.__bookSourceConverter.fromBookSource(value.getSource());
                if (fromBookSource == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindText(35, fromBookSource);
                }
                // As with bookStatus, syncStatus has no null branch. Its converter must always
                // yield a string.
                statement.bindText(36, BookDao_Impl.this.__syncStatusConverter.fromSyncStatus(value.getSyncStatus()));
                String publishedTime = value.getPublishedTime();
                if (publishedTime == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindText(37, publishedTime);
                }
                String publisherName = value.getPublisherName();
                if (publisherName == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindText(38, publisherName);
                }
                String url = value.getUrl();
                if (url == null) {
                    statement.bindNull(39);
                } else {
                    str = url;
                    statement.bindText(39, str);
                }
            }
        };
        // Update adapter keyed on bookId. Its bind fills the same 39 columns in the same order as
        // the insert adapter, then the key.
        this.__updateAdapterOfBookEntity = new EntityDeleteOrUpdateAdapter<BookEntity>() {
            @Override
            public final String createQuery() {
                // This statement has 40 placeholders: 39 SET values in the same order as the
                // insert, then the WHERE key at index 40. OR ABORT makes a constraint violation
                // fail this statement and undo its changes, instead of replacing rows. A bookId
                // that matches no row updates nothing and raises no error.
                return "UPDATE OR ABORT `books` SET `bookId` = ?,`userId` = ?,`externalId` = ?,`number` = ?,`downloadId` = ?,`uploadId` = ?,`uploadKey` = ?,`path` = ?,`bookType` = ?,`contentType` = ?,`authors` = ?,`title` = ?,`summary` = ?,`language` = ?,`coverUrl` = ?,`permissions` = ?,`tags` = ?,`categories` = ?,`contentUnitsCount` = ?,`bookStatus` = ?,`lastSyncAt` = ?,`addedAt` = ?,`expiresAt` = ?,`updatedAt` = ?,`progress` = ?,`uploadStatusCode` = ?,`uploadStatusMessage` = ?,`migratedDrmFlag` = ?,`lastReadAt` = ?,`size` = ?,`coverFilePath` = ?,`digest` = ?,`listTypes` = ?,`enhancementType` = ?,`source` = ?,`syncStatus` = ?,`publishedTime` = ?,`publisherName` = ?,`url` = ? WHERE `bookId` = ?";
            }

            @Override
            protected final void bind(SQLiteStatement statement, BookEntity value) {
                Intrinsics.checkNotNullParameter(statement, "");
                Intrinsics.checkNotNullParameter(value, "");
                // The same bookId is bound here and again at index 40 for the WHERE clause. So an
                // update always rewrites a row's key with its own value and can never move a book
                // to another id.
                statement.bindLong(1, value.getBookId());
                statement.bindLong(2, value.getUserId());
                Number externalId = value.getExternalId();
                if (externalId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, externalId.longValue());
                }
                Number number = value.getNumber();
                if (number == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, number.longValue());
                }
                Number downloadId = value.getDownloadId();
                if (downloadId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, downloadId.longValue());
                }
                String uploadId = value.getUploadId();
                if (uploadId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, uploadId);
                }
                String uploadKey = value.getUploadKey();
                if (uploadKey == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, uploadKey);
                }
                String path = value.getPath();
                if (path == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, path);
                }
                BookType bookType = value.getBookType();
                String str = null;
                String bookTypeValue = bookType == null ? null : BookDao_Impl.this.__bookTypeConverter.fromBookType(bookType);
                if (bookTypeValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, bookTypeValue);
                }
                String contentTypeValue = BookDao_Impl.this.__bookContentTypeConverter.fromBookContentType(value.getContentType());
                if (contentTypeValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, contentTypeValue);
                }
                String authorsValue = BookDao_Impl.this.__bookAuthorsListConverter.fromBookAuthorsList(value.getAuthors());
                if (authorsValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, authorsValue);
                }
                String title = value.getTitle();
                if (title == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, title);
                }
                String summary = value.getSummary();
                if (summary == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, summary);
                }
                String language = value.getLanguage();
                if (language == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, language);
                }
                String coverUrl = value.getCoverUrl();
                if (coverUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, coverUrl);
                }
                String permissionsValue = BookDao_Impl.this.__bookPermissionsConverter.fromBookPermissions(value.getPermissions());
                if (permissionsValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, permissionsValue);
                }
                String tagsValue = BookDao_Impl.this.__stringListConverter.fromStringList(value.getTags());
                if (tagsValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, tagsValue);
                }
                String categoriesValue = BookDao_Impl.this.__bookCategoriesListConverter.fromBookCategoriesList(value.getCategories());
                if (categoriesValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, categoriesValue);
                }
                statement.bindLong(19, value.getContentUnitsCount());
                // As in the insert, the status text is bound with no null branch.
                statement.bindText(20, BookDao_Impl.this.__bookStatusConverter.fromBookStatus(value.getBookStatus()));
                Number lastSyncAt = value.getLastSyncAt();
                if (lastSyncAt == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, lastSyncAt.longValue());
                }
                Number addedAt = value.getAddedAt();
                if (addedAt == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, addedAt.longValue());
                }
                Number expiresAt = value.getExpiresAt();
                if (expiresAt == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, expiresAt.longValue());
                }
                Number updatedAt = value.getUpdatedAt();
                if (updatedAt == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, updatedAt.longValue());
                }
                Number progress = value.getProgress();
                if (progress == null) {
                    statement.bindNull(25);
                } else {
                    // This is narrowed through intValue() exactly as in the insert. Keep both the
                    // same, or inserted and updated rows will store progress differently.
                    statement.bindLong(25, progress.intValue());
                }
                String uploadStatusCode = value.getUploadStatusCode();
                if (uploadStatusCode == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, uploadStatusCode);
                }
                String uploadStatusMessage = value.getUploadStatusMessage();
                if (uploadStatusMessage == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, uploadStatusMessage);
                }
                Boolean migratedDrmFlag = value.getMigratedDrmFlag();
                // Stored as 1, 0 or NULL, matching the insert.
                Integer num = migratedDrmFlag == null ? null : Integer.valueOf(migratedDrmFlag.booleanValue() ? 1 : 0);
                if (num == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, num.intValue());
                }
                Number lastReadAt = value.getLastReadAt();
                if (lastReadAt == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, lastReadAt.longValue());
                }
                Number size = value.getSize();
                if (size == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, size.longValue());
                }
                String coverFilePath = value.getCoverFilePath();
                if (coverFilePath == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindText(31, coverFilePath);
                }
                String digest = value.getDigest();
                if (digest == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindText(32, digest);
                }
                String listTypesValue = BookDao_Impl.this.__bookListTypesListConverter.fromBookListTypesList(value.getListTypes());
                if (listTypesValue == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindText(33, listTypesValue);
                }
                String enhancementTypeValue = BookDao_Impl.this.__bookEnhancementTypeConverter.fromEnhancementTypeType(value.getEnhancementType());
                if (enhancementTypeValue == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindText(34, enhancementTypeValue);
                }
                String fromBookSource = BookDao_Impl.this.__bookSourceConverter.fromBookSource(value.getSource());
                if (fromBookSource == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindText(35, fromBookSource);
                }
                // Same non-null requirement on the sync status converter as in the insert.
                statement.bindText(36, BookDao_Impl.this.__syncStatusConverter.fromSyncStatus(value.getSyncStatus()));
                String publishedTime = value.getPublishedTime();
                if (publishedTime == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindText(37, publishedTime);
                }
                String publisherName = value.getPublisherName();
                if (publisherName == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindText(38, publisherName);
                }
                String url = value.getUrl();
                if (url == null) {
                    statement.bindNull(39);
                } else {
                    str = url;
                    statement.bindText(39, str);
                }
                // WHERE `bookId` = ?
                statement.bindLong(40, value.getBookId());
            }
        };
    }

    public static final class Companion {
        /**
         * Delegates to the private constructor, and the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Every converter this DAO uses is built in its own constructor. So the list is empty, and
         * the database builder need not supply any converter instances for it.
         */
        public final List<KClass<?>> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
