package com.valnotra.reader.data.local.dao.book;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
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
import com.valnotra.reader.data.model.book.BookAuthorEntity;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.data.model.book.BookWithData;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookContentType;
import com.valnotra.reader.domain.model.book.BookEnhancementType;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.book.BookType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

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



  /**
   * Inserts one book and resumes the continuation with the id returned by insertAndReturnId.
   */
  @Override
  protected final Object insert(final BookEntity entity, final Continuation<? super Long> continuation) {
    // All three writes pass the flag pair (false, true), while the read below passes (true,
    // false). A new write method should copy the pair from its siblings, not from the query.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBookEntity.insertAndReturnId(_connection, entity);
    }, continuation);
  }

  /**
   * Inserts all books in one performSuspending block and resumes with the list of ids from
   * insertAndReturnIdsList.
   */
  @Override
  public final Object insert(final List<? extends BookEntity> books, final Continuation<? super List<Long>> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfBookEntity.insertAndReturnIdsList(_connection, books);
    }, continuation);
  }

  /**
   * Writes the given book through the update adapter. The continuation receives Unit, not a row
   * count.
   */
  @Override
  public final Object update(final BookEntity book, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfBookEntity.handle(_connection, book);
      // Unit.INSTANCE is returned because the continuation is typed to Unit. The adapter's own
      // result is dropped.
      return Unit.INSTANCE;
    }, continuation);
  }

  /**
   * Looks up one book owned by userId with the given downloadId. The continuation receives null
   * when nothing matches.
   */
  @Override
  public final Object getBookByDownloadId(final long userId, final long downloadId,
      final Continuation<? super BookEntity> continuation) {
    // LIMIT 1 with no ORDER BY means that if several rows share userId and downloadId, SQLite
    // picks which one comes back.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND downloadId = ? LIMIT 1;";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind positions are 1-based and follow the order of the ? marks in _sql. userId must go
        // to 1 and downloadId to 2. Swapping them, or reordering the WHERE clause alone, silently
        // queries the wrong pair.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadId);
        // Columns are looked up by name, so the column order in the table does not matter to
        // SELECT *. A renamed column must also be renamed in every string here.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // _result stays null unless step() is true. The rows after the first are never read.
        final BookEntity _result;
        if (_stmt.step()) {
          final long _tmpBookId;
          // bookId and userId are read as primitive longs without the isNull check,
          // so the entity assumes these columns always hold a value.
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // This is the pattern for nullable columns: when isNull is true for the
          // column, the field is null and the getter is skipped.
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBookType);
          }
          // bookType is the only converted column whose null is handled here. toBookType is called
          // only with a non-null string.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
          }
          // From here on, the converters receive null directly when the column check is true. How
          // contentType, authors, permissions, tags, categories, listTypes, enhancementType and
          // source come out for null depends on each converter.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // contentUnitsCount has no null check, and it is narrowed from long to int. A stored
          // value must fit in an int. For example, 4294967297 would come back as 1, because the
          // cast keeps only the low 32 bits.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read without the isNull check, so toBookStatus gets
          // whatever the string getter returns for this column.
          _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // progress is narrowed to int like contentUnitsCount, then boxed. Null is kept apart
            // from 0.
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          if (_tmp_7 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any nonzero stored value maps to true, so 1 and 2 both give true, 0 gives false, and
            // a null column stays null.
            _tmpMigratedDrmFlag = _tmp_7 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // Like bookStatus, syncStatus is read without the isNull check before
          // conversion.
          _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // The arguments are positional and must follow BookEntity's constructor order. Several
          // neighbours share a type (Long, String, List), so a swap still compiles but puts values
          // in the wrong fields.
          _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed even when a read or a converter throws, so a failed lookup does
        // not leave it open.
        _stmt.close();
      }
    }, continuation);
  }

  /**
   * Looks up the book a user uploaded under a given upload id, completing with null when no row
   * matches.
   */
  @Override
  public final Object getBookByUploadId(final long userId, final String uploadId,
      final Continuation<? super BookEntity> $completion) {
    // Without an ORDER BY, LIMIT 1 picks an unspecified row if several rows share the same userId
    // and uploadId.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND uploadId = ? LIMIT 1;";
    return DBUtil.performSuspending(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are bound from index 1, in the order they appear in the SQL: userId first,
        // then uploadId.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindText(_argIndex, uploadId);
        // Columns are found by name rather than position, so SELECT * keeps working if the table's
        // column order changes. A renamed or dropped column fails here, before any row is read.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final BookEntity _result;
        // A false step means no matching row, which yields a null result rather than an exception.
        if (_stmt.step()) {
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          // Nullable numeric columns are checked with isNull first, so SQL NULL becomes a null
          // Long rather than a number.
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          // The null check runs before the converter, so toBookType only ever receives non-null
          // text.
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfBookType);
          }
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
          }
          // Here the converter is called even when the column is NULL, so toBookContentType must
          // accept a null argument. The same holds for authors, permissions, tags, categories,
          // list types, enhancement type and source.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // Read with no NULL check, so the column is treated as always present. The stored long
          // is narrowed to int, so values outside the int range wrap around.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // Read with no isNull check, unlike most columns, so the status is treated as always
          // present. The syncStatus column below is handled the same way.
          _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress is nullable but, like contentUnitsCount, is narrowed from long to int when
            // present.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          // The flag is stored as an integer. NULL stays null, giving three states, and any
          // nonzero value counts as true, so 1 and 2 both map to true and only 0 maps to false.
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          if (_tmp_7 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            _tmpMigratedDrmFlag = _tmp_7 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor's parameter order.
          // Adding or reordering a field means updating the column lookups, the reads and this
          // call together.
          _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws partway through the row.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the user's book stored at the given path, or null when no row matches. A match needs
  // both userId and path to be equal. The same path under a different user is never returned.
  @Override
  public final Object getBookByPath(final long userId, final String path,
      final Continuation<? super BookEntity> $completion) {
    // LIMIT 1 keeps only one row if several share userId and path. With no ORDER BY, which of
    // those rows comes back is not fixed.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND path = ? LIMIT 1;";
    // The two flags mark the work as read-only and run it outside a transaction. The lambda runs
    // on the connection Room hands out, and the result reaches the caller through $completion.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite bind positions start at 1 and follow the order of the "?" marks: userId first,
        // then path.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindText(_argIndex, path);
        // Column positions are looked up by name before stepping, so the order of columns in
        // "SELECT *" does not matter. A missing column throws here, before any row is read.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final BookEntity _result;
        // step() is called once. False means no matching row, and the method then returns null
        // instead of throwing.
        if (_stmt.step()) {
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          // Nullable numeric columns are checked with isNull first and boxed, so SQL NULL becomes
          // null rather than 0.
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfBookType);
          }
          // Only bookType skips its converter on NULL and yields null directly. The other
          // converted columns below pass a possibly null string into their converter, so each
          // converter decides what NULL becomes.
          _tmpBookType = _tmp == null ? null : __bookTypeConverter.toBookType(_tmp);
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
          }
          // The converter receives null when contentType is NULL. The result is whatever
          // toBookContentType returns for null.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
          }
          // Authors are stored as one text value and expanded into a list by the converter, NULL
          // included.
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This column is read with no null check, and the long is narrowed to int. A stored
          // value outside the int range wraps: 4294967297 becomes 1.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus has no isNull branch, unlike most columns. The entity relies on it always
          // being present.
          _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress keeps NULL as null, but a non-null value is narrowed from long to int like
            // contentUnitsCount.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            // The flag is stored as an integer and read as a boxed Integer, so NULL can stay
            // distinct from 0.
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          // Three outcomes: NULL gives null, 0 gives false, and any other value gives true (for
          // example 1 or 2).
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
          }
          // List types are kept as one text column and turned into a list by the converter. NULL
          // is passed through to it.
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          // The converter method name differs from the other converters' naming pattern. It is
          // called with null when the column is NULL.
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus is read with no isNull branch, like bookStatus, so the entity treats it as
          // always present.
          _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must match the BookEntity constructor order exactly. Many
          // adjacent parameters share a type (Long, String), so a swap would still compile and
          // silently store values in the wrong fields.
          _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released on the no-row path and when a
        // column lookup or converter throws.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Looks up one book by owner and path as an observable value. The LiveData delivers null while
   * no row matches, and a freshly mapped BookEntity after each change to the books table.
   */
  @Override
  public final LiveData<BookEntity> getBookByPathObservable(final long userId, final String path) {
    // The path is bound with bindString, so it must be non-null. A null path is rejected here,
    // before any query runs.
    Intrinsics.checkNotNullParameter(path, "");
    // LIMIT 1 keeps the result to one row even if several books share the same user and path.
    // Which of them comes back then depends on SQLite's row order.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND path = ? LIMIT 1;";
    // The query is re-run whenever the "books" table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, db -> {
      // The lambda receives the connection the query runs on, and it is rejected if null before
      // anything is compiled.
      Intrinsics.checkNotNullParameter(db, "");
      // A new statement is compiled on every re-run. The finally block closes it, so nothing is
      // held between emissions.
      final SQLiteStatement _stmt = db.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindText(2, path);
        // Indices are looked up by column name, so the mapping does not depend on the column order
        // that SELECT * yields.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndex(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndex(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndex(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndex(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndex(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndex(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndex(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastReadAt");
        // The table column is named size while the entity field is fileSize. Renaming either side
        // without the other breaks this lookup.
        final int _cursorIndexOfFileSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndex(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndex(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndex(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndex(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
        final BookEntity _result;
        // Only the first row is read. With no match the result stays null, and that null is what
        // observers receive.
        if (_stmt.step()) {
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfBookType);
          }
          // bookType is the only converted column whose converter is skipped on null. The
          // converters for contentType, authors, permissions, tags, categories, listTypes,
          // enhancementType and source are handed a null directly, so they must accept it.
          _tmpBookType = _tmp == null ? null : __bookTypeConverter.toBookType(_tmp);
          final String _tmpContentType;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_cursorIndexOfContentType);
          }
          final BookContentType _tmpContentType_1;
          _tmpContentType_1 = __bookContentTypeConverter.toBookContentType(_tmpContentType);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_1);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_2);
          final List<String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_3);
          final List<BookCategory> _tmpCategories;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_4);
          final int _tmpContentUnitsCount;
          // contentUnitsCount is read without a null check and narrowed from long to int. A stored
          // 4294967297 comes back as 1.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_5;
          // bookStatus is read without a null check, so this mapping expects the column always to
          // hold a value.
          _tmp_5 = _stmt.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_5);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress keeps NULL as null and otherwise narrows the stored long to int, the same
            // way contentUnitsCount does.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_6;
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_6 = null;
          } else {
            // The flag is stored as an integer and narrowed to int before the test below.
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          // 0 maps to false and any other value maps to true, so 2 gives true. NULL stays null,
          // which keeps "unknown" apart from false. Because narrowing comes first, a stored
          // 4294967296 reads as false.
          _tmpMigratedDrmFlag = _tmp_6 == null ? null : _tmp_6 != 0;
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpFileSize;
          if (_stmt.isNull(_cursorIndexOfFileSize)) {
            _tmpFileSize = null;
          } else {
            _tmpFileSize = _stmt.getLong(_cursorIndexOfFileSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_7);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_8);
          final BookSource _tmpSource;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_9);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_10;
          // syncStatus is read without a null check, like bookStatus.
          _tmp_10 = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_10);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor order. Swapping
          // two fields of the same type, such as two Long timestamps, would still compile and
          // silently mix the values.
          _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType_1,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpFileSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter throws while the row is
        // being mapped.
        _stmt.close();
      }
    });
  }

   /**
    * Looks up one book by its local key. The completion receives either a fully built BookEntity
    * or null; it never receives a partly filled entity.
    */
   @Override
   public final Object getBookByLocalId(final long bookId, Continuation<? super BookEntity> $completion) {
      return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
         // LIMIT 1 means at most one row is mapped, so the mapping below runs once and there is no
         // loop.
         SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books WHERE bookId = ? LIMIT 1;");

         try {
            // The 1 is the position of the single ? in the query; SQLite counts placeholder
            // positions from 1, not 0.
            _stmt.bindLong(1, bookId);
            // Column indexes are found by name, so the order of columns in the table does not
            // matter for SELECT *. If a column is renamed in the schema, its name string here must
            // change to match.
            int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
            int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
            int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
            int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
            int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
            int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
            int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
            int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
            int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
            int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
            int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
            int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
            int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
            int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
            int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
            int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
            int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
            int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
            int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
            int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
            int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
            int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
            int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
            int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
            int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
            int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
            int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
            int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
            int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
            int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
            int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            BookEntity _result;
            // The else branch yields null instead of throwing, so callers must handle a book that
            // is not there.
            if (_stmt.step()) {
               // bookId and userId are read with no null check and go into primitive longs. They
               // never become null in the entity.
               long _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               Long _tmpExternalId;
               // Each nullable column follows the same rule: when isNull is true for
               // the column, the field is set to null and the value is never read.
               if (_stmt.isNull(_columnIndexOfExternalId)) {
                  _tmpExternalId = null;
               } else {
                  _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
               }

               Long _tmpNumber;
               if (_stmt.isNull(_columnIndexOfNumber)) {
                  _tmpNumber = null;
               } else {
                  _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
               }

               Long _tmpDownloadId;
               if (_stmt.isNull(_columnIndexOfDownloadId)) {
                  _tmpDownloadId = null;
               } else {
                  _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
               }

               String _tmpUploadId;
               if (_stmt.isNull(_columnIndexOfUploadId)) {
                  _tmpUploadId = null;
               } else {
                  _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
               }

               String _tmpUploadKey;
               if (_stmt.isNull(_columnIndexOfUploadKey)) {
                  _tmpUploadKey = null;
               } else {
                  _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
               }

               String _tmpPath;
               if (_stmt.isNull(_columnIndexOfPath)) {
                  _tmpPath = null;
               } else {
                  _tmpPath = _stmt.getText(_columnIndexOfPath);
               }

               String _tmp;
               if (_stmt.isNull(_columnIndexOfBookType)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfBookType);
               }

               // Book type is the only converted column whose null is handled here. toBookType is
               // only called with a non-null string.
               BookType _tmpBookType;
               if (_tmp == null) {
                  _tmpBookType = null;
               } else {
                  _tmpBookType = this.__bookTypeConverter.toBookType(_tmp);
               }

               String _tmp_1;
               if (_stmt.isNull(_columnIndexOfContentType)) {
                  _tmp_1 = null;
               } else {
                  _tmp_1 = _stmt.getText(_columnIndexOfContentType);
               }

               // Unlike book type, a null content type string goes straight to the converter. That
               // converter decides what a missing value becomes. Authors, permissions, tags,
               // categories, list types, enhancement type and source follow the same pattern.
               BookContentType _tmpContentType = this.__bookContentTypeConverter.toBookContentType(_tmp_1);
               String _tmp_2;
               if (_stmt.isNull(_columnIndexOfAuthors)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
               }

               List<BookAuthor> _tmpAuthors = this.__bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
               String _tmpTitle;
               if (_stmt.isNull(_columnIndexOfTitle)) {
                  _tmpTitle = null;
               } else {
                  _tmpTitle = _stmt.getText(_columnIndexOfTitle);
               }

               String _tmpSummary;
               if (_stmt.isNull(_columnIndexOfSummary)) {
                  _tmpSummary = null;
               } else {
                  _tmpSummary = _stmt.getText(_columnIndexOfSummary);
               }

               String _tmpLanguage;
               if (_stmt.isNull(_columnIndexOfLanguage)) {
                  _tmpLanguage = null;
               } else {
                  _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
               }

               String _tmpCoverUrl;
               if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                  _tmpCoverUrl = null;
               } else {
                  _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
               }

               String _tmp_3;
               if (_stmt.isNull(_columnIndexOfPermissions)) {
                  _tmp_3 = null;
               } else {
                  _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
               }

               BookPermissions _tmpPermissions = this.__bookPermissionsConverter.toBookPermissions(_tmp_3);
               String _tmp_4;
               if (_stmt.isNull(_columnIndexOfTags)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _stmt.getText(_columnIndexOfTags);
               }

               List<String> _tmpTags = this.__stringListConverter.toStringList(_tmp_4);
               String _tmp_5;
               if (_stmt.isNull(_columnIndexOfCategories)) {
                  _tmp_5 = null;
               } else {
                  _tmp_5 = _stmt.getText(_columnIndexOfCategories);
               }

               List<BookCategory> _tmpCategories = this.__bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
               // The count is read with no null check and narrowed from long to int. A stored
               // value above Integer.MAX_VALUE wraps: for example, 4294967297 becomes 1.
               int _tmpContentUnitsCount = (int)_stmt.getLong(_columnIndexOfContentUnitsCount);
               // Book status has no null check at all. The string goes straight to toBookStatus,
               // so a null in this column is left to that converter.
               String _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
               BookStatus _tmpBookStatus = this.__bookStatusConverter.toBookStatus(_tmp_6);
               Long _tmpLastSyncAt;
               if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
                  _tmpLastSyncAt = null;
               } else {
                  _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
               }

               Long _tmpAddedAt;
               if (_stmt.isNull(_columnIndexOfAddedAt)) {
                  _tmpAddedAt = null;
               } else {
                  _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
               }

               Long _tmpExpiresAt;
               if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                  _tmpExpiresAt = null;
               } else {
                  _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
               }

               Long _tmpUpdatedAt;
               if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
               } else {
                  _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
               }

               Integer _tmpProgress;
               if (_stmt.isNull(_columnIndexOfProgress)) {
                  _tmpProgress = null;
               } else {
                  // Progress is nullable but is still narrowed to int after the null check. Values
                  // outside the int range wrap instead of failing.
                  _tmpProgress = (int)_stmt.getLong(_columnIndexOfProgress);
               }

               String _tmpUploadStatusCode;
               if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
                  _tmpUploadStatusCode = null;
               } else {
                  _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
               }

               String _tmpUploadStatusMessage;
               if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
                  _tmpUploadStatusMessage = null;
               } else {
                  _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
               }

               Integer _tmpMigratedDrmFlag;
               if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
                  _tmpMigratedDrmFlag = null;
               } else {
                  // The flag is narrowed to int before the zero test below. A stored 4294967296
                  // (2^32) becomes 0 and reads as false.
                  _tmpMigratedDrmFlag = (int)_stmt.getLong(_columnIndexOfMigratedDrmFlag);
               }

               // The flag is stored as an integer column; any non-zero value means true.
               Boolean _tmp_7;
               // This gives three states: null stays null, 0 becomes false, and anything else
               // becomes true. Callers can tell "never set" apart from false.
               if (_tmpMigratedDrmFlag != null) {
                  int migratedDrmFlagValue = _tmpMigratedDrmFlag.intValue();
                  boolean migratedDrm;
                  if (migratedDrmFlagValue != 0) {
                     migratedDrm = true;
                  } else {
                     migratedDrm = false;
                  }

                  _tmp_7 = migratedDrm;
               } else {
                  _tmp_7 = null;
               }

               Long _tmpLastReadAt;
               if (_stmt.isNull(_columnIndexOfLastReadAt)) {
                  _tmpLastReadAt = null;
               } else {
                  _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
               }

               Long _tmpSize;
               if (_stmt.isNull(_columnIndexOfSize)) {
                  _tmpSize = null;
               } else {
                  _tmpSize = _stmt.getLong(_columnIndexOfSize);
               }

               String _tmpCoverFilePath;
               if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
                  _tmpCoverFilePath = null;
               } else {
                  _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
               }

               String _tmpDigest;
               if (_stmt.isNull(_columnIndexOfDigest)) {
                  _tmpDigest = null;
               } else {
                  _tmpDigest = _stmt.getText(_columnIndexOfDigest);
               }

               String _tmp_8;
               if (_stmt.isNull(_columnIndexOfListTypes)) {
                  _tmp_8 = null;
               } else {
                  _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
               }

               List<BookListType> _tmpListTypes = this.__bookListTypesListConverter.toBookListTypesList(_tmp_8);
               String _tmp_9;
               if (_stmt.isNull(_columnIndexOfEnhancementType)) {
                  _tmp_9 = null;
               } else {
                  _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
               }

               BookEnhancementType _tmpEnhancementType = this.__bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
               String _tmp_10;
               if (_stmt.isNull(_columnIndexOfSource)) {
                  _tmp_10 = null;
               } else {
                  _tmp_10 = _stmt.getText(_columnIndexOfSource);
               }

               BookSource _tmpSource = this.__bookSourceConverter.toBookSource(_tmp_10);
               // Like book status, sync status is read with no null check and handed straight to
               // its converter.
               String _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
               SyncStatus _tmpSyncStatus = this.__syncStatusConverter.toSyncStatus(_tmp_11);
               String _tmpPublishedTime;
               if (_stmt.isNull(_columnIndexOfPublishedTime)) {
                  _tmpPublishedTime = null;
               } else {
                  _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
               }

               String _tmpPublisherName;
               if (_stmt.isNull(_columnIndexOfPublisherName)) {
                  _tmpPublisherName = null;
               } else {
                  _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
               }

               String _tmpUrl;
               if (_stmt.isNull(_columnIndexOfUrl)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _stmt.getText(_columnIndexOfUrl);
               }

               // Arguments are matched to the constructor by position, not by name. Their order
               // must follow BookEntity's parameter list exactly. Swapping two values of the same
               // type, such as the four Long timestamps or the String upload fields, still
               // compiles but silently fills the wrong fields. _tmp_7 fills the migrated DRM flag
               // slot.
               _result = new BookEntity(
                  _tmpBookId,
                  _tmpUserId,
                  _tmpExternalId,
                  _tmpNumber,
                  _tmpDownloadId,
                  _tmpUploadId,
                  _tmpUploadKey,
                  _tmpPath,
                  _tmpBookType,
                  _tmpContentType,
                  _tmpAuthors,
                  _tmpTitle,
                  _tmpSummary,
                  _tmpLanguage,
                  _tmpCoverUrl,
                  _tmpPermissions,
                  _tmpTags,
                  _tmpCategories,
                  _tmpContentUnitsCount,
                  _tmpBookStatus,
                  _tmpLastSyncAt,
                  _tmpAddedAt,
                  _tmpExpiresAt,
                  _tmpUpdatedAt,
                  _tmpProgress,
                  _tmpUploadStatusCode,
                  _tmpUploadStatusMessage,
                  _tmp_7,
                  _tmpLastReadAt,
                  _tmpSize,
                  _tmpCoverFilePath,
                  _tmpDigest,
                  _tmpListTypes,
                  _tmpEnhancementType,
                  _tmpSource,
                  _tmpSyncStatus,
                  _tmpPublishedTime,
                  _tmpPublisherName,
                  _tmpUrl
               );
            } else {
               _result = null;
            }

            // The entity is built completely before this return, so closing the statement in the
            // finally block cannot affect values already copied out.
            return _result;
         } finally {
            // The statement is closed on every path: after a found row, after the null result, and
            // when a converter or read throws partway through the mapping.
            _stmt.close();
         }
      }, $completion);
   }

  /**
   * Suspending lookup of one book by its externalId. Resumes with null when no row matches.
   */
  @Override
  public final Object getBookByExternalId(final long externalId,
      final Continuation<? super BookEntity> $completion) {
    // LIMIT 1 stops after the first match. With no ORDER BY, SQL does not fix which row comes
    // first if several books share an externalId.
    final String _sql = "SELECT * FROM books WHERE externalId = ? LIMIT 1;";
    // The block runs as a read-only operation outside a transaction. It receives the connection it
    // must prepare its statement on.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite bind parameters are 1-based, so the single placeholder is index 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, externalId);
        // Every column is looked up before stepping. With SELECT *, a renamed or dropped column
        // throws here, before any row is read.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final BookEntity _result;
        // A false step means no matching row, so the method returns null and does not throw.
        if (_stmt.step()) {
          final long _tmpBookId;
          // bookId and userId are read with no null check. SQLite's integer read returns 0 for a
          // NULL cell, so these columns are treated as always set.
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBookType);
          }
          // A NULL bookType never reaches its converter; the field stays null.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
          }
          // Unlike bookType, this converter is called even when the column is NULL, so it must
          // accept a null string.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
          }
          // The stored text is handed straight to the list converter, including null. That
          // converter decides what an empty or NULL column becomes.
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This is a non-null int with no null check, so NULL reads as 0. The long-to-int cast
          // keeps only the low 32 bits: 2147483648 becomes -2147483648.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read as text without an isNull check, so the column is treated as always
          // holding a value.
          _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // progress keeps NULL as null, but the same narrowing cast as contentUnitsCount
            // applies to stored values.
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            // The flag is stored as an integer and narrowed to int before the boolean test.
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          // NULL stays null (unknown), 0 gives false, and any other value gives true. For example,
          // 1 and 2 both give true.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          // A NULL enhancementType is passed to the converter as null rather than short-circuited.
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSource);
          }
          // The source converter also receives null for a NULL column.
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus, like bookStatus, is read as text with no isNull check.
          _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor order exactly.
          // Several neighbours share a type (Long, String), so a swap would still compile but put
          // values in the wrong fields.
          _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close();
      }
    }, $completion);
  }

    // Observes the books table and maps the first row with the given external ID to a BookEntity.
    @Override
    public final LiveData<BookEntity> getBookByExternalIdObservable(final long bookId) {
        // The parameter named bookId is matched against the externalId column, not the bookId
        // column. LIMIT 1 means at most one row is read even if several share the same externalId.
        // With no ORDER BY, which of them comes back is not fixed by the query.
        final String _sql = "SELECT * FROM books WHERE externalId = ? LIMIT 1;";
        // The lambda runs again whenever the invalidation tracker reports a change to the books
        // table, so observers get a fresh lookup after writes to it. Only "books" is listed, so
        // changes to other tables do not trigger a re-run.
        return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, connection -> {
                final SQLiteStatement _rlctStatement = connection.prepare(_sql);
                try {
                    // SQLite bind parameters are numbered from 1, so the single placeholder is
                    // index 1.
                    int _argIndex = 1;
                    _rlctStatement.bindLong(_argIndex, bookId);
                    // Column positions are resolved by name once, before any row is read, so the
                    // mapping does not depend on the column order SELECT * returns. Every name
                    // listed here must exist in the books table, or the lookup fails before any
                    // row is mapped.
                    final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookId");
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "userId");
                    final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "externalId");
                    final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "number");
                    final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "downloadId");
                    final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadId");
                    final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadKey");
                    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "path");
                    final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookType");
                    final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "contentType");
                    final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "authors");
                    final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "title");
                    final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "summary");
                    final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "language");
                    final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "coverUrl");
                    final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "permissions");
                    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "tags");
                    final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "categories");
                    final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "contentUnitsCount");
                    final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "bookStatus");
                    final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "lastSyncAt");
                    final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "addedAt");
                    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "expiresAt");
                    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "updatedAt");
                    final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "progress");
                    final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadStatusCode");
                    final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "uploadStatusMessage");
                    final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "migratedDrmFlag");
                    final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "lastReadAt");
                    final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "size");
                    final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "coverFilePath");
                    final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "digest");
                    final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "listTypes");
                    final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "enhancementType");
                    final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "source");
                    final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "syncStatus");
                    final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "publishedTime");
                    final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "publisherName");
                    final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_rlctStatement, "url");
                    final BookEntity _result;
                    // An empty result, such as no book with this externalId, yields null rather
                    // than an exception, so observers must handle a null entity.
                    if (_rlctStatement.step()) {
                        // bookId and userId are read as primitive longs with no NULL check, unlike
                        // the nullable Long columns that follow.
                        final long _tmpBookId;
                        _tmpBookId = _rlctStatement.getLong(_cursorIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _rlctStatement.getLong(_cursorIndexOfUserId);
                        final Long _tmpExternalId;
                        // A boxed Long is used so that a NULL column stays null, since a primitive
                        // long cannot hold null.
                        if (_rlctStatement.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _rlctStatement.getLong(_cursorIndexOfExternalId);
                        }
                        final Long _tmpNumber;
                        if (_rlctStatement.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _rlctStatement.getLong(_cursorIndexOfNumber);
                        }
                        final Long _tmpDownloadId;
                        if (_rlctStatement.isNull(_cursorIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _rlctStatement.getLong(_cursorIndexOfDownloadId);
                        }
                        final String _tmpUploadId;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _rlctStatement.getText(_cursorIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _rlctStatement.getText(_cursorIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_rlctStatement.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _rlctStatement.getText(_cursorIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        if (_rlctStatement.isNull(_cursorIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _rlctStatement.getText(_cursorIndexOfBookType);
                        }
                        // bookType is the only converted column whose null is handled here. A NULL
                        // column gives a null BookType without calling the converter.
                        _tmpBookType = _tmp == null ? null : __bookTypeConverter.toBookType(_tmp);
                        final BookContentType _tmpContentType;
                        final String _tmp_1;
                        if (_rlctStatement.isNull(_cursorIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _rlctStatement.getText(_cursorIndexOfContentType);
                        }
                        // Unlike bookType, this converter is called even when the column is NULL,
                        // so it receives null and decides the result itself. The same holds for
                        // authors, permissions, tags, categories, list types, enhancement type and
                        // source.
                        _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final List<BookAuthor> _tmpAuthors;
                        final String _tmp_2;
                        if (_rlctStatement.isNull(_cursorIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _rlctStatement.getText(_cursorIndexOfAuthors);
                        }
                        _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_rlctStatement.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _rlctStatement.getText(_cursorIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_rlctStatement.isNull(_cursorIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _rlctStatement.getText(_cursorIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_rlctStatement.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _rlctStatement.getText(_cursorIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_rlctStatement.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _rlctStatement.getText(_cursorIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_rlctStatement.isNull(_cursorIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _rlctStatement.getText(_cursorIndexOfPermissions);
                        }
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_rlctStatement.isNull(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _rlctStatement.getText(_cursorIndexOfTags);
                        }
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_rlctStatement.isNull(_cursorIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _rlctStatement.getText(_cursorIndexOfCategories);
                        }
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // This column has no isNull check, unlike the nullable Long and Integer
                        // columns, and is read straight into a primitive. The cast keeps only the
                        // low 32 bits, so a stored 2147483648 comes back as -2147483648.
                        _tmpContentUnitsCount = (int) (_rlctStatement.getLong(_cursorIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // Status is read without an isNull check, so this column is treated as
                        // always present and the converter gets whatever getString returns.
                        _tmp_6 = _rlctStatement.getText(_cursorIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_rlctStatement.isNull(_cursorIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = _rlctStatement.getLong(_cursorIndexOfLastSyncAt);
                        }
                        final Long _tmpAddedAt;
                        if (_rlctStatement.isNull(_cursorIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = _rlctStatement.getLong(_cursorIndexOfAddedAt);
                        }
                        final Long _tmpExpiresAt;
                        if (_rlctStatement.isNull(_cursorIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = _rlctStatement.getLong(_cursorIndexOfExpiresAt);
                        }
                        final Long _tmpUpdatedAt;
                        if (_rlctStatement.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _rlctStatement.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Integer _tmpProgress;
                        if (_rlctStatement.isNull(_cursorIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // This uses the same narrowing as contentUnitsCount, but NULL is kept
                            // as null rather than being read as a number.
                            _tmpProgress = (int) (_rlctStatement.getLong(_cursorIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _rlctStatement.getText(_cursorIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_rlctStatement.isNull(_cursorIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _rlctStatement.getText(_cursorIndexOfUploadStatusMessage);
                        }
                        final Integer _tmp_7;
                        if (_rlctStatement.isNull(_cursorIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_rlctStatement.getLong(_cursorIndexOfMigratedDrmFlag));
                        }
                        final Boolean _tmpMigratedDrmFlag;
                        // The flag is stored as an integer: 0 maps to false, any other value to
                        // true, and NULL stays null. Because the value is first narrowed to int, a
                        // stored 4294967296 (2^32) becomes 0 and reads as false.
                        _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
                        final Long _tmpLastReadAt;
                        if (_rlctStatement.isNull(_cursorIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = _rlctStatement.getLong(_cursorIndexOfLastReadAt);
                        }
                        final Long _tmpSize;
                        if (_rlctStatement.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _rlctStatement.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_rlctStatement.isNull(_cursorIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _rlctStatement.getText(_cursorIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_rlctStatement.isNull(_cursorIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _rlctStatement.getText(_cursorIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_rlctStatement.isNull(_cursorIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _rlctStatement.getText(_cursorIndexOfListTypes);
                        }
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_rlctStatement.isNull(_cursorIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _rlctStatement.getText(_cursorIndexOfEnhancementType);
                        }
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_rlctStatement.isNull(_cursorIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _rlctStatement.getText(_cursorIndexOfSource);
                        }
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // Like bookStatus, sync status is read without an isNull check before
                        // conversion.
                        _tmp_11 = _rlctStatement.getText(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_rlctStatement.isNull(_cursorIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _rlctStatement.getText(_cursorIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_rlctStatement.isNull(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _rlctStatement.getText(_cursorIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_rlctStatement.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _rlctStatement.getText(_cursorIndexOfUrl);
                        }
                        // Arguments are passed by position, so their order must match the
                        // BookEntity constructor exactly. Several neighbours share a type, such as
                        // the Long timestamps and the String upload fields. Swapping two of them
                        // would still compile but put values in the wrong properties.
                        _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement on every path: a found row, no
                    // row, or an exception from a converter or column lookup.
                    _rlctStatement.close();
                }
        });
    }

  /**
   * Suspending-style lookup: the result, or null when no row matches, is delivered through the
   * completion passed in.
   */
  @Override
  public final Object getBookByUrl(final long userId, final String url,
      final Continuation<? super BookEntity> $completion) {
    // The lookup is scoped by userId as well as url. The same url stored for another user is never
    // returned here.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND url = ? LIMIT 1;";
    // read-only query, run outside a transaction
    return DBUtil.performSuspending(__db, true, false, _connection -> {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Bind positions are 1-based and follow the order of the placeholders in the query:
          // userId fills the first, url the second. If the WHERE clause is reordered, these
          // positions have to move with it.
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, userId);
          _argIndex = 2;
          _stmt.bindText(_argIndex, url);
          // Column positions are resolved by name, not taken from the order of SELECT *. Adding or
          // reordering table columns therefore does not shift what each field reads. This also
          // holds the names in code to the column names in the table.
          final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
          final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
          final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
          final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
          final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
          final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
          final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
          final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
          final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
          final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
          final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
          final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
          final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
          final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
          final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
          final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
          final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
          final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
          final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
          final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
          final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
          final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
          final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
          final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
          final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
          final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
          final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
          final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
          final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
          final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
          final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
          final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
          final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
          final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
          final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
          final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
          final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
          final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
          final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
          final BookEntity _result;
          // The query is capped at one row, so at most one step is taken. If no book matches this
          // user and url, the method returns null rather than an entity.
          if (_stmt.step()) {
            final long _tmpBookId;
            _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
            final long _tmpUserId;
            _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
            // Nullable numeric columns are checked with isNull before getLong, so a NULL becomes a
            // null Long instead of a primitive default. The same isNull-then-read pattern repeats
            // for every nullable column below.
            final Long _tmpExternalId;
            if (_stmt.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
            }
            final Long _tmpNumber;
            if (_stmt.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
            }
            final Long _tmpDownloadId;
            if (_stmt.isNull(_cursorIndexOfDownloadId)) {
              _tmpDownloadId = null;
            } else {
              _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
            }
            final String _tmpUploadId;
            if (_stmt.isNull(_cursorIndexOfUploadId)) {
              _tmpUploadId = null;
            } else {
              _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
            }
            final String _tmpUploadKey;
            if (_stmt.isNull(_cursorIndexOfUploadKey)) {
              _tmpUploadKey = null;
            } else {
              _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
            }
            final String _tmpPath;
            if (_stmt.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _stmt.getText(_cursorIndexOfPath);
            }
            final BookType _tmpBookType;
            final String _tmp;
            if (_stmt.isNull(_cursorIndexOfBookType)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_cursorIndexOfBookType);
            }
            // bookType is the only converted column whose null is handled here: a NULL column
            // gives a null BookType without calling the converter. The other converted columns
            // pass null straight to their converter, so whatever a NULL column becomes there is
            // decided by that converter.
            if (_tmp == null) {
              _tmpBookType = null;
            } else {
              _tmpBookType = __bookTypeConverter.toBookType(_tmp);
            }
            final BookContentType _tmpContentType;
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfContentType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
            }
            // A NULL contentType column reaches the converter as null. This step does not decide
            // the resulting value for a missing type.
            _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
            final List<BookAuthor> _tmpAuthors;
            final String _tmp_2;
            if (_stmt.isNull(_cursorIndexOfAuthors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
            }
            _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
            final String _tmpTitle;
            if (_stmt.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
            }
            final String _tmpSummary;
            if (_stmt.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
            }
            final String _tmpLanguage;
            if (_stmt.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
            }
            final String _tmpCoverUrl;
            if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
            }
            final BookPermissions _tmpPermissions;
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfPermissions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
            final List<String> _tmpTags;
            final String _tmp_4;
            if (_stmt.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.toStringList(_tmp_4);
            final List<BookCategory> _tmpCategories;
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfCategories)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
            }
            _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
            // contentUnitsCount is read without a null check into a primitive int. This relies on
            // the column always holding a number.
            final int _tmpContentUnitsCount;
            // The column is read as a 64-bit long and narrowed to int, which keeps only the low 32
            // bits. For example, a stored 4294967297 becomes 1. The same narrowing applies to
            // progress and the DRM flag below.
            _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
            final BookStatus _tmpBookStatus;
            final String _tmp_6;
            _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
            _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
            final Long _tmpLastSyncAt;
            if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
              _tmpLastSyncAt = null;
            } else {
              _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
            }
            final Long _tmpAddedAt;
            if (_stmt.isNull(_cursorIndexOfAddedAt)) {
              _tmpAddedAt = null;
            } else {
              _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
            }
            final Long _tmpExpiresAt;
            if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
            }
            final Long _tmpUpdatedAt;
            if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
            }
            final Integer _tmpProgress;
            if (_stmt.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
            }
            final String _tmpUploadStatusCode;
            if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
              _tmpUploadStatusCode = null;
            } else {
              _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
            }
            final String _tmpUploadStatusMessage;
            if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
              _tmpUploadStatusMessage = null;
            } else {
              _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
            }
            final Boolean _tmpMigratedDrmFlag;
            final Integer _tmp_7;
            if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
            }
            if (_tmp_7 == null) {
              _tmpMigratedDrmFlag = null;
            } else {
              // Any nonzero integer counts as true, so a stored 2 reads as true just as 1 does.
              // Only a NULL column yields a null flag, which is distinct from false.
              _tmpMigratedDrmFlag = _tmp_7 != 0;
            }
            final Long _tmpLastReadAt;
            if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
              _tmpLastReadAt = null;
            } else {
              _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
            }
            final Long _tmpSize;
            if (_stmt.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _stmt.getLong(_cursorIndexOfSize);
            }
            final String _tmpCoverFilePath;
            if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
              _tmpCoverFilePath = null;
            } else {
              _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
            }
            final String _tmpDigest;
            if (_stmt.isNull(_cursorIndexOfDigest)) {
              _tmpDigest = null;
            } else {
              _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
            }
            final List<BookListType> _tmpListTypes;
            final String _tmp_8;
            if (_stmt.isNull(_cursorIndexOfListTypes)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
            }
            _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
            final BookEnhancementType _tmpEnhancementType;
            final String _tmp_9;
            if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
            }
            _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
            final BookSource _tmpSource;
            final String _tmp_10;
            if (_stmt.isNull(_cursorIndexOfSource)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_cursorIndexOfSource);
            }
            _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
            final SyncStatus _tmpSyncStatus;
            final String _tmp_11;
            _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
            // bookStatus and syncStatus are the only converted columns read without an isNull
            // check. This relies on both columns never holding NULL, and on each converter
            // accepting whatever text is stored.
            _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
            final String _tmpPublishedTime;
            if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
              _tmpPublishedTime = null;
            } else {
              _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
            }
            final String _tmpPublisherName;
            if (_stmt.isNull(_cursorIndexOfPublisherName)) {
              _tmpPublisherName = null;
            } else {
              _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
            }
            final String _tmpUrl;
            if (_stmt.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
            }
            // Every nullable field reaches the entity as null when its column is NULL. Only
            // bookId, userId, contentUnitsCount and the two status fields are read
            // unconditionally.
            _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is closed on every exit path, including when a converter or a column
          // read throws. The connection is then left without an open statement.
          _stmt.close();
        }
    }, $completion);
  }

    /**
     * Looks up a book by user and digest. The continuation receives either one fully mapped
     * BookEntity or null when no row matches.
     */
    @Override
    public final Object getBookByDigest(final long userId, final String digest,
            final Continuation<? super BookEntity> $completion) {
        // Only rows whose bookStatus is 'added', 'uploading' or 'downloading' qualify, so other
        // statuses never come back, even for a matching digest. LIMIT 1 caps the result at a
        // single entity when several rows share the same user and digest.
        final String _sql = "SELECT * FROM books WHERE userId = ? AND digest = ? AND bookStatus IN ('added', 'uploading', 'downloading') LIMIT 1;";
        // The whole read, including binding, mapping and closing, runs inside this lambda.
        // $completion is passed through unchanged, and this method returns whatever performSuspending
        // returns.
        return DBUtil.performSuspending(__db, true, false, _connection -> {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Placeholders are bound by position, in the order they appear in _sql.
                    // Position 1 is userId and position 2 is digest, so reordering the WHERE
                    // clause means swapping these indices.
                    _stmt.bindLong(1, userId);
                    _stmt.bindText(2, digest);
                    // Each column index is resolved by name before any value is read. Because of
                    // this, the column order produced by SELECT * does not matter, but every name
                    // below must exist in the books table.
                    final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
                    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                    final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
                    final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                    final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
                    final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
                    final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
                    final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                    final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
                    final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
                    final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
                    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                    final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
                    final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
                    final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
                    final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
                    final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
                    final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
                    final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
                    final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
                    final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                    final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                    final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
                    final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
                    final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
                    final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
                    final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
                    final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
                    final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
                    final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
                    final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
                    final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                    final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                    final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
                    final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
                    final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                    // Stays null unless the row check below succeeds. An absent match is reported
                    // as null, not as an exception.
                    final BookEntity _result;
                    // An entity is built only when this returns true. Otherwise no column value is
                    // read at all.
                    if (_stmt.step()) {
                        final long _tmpBookId;
                        // bookId and userId are read with no null branch, so these columns are
                        // treated as always present.
                        _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                        final Long _tmpExternalId;
                        // This null-check pattern repeats for each nullable column. A true result
                        // from isNull makes the field null, and only the other
                        // branch reads a value.
                        if (_stmt.isNull(_columnIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            // Boxes the long into a Long. The explicit null branch above is the
                            // only source of a null here.
                            _tmpExternalId = (long) (_stmt.getLong(_columnIndexOfExternalId));
                        }
                        final Long _tmpNumber;
                        if (_stmt.isNull(_columnIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = (long) (_stmt.getLong(_columnIndexOfNumber));
                        }
                        final Long _tmpDownloadId;
                        if (_stmt.isNull(_columnIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = (long) (_stmt.getLong(_columnIndexOfDownloadId));
                        }
                        final String _tmpUploadId;
                        if (_stmt.isNull(_columnIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_stmt.isNull(_columnIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_stmt.isNull(_columnIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _stmt.getText(_columnIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        // bookType is the only converted column whose converter is guarded.
                        // toBookType is never called with null, and a missing value stays a null
                        // BookType.
                        if (_stmt.isNull(_columnIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfBookType);
                        }
                        if (_tmp == null) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
                        }
                        final BookContentType _tmpContentType;
                        final String _tmp_1;
                        if (_stmt.isNull(_columnIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
                        }
                        // Unlike bookType, a null string goes straight into the converter.
                        // toBookContentType must therefore accept null, and whatever it returns
                        // for null becomes the field.
                        _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final List<BookAuthor> _tmpAuthors;
                        final String _tmp_2;
                        if (_stmt.isNull(_columnIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
                        }
                        // Same as content type: a null authors column is passed to
                        // toBookAuthorsList, so the empty or null case is decided inside the
                        // converter.
                        _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_stmt.isNull(_columnIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_stmt.isNull(_columnIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
                        }
                        // A null permissions string is passed straight to toBookPermissions as
                        // well.
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_stmt.isNull(_columnIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfTags);
                        }
                        // A null tags column reaches toStringList unchanged.
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_stmt.isNull(_columnIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
                        }
                        // A null categories column reaches toBookCategoriesList unchanged.
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // Read with no null branch and narrowed to int. Narrowing keeps only the
                        // low 32 bits, so a stored 4294967297 (2^32 + 1) would come out as 1.
                        _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // No null check is needed here. The WHERE clause only returns rows whose
                        // bookStatus is 'added', 'uploading' or 'downloading', so toBookStatus
                        // always receives one of those three strings.
                        _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = (long) (_stmt.getLong(_columnIndexOfLastSyncAt));
                        }
                        final Long _tmpAddedAt;
                        if (_stmt.isNull(_columnIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = (long) (_stmt.getLong(_columnIndexOfAddedAt));
                        }
                        final Long _tmpExpiresAt;
                        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = (long) (_stmt.getLong(_columnIndexOfExpiresAt));
                        }
                        final Long _tmpUpdatedAt;
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = (long) (_stmt.getLong(_columnIndexOfUpdatedAt));
                        }
                        final Integer _tmpProgress;
                        if (_stmt.isNull(_columnIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // Narrowed to int the same way as contentUnitsCount, but a null column
                            // stays a null Integer rather than failing.
                            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
                        }
                        final Boolean _tmpMigratedDrmFlag;
                        // The flag is stored as an integer. This takes two steps so that null
                        // survives as null instead of becoming false.
                        final Integer _tmp_7;
                        if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
                        }
                        if (_tmp_7 == null) {
                            _tmpMigratedDrmFlag = null;
                        } else {
                            // Any non-zero value counts as true. For example, 1 and 2 both give
                            // true, and only 0 gives false.
                            _tmpMigratedDrmFlag = _tmp_7 != 0;
                        }
                        final Long _tmpLastReadAt;
                        if (_stmt.isNull(_columnIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = (long) (_stmt.getLong(_columnIndexOfLastReadAt));
                        }
                        final Long _tmpSize;
                        if (_stmt.isNull(_columnIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            // No cast is needed here, because the long is boxed directly into a
                            // Long.
                            _tmpSize = _stmt.getLong(_columnIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_stmt.isNull(_columnIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_stmt.isNull(_columnIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
                        }
                        // A null listTypes column is passed to toBookListTypesList unchanged.
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_stmt.isNull(_columnIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
                        }
                        // A null enhancementType column is passed to toEnhancementTypeType
                        // unchanged.
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_stmt.isNull(_columnIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfSource);
                        }
                        // A null source column is passed to toBookSource unchanged.
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // Read with no null branch and handed straight to toSyncStatus. If the
                        // column held null, the converter would receive it as is.
                        _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_stmt.isNull(_columnIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_stmt.isNull(_columnIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                        }
                        // The arguments are positional and must follow the BookEntity
                        // constructor's parameter order exactly. Several neighbours share a type
                        // (Long, String), so a swap would still compile but would silently put
                        // values in the wrong fields.
                        _result = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs whether the mapping finishes or throws, including exceptions from any
                    // converter, so the statement is closed on every path.
                    _stmt.close();
                }
        }, $completion);
    }

  @Override
  public LiveData<List<BookEntity>> getBooksObservable(final long userId) {
    final String _sql = "SELECT * FROM books WHERE userId = ?;";
    // Passing "books" as the observed table makes the LiveData re-run this whole query whenever
    // that table is invalidated, so every write to books re-reads every row for the user. The
    // false argument runs the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        // Column positions are resolved by name once, before the loop, so the column order
        // produced by SELECT * does not matter. A column missing from the table makes this throw
        // on the first run rather than read the wrong field.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // When no rows match the user, the LiveData emits this empty list, never null.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        while (_stmt.step()) {
          final BookEntity _item;
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          // The NULL check must come before getLong, because SQLite reads NULL as 0 through
          // getLong. Without it a missing id would become 0L instead of null.
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfBookType);
          }
          // The book type converter is only called for non-null text, so a NULL column gives a
          // null BookType without reaching the converter. The content type, authors, permissions,
          // tags, categories, list types, enhancement type and source converters below receive
          // null directly and have to accept it.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
          }
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This is read with no NULL check, so a NULL count becomes 0. The cast keeps only the
          // low 32 bits: 4294967297 becomes 1 and 2147483648 becomes -2147483648.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // This is read with no isNull guard, unlike the nullable columns, so the status column
          // is expected never to hold NULL.
          _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress keeps NULL as null but is narrowed to int like the count above, so values
            // outside the int range wrap.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          // The flag is stored as an integer, and this tri-state read keeps NULL distinct from
          // false.
          final Integer _tmp_7;
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          if (_tmp_7 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any non-zero value counts as true, so 1 and 2 both give true and only 0 gives false.
            _tmpMigratedDrmFlag = _tmp_7 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // Like the book status, sync status is read without a NULL check, so the column is
          // expected to be non-null.
          _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // The arguments are positional and must follow the BookEntity constructor's parameter
          // order. A new column needs its index lookup, its read and its argument placed in the
          // same position here.
          _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter throws partway through
        // the rows. In that case the partly filled list is dropped.
        _stmt.close();
      }
    });
  }

  /**
   * Returns books whose externalId is in externalIds and whose bookStatus is in bookStatuses. Rows
   * must match both lists. An empty list gives an empty IN list, which SQLite accepts and which
   * matches no rows.
   */
  @Override
  public final Object getBooksByExternalIds(final List<Long> externalIds, final BookStatus[] bookStatuses,
      final Continuation<? super List<BookEntity>> $completion) {
    // The SQL is built before the connection is taken, because the number of placeholders depends
    // on the two input sizes. For 3 ids and 2 statuses the text ends "IN (?,?,?) AND bookStatus IN
    // (?,?) ;".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE externalId IN (");
    // This size fixes the placeholder count and the offset of the status arguments. externalIds
    // must not change size between here and the binding loop, or the bound arguments no longer
    // match the placeholders.
    final int _inputSize = externalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND bookStatus IN (");
    final int _inputSize_1 = bookStatuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ;");
    final String _sql = _stringBuilder.toString();
    // Runs on a read-only connection and is not wrapped in a transaction. The lambda runs later,
    // when the suspending call proceeds, so it reads externalIds and bookStatuses at that time.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite arguments are 1-based. The ids take positions 1 to n in list order.
        int _argIndex = 1;
        for (long _item : externalIds) {
          // Ids are bound as primitive longs, so externalIds must not contain null.
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Statuses continue straight after the ids. With 3 ids the statuses start at position 4,
        // matching the order of the placeholders in _sql.
        int _argIndex_1 = 1 + _inputSize;
        for (BookStatus _item_1 : bookStatuses) {
          // Statuses are compared as text, so the text written by this converter must equal the
          // text stored in the bookStatus column.
          final String _tmp = __bookStatusConverter.fromBookStatus(_item_1);
          _stmt.bindText(_argIndex_1, _tmp);
          _argIndex_1++;
        }
        // Columns are looked up by name, so the order of columns in SELECT * does not matter. A
        // renamed or missing column throws here before any row is read.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // Rows are added in the order SQLite returns them. The query has no ORDER BY, so callers
        // must not rely on that order.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        while (_stmt.step()) {
          final BookEntity _item_2;
          final long _tmpBookId;
          // bookId and userId are read without a null check, so these columns are treated as never
          // null.
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfBookType);
          }
          // Only bookType skips its converter for null. The converters for contentType, authors,
          // permissions, tags, categories, listTypes, enhancementType and source are given null
          // directly, so they must accept null input.
          if (_tmp_1 == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp_1);
          }
          final BookContentType _tmpContentType;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfContentType);
          }
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
          final List<String> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_5);
          final List<BookCategory> _tmpCategories;
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
          final int _tmpContentUnitsCount;
          // contentUnitsCount is read without a null check and narrowed from long to int, so it is
          // treated as a non-null column holding int-sized values.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_7;
          // bookStatus is read without a null check, so every stored row must have a status text
          // the converter can map back.
          _tmp_7 = _stmt.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // progress is stored as an integer and narrowed to int. A SQL NULL stays null rather
            // than becoming 0.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          // The flag is stored as an integer. NULL stays null, 0 maps to false, and any other
          // value maps to true, so a stored 2 reads as true.
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_8;
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          if (_tmp_8 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            _tmpMigratedDrmFlag = _tmp_8 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
          final BookSource _tmpSource;
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_12;
          // syncStatus, like bookStatus, is read without a null check and relies on the converter
          // to map the stored text.
          _tmp_12 = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor order. Swapping
          // two fields of the same type, such as title and summary, would still compile.
          _item_2 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Observes the books whose external id and status are in the given sets; re-queried whenever "books" changes.
  @Override
  public final LiveData<List<BookEntity>> getBooksByExternalIdsObservable(
      final List<Long> externalIds, final BookStatus[] bookStatus) {
    // Built once per call, not once per re-query, so the placeholder counts reflect the argument
    // sizes at call time.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE externalId IN (");
    final int _inputSize = externalIds.size();
    // One "?" is written per id. An empty list gives "IN ()", which SQLite accepts and which
    // matches no rows, so the result is then empty. For example, 3 ids and 2 statuses give
    // "externalId IN (?,?,?) AND bookStatus IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND bookStatus IN (");
    final int _inputSize_1 = bookStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ;");
    final String _sql = _stringBuilder.toString();
    // The SQL string and its placeholder counts are fixed when this method is called, but the
    // lambda reads externalIds again on every re-query. The list must therefore keep its size for
    // as long as the LiveData is observed, or the bound arguments stop matching the placeholders.
    // The lambda runs again each time the "books" table is invalidated, and false means it is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bound positions start at 1. Each element is unboxed to long, so a null id in the list
        // throws NullPointerException.
        for (long _item : externalIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Status arguments follow the external id placeholders.
        int _argIndex_1 = 1 + _inputSize;
        // With 3 ids, the statuses take positions 4 and 5.
        for (BookStatus _item_1 : bookStatus) {
          // Statuses are compared as stored text, so they must be encoded with the same converter
          // that toBookStatus reads back. Otherwise no row would match.
          String _tmp = __bookStatusConverter.fromBookStatus(_item_1);
          _stmt.bindText(_argIndex_1, _tmp);
          _argIndex_1++;
        }
        // Column positions are looked up by name once per run. If the books table lacks any of
        // these columns, the query throws instead of returning partial entities.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
        while (_stmt.step()) {
          final BookEntity _item_2;
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfBookType);
          }
          final BookType _tmpBookType;
          // A NULL book type stays null without calling the converter. The content type, authors,
          // permissions, tags, categories, list types, enhancement type and source below pass a
          // possible null straight to their converters, which then decide the value.
          if (_tmp_1 == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp_1);
          }
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfContentType);
          }
          final BookContentType _tmpContentType;
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfAuthors);
          }
          final List<BookAuthor> _tmpAuthors;
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfPermissions);
          }
          final BookPermissions _tmpPermissions;
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_cursorIndexOfCategories);
          }
          final List<BookCategory> _tmpCategories;
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
          final int _tmpContentUnitsCount;
          // This column is read without a null check, and SQLite returns 0 for a NULL integer. The
          // cast keeps only the low 32 bits, so 4294967297 becomes 1.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final String _tmp_7;
          // The status column is read without a null check, so every row is expected to hold a
          // stored status.
          _tmp_7 = _stmt.getText(_cursorIndexOfBookStatus);
          final BookStatus _tmpBookStatus;
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress keeps NULL as null. Any other value is narrowed to int with the same 32-bit
            // truncation as contentUnitsCount.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_8;
          // The flag is stored as an integer. NULL stays null, 0 maps to false, and any other
          // value maps to true (2 gives true).
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          if (_tmp_8 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            _tmpMigratedDrmFlag = _tmp_8 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfListTypes);
          }
          final List<BookListType> _tmpListTypes;
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          final BookEnhancementType _tmpEnhancementType;
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_cursorIndexOfSource);
          }
          final BookSource _tmpSource;
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
          final String _tmp_12;
          // Like bookStatus, the sync status is read without a null check and passed straight to
          // its converter.
          _tmp_12 = _stmt.getText(_cursorIndexOfSyncStatus);
          final SyncStatus _tmpSyncStatus;
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must follow BookEntity's constructor order exactly.
          // Adjacent values of the same type, such as the Long timestamps, would compile even if
          // swapped.
          _item_2 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item_2);
        }
        // A new list is built on each run. When nothing matches, the list is empty, not null.
        return _result;
      } finally {
        // The statement is closed even if binding, column lookup or conversion throws.
        _stmt.close();
      }
    });
  }

  /*
   * Observes the books with the given local ids and statuses, each loaded with its bookshelves,
   * series, series links, authors and reading position.
   */
  @Override
  public final LiveData<List<BookWithData>> getBooksByLocalIdsObservable(final List<Long> ids,
      final BookStatus[] statuses) {
    // Placeholders are appended one per element. An empty ids list or statuses array writes an IN
    // clause with no parameters.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE bookId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND bookStatus IN (");
    final int _inputSize_1 = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ;");
    // The SQL text is fixed here from the current sizes, but the lambda iterates ids and statuses
    // again on every refresh; if either changes size after this call, the placeholder count and
    // the bound values stop matching.
    final String _sql = _stringBuilder.toString();
    // Any write to one of the listed tables re-runs the lambda and emits a new list, so a new
    // relation read here must also add its table to this array or its changes will not refresh
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookshelves_books","bookshelves","series_books","series","books_authors_ref","books_authors","books_positions","books"}, true, connection -> {
            final SQLiteStatement _stmt = connection.prepare(_sql);
            try {
              int _argIndex = 1;
              // Parameters are numbered from 1, so the first id binds at position 1.
              for (long _item : ids) {
                _stmt.bindLong(_argIndex, _item);
                _argIndex++;
              }
              // Status parameters follow the id parameters. With 3 ids, the ids take positions 1
              // to 3 and the first status binds at 4.
              int _argIndex_1 = 1 + _inputSize;
              for (BookStatus _item_1 : statuses) {
                // Statuses are bound in their stored text form, so the converter must produce the
                // same strings it writes into the bookStatus column, or the IN clause matches
                // nothing.
                _stmt.bindText(_argIndex_1, __bookStatusConverter.fromBookStatus(_item_1));
                _argIndex_1++;
              }
              // Indexes are looked up by name once, before both passes. Because the query uses
              // SELECT *, a column missing from the books table throws here before any row is
              // read.
              final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
              final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
              final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
              final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
              final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
              final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
              final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
              final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
              final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
              final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
              final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
              final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
              final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
              final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
              final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
              final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
              final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
              final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
              final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
              final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
              final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
              final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
              final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
              final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
              final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
              final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
              final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
              final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
              final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
              final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
              final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
              final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
              final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
              final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
              final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
              final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
              final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
              final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
              final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
              // One map per relation, keyed by book id, so each relation is loaded once for all
              // returned books rather than once per book.
              final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>((byte) 0);
              final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>((byte) 0);
              final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesRef = new LongSparseArray<List<SeriesBookCrossRefEntity>>((byte) 0);
              final LongSparseArray<List<BookAuthorEntity>> _collectionAuthors = new LongSparseArray<List<BookAuthorEntity>>((byte) 0);
              final LongSparseArray<BookPositionEntity> _collectionPosition = new LongSparseArray<BookPositionEntity>((byte) 0);
              // The first pass only collects book ids. Each list relation gets an empty list up
              // front, so a book with no shelves, series or authors still maps to an empty list,
              // not a missing key. A repeated id keeps the one list it already has.
              while (_stmt.step()) {
                  final long _tmpKey = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionBookshelves.containsKey(_tmpKey)) {
                      final List<BookshelfEntity> _item_2 = new ArrayList<BookshelfEntity>();
                      _collectionBookshelves.put(_tmpKey, _item_2);
                  }
                  final long _tmpKey_1 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionSeries.containsKey(_tmpKey_1)) {
                      final List<SeriesEntity> _item_3 = new ArrayList<SeriesEntity>();
                      _collectionSeries.put(_tmpKey_1, _item_3);
                  }
                  final long _tmpKey_2 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionSeriesRef.containsKey(_tmpKey_2)) {
                      final List<SeriesBookCrossRefEntity> _item_4 = new ArrayList<SeriesBookCrossRefEntity>();
                      _collectionSeriesRef.put(_tmpKey_2, _item_4);
                  }
                  final long _tmpKey_3 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionAuthors.containsKey(_tmpKey_3)) {
                      final List<BookAuthorEntity> _item_5 = new ArrayList<BookAuthorEntity>();
                      _collectionAuthors.put(_tmpKey_3, _item_5);
                  }
                  final long _tmpKey_4 = _stmt.getLong(_cursorIndexOfBookId);
                  // A book has at most one position. A null placeholder registers the id so the
                  // position load includes it, and it stays null if no position row exists.
                  _collectionPosition.put(_tmpKey_4, null);
              }
              // The statement is rewound so the second pass steps the same rows again. The
              // relations are loaded between the two passes because they need every book id first,
              // and the second pass reads the filled maps.
              _stmt.reset();
              // Each call receives the maps keyed in the first pass and uses the same connection.
              __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(connection, _collectionBookshelves);
              __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(connection, _collectionSeries);
              __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(connection, _collectionSeriesRef);
              __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(connection, _collectionAuthors);
              __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(connection, _collectionPosition);
              // The result list is built only in the second pass, after all relation maps are
              // populated.
              final List<BookWithData> _result = new ArrayList<BookWithData>();
              while (_stmt.step()) {
                final BookEntity _item_6;
                final long _tmpBookId;
                _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
                final long _tmpUserId;
                _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
                final Long _tmpExternalId;
                if (_stmt.isNull(_cursorIndexOfExternalId)) {
                  _tmpExternalId = null;
                } else {
                  _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
                }
                final Long _tmpNumber;
                if (_stmt.isNull(_cursorIndexOfNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
                }
                final Long _tmpDownloadId;
                if (_stmt.isNull(_cursorIndexOfDownloadId)) {
                  _tmpDownloadId = null;
                } else {
                  _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
                }
                final String _tmpUploadId;
                if (_stmt.isNull(_cursorIndexOfUploadId)) {
                  _tmpUploadId = null;
                } else {
                  _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
                }
                final String _tmpUploadKey;
                if (_stmt.isNull(_cursorIndexOfUploadKey)) {
                  _tmpUploadKey = null;
                } else {
                  _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
                }
                final String _tmpPath;
                if (_stmt.isNull(_cursorIndexOfPath)) {
                  _tmpPath = null;
                } else {
                  _tmpPath = _stmt.getText(_cursorIndexOfPath);
                }
                final BookType _tmpBookType;
                final String _tmp;
                if (_stmt.isNull(_cursorIndexOfBookType)) {
                  _tmp = null;
                } else {
                  _tmp = _stmt.getText(_cursorIndexOfBookType);
                }
                // A null bookType stays null and skips the converter. The converters below are
                // called with null directly, so they must accept it.
                if (_tmp == null) {
                  _tmpBookType = null;
                } else {
                  _tmpBookType = __bookTypeConverter.toBookType(_tmp);
                }
                final BookContentType _tmpContentType;
                final String _tmp_1;
                if (_stmt.isNull(_cursorIndexOfContentType)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
                }
                // The converter receives null when the column is NULL, so it decides what an
                // absent content type becomes.
                _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                final List<BookAuthor> _tmpAuthors;
                final String _tmp_2;
                if (_stmt.isNull(_cursorIndexOfAuthors)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
                }
                _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                final String _tmpTitle;
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                }
                final String _tmpSummary;
                if (_stmt.isNull(_cursorIndexOfSummary)) {
                  _tmpSummary = null;
                } else {
                  _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                }
                final String _tmpLanguage;
                if (_stmt.isNull(_cursorIndexOfLanguage)) {
                  _tmpLanguage = null;
                } else {
                  _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
                }
                final String _tmpCoverUrl;
                if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                  _tmpCoverUrl = null;
                } else {
                  _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
                }
                final BookPermissions _tmpPermissions;
                final String _tmp_3;
                if (_stmt.isNull(_cursorIndexOfPermissions)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
                }
                _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                final List<String> _tmpTags;
                final String _tmp_4;
                if (_stmt.isNull(_cursorIndexOfTags)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _stmt.getText(_cursorIndexOfTags);
                }
                _tmpTags = __stringListConverter.toStringList(_tmp_4);
                final List<BookCategory> _tmpCategories;
                final String _tmp_5;
                if (_stmt.isNull(_cursorIndexOfCategories)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
                }
                _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                final int _tmpContentUnitsCount;
                // The column is read with no null check and narrowed to int. A value of 2147483648
                // wraps to -2147483648.
                _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
                final BookStatus _tmpBookStatus;
                final String _tmp_6;
                // This read has no null check, so bookStatus rows are expected to always hold a
                // value the converter accepts.
                _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
                _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                final Long _tmpLastSyncAt;
                if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                  _tmpLastSyncAt = null;
                } else {
                  _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                }
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                  _tmpAddedAt = null;
                } else {
                  _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final Long _tmpExpiresAt;
                if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                  _tmpExpiresAt = null;
                } else {
                  _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
                }
                final Long _tmpUpdatedAt;
                if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
                }
                final Integer _tmpProgress;
                if (_stmt.isNull(_cursorIndexOfProgress)) {
                  _tmpProgress = null;
                } else {
                  // The value is narrowed to int the same way as contentUnitsCount, so values
                  // outside the int range wrap.
                  _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
                }
                final String _tmpUploadStatusCode;
                if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
                  _tmpUploadStatusCode = null;
                } else {
                  _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
                }
                final String _tmpUploadStatusMessage;
                if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
                  _tmpUploadStatusMessage = null;
                } else {
                  _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
                }
                final Integer _tmpMigratedDrmFlag;
                if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
                  _tmpMigratedDrmFlag = null;
                } else {
                  _tmpMigratedDrmFlag = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
                }
                // The flag is stored as an integer. Any nonzero value, such as 2, reads as true, 0
                // reads as false, and NULL stays null, so there are three states.
                final Boolean _tmp_7;
                if (_tmpMigratedDrmFlag != null) {
                  _tmp_7 = _tmpMigratedDrmFlag != 0;
                } else {
                  _tmp_7 = null;
                }
                final Long _tmpLastReadAt;
                if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
                  _tmpLastReadAt = null;
                } else {
                  _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
                }
                final Long _tmpSize;
                if (_stmt.isNull(_cursorIndexOfSize)) {
                  _tmpSize = null;
                } else {
                  _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                }
                final String _tmpCoverFilePath;
                if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
                  _tmpCoverFilePath = null;
                } else {
                  _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
                }
                final String _tmpDigest;
                if (_stmt.isNull(_cursorIndexOfDigest)) {
                  _tmpDigest = null;
                } else {
                  _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
                }
                final List<BookListType> _tmpListTypes;
                final String _tmp_8;
                if (_stmt.isNull(_cursorIndexOfListTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
                }
                _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                final BookEnhancementType _tmpEnhancementType;
                final String _tmp_9;
                if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
                }
                _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                final BookSource _tmpSource;
                final String _tmp_10;
                if (_stmt.isNull(_cursorIndexOfSource)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _stmt.getText(_cursorIndexOfSource);
                }
                _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                final SyncStatus _tmpSyncStatus;
                final String _tmp_11;
                // Like bookStatus, syncStatus is read without a null check and goes straight to
                // the converter.
                _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                final String _tmpPublishedTime;
                if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
                  _tmpPublishedTime = null;
                } else {
                  _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
                }
                final String _tmpPublisherName;
                if (_stmt.isNull(_cursorIndexOfPublisherName)) {
                  _tmpPublisherName = null;
                } else {
                  _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
                }
                final String _tmpUrl;
                if (_stmt.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
                }
                // Arguments are positional and must follow the BookEntity constructor order
                // exactly. Swapping two same-typed fields, such as the Long timestamps, still
                // compiles.
                _item_6 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmp_7,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                final List<BookshelfEntity> _tmpBookshelvesCollection;
                final long _tmpKey_5;
                _tmpKey_5 = _stmt.getLong(_cursorIndexOfBookId);
                final List<BookshelfEntity> _tmp_12 = _collectionBookshelves.get(_tmpKey_5);
                if (_tmp_12 == null) {
                  // This should not fire, because the first pass added a key for every row this
                  // pass sees. It throws only if the two passes read different rows.
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpBookshelvesCollection = _tmp_12;
                final List<SeriesEntity> _tmpSeriesCollection;
                final long _tmpKey_6;
                _tmpKey_6 = _stmt.getLong(_cursorIndexOfBookId);
                final List<SeriesEntity> _tmp_13 = _collectionSeries.get(_tmpKey_6);
                if (_tmp_13 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpSeriesCollection = _tmp_13;
                final List<SeriesBookCrossRefEntity> _tmpSeriesRefCollection;
                final long _tmpKey_7;
                _tmpKey_7 = _stmt.getLong(_cursorIndexOfBookId);
                final List<SeriesBookCrossRefEntity> _tmp_14 = _collectionSeriesRef.get(_tmpKey_7);
                if (_tmp_14 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpSeriesRefCollection = _tmp_14;
                final List<BookAuthorEntity> _tmpAuthorsCollection;
                final long _tmpKey_8;
                _tmpKey_8 = _stmt.getLong(_cursorIndexOfBookId);
                final List<BookAuthorEntity> _tmp_15 = _collectionAuthors.get(_tmpKey_8);
                if (_tmp_15 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpAuthorsCollection = _tmp_15;
                final BookPositionEntity _tmpPositionCollection;
                final long _tmpKey_9;
                _tmpKey_9 = _stmt.getLong(_cursorIndexOfBookId);
                // Unlike the list relations, a missing position is allowed and passes through as
                // null.
                _tmpPositionCollection = _collectionPosition.get(_tmpKey_9);
                // The SQL has no ORDER BY, so the list order is whatever order SQLite returns the
                // rows in, not the order of ids.
                _result.add(new BookWithData(_item_6, _tmpBookshelvesCollection, _tmpSeriesCollection, _tmpSeriesRefCollection, _tmpAuthorsCollection, _tmpPositionCollection));
              }
              return _result;
            } finally {
              // The statement is closed even when a converter or the null check throws partway
              // through a pass.
              _stmt.close();
            }
    });
  }

  // Returns every book of the given user whose bookStatus matches status, in whatever order the
  // database yields them, since the query has no ORDER BY.
  @Override
  public final Object getBooksByStatus(final long userId, final BookStatus status,
      final Continuation<? super List<BookEntity>> $completion) {
    final String _sql = "SELECT * FROM books WHERE userId = ? AND bookStatus = ?";
    // The list returned from the lambda is what this method yields. The statement is opened and
    // closed entirely within the lambda.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholder indices start at 1 and follow the order of ? in _sql: userId first, status
        // second.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The status is bound in its converted form, so fromBookStatus must stay the exact inverse
        // of the toBookStatus used when reading rows. Otherwise the filter matches nothing, or
        // rows come back with a different status.
        _stmt.bindText(_argIndex, __bookStatusConverter.fromBookStatus(status));
        // Column positions are looked up by name once, before the loop. SELECT * then does not
        // depend on the table's column order, and every row reuses these indices.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // An empty result yields an empty list, never null.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // Map each result row to a BookEntity
        while (_stmt.step()) {
          final BookEntity _item;
          final long _tmpBookId;
          // bookId and userId go into primitive longs with no NULL check, so both columns are
          // treated as always present.
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // Each nullable column is tested for NULL before its value is read. A missing value
          // therefore reaches the entity as null, not as a default number or string.
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBookType);
          }
          // bookType is converted only when a value is present. A NULL column leaves the field
          // null without calling the converter.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
          }
          // Unlike bookType, this value goes to the converter even when the column is NULL, so
          // toBookContentType must accept null. The same holds for authors, permissions, tags,
          // categories, list types, enhancement type and source below.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This column is read with no NULL check, so it is treated as non-null. The cast narrows
          // the long to int, so a value above 2147483647 wraps to a negative number.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read with no NULL check, so the column is treated as non-null. Every row
          // returned here already holds the bound status.
          _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // The cast narrows the value to int, as with contentUnitsCount, but here NULL stays
            // null.
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          // The flag is stored as an integer. NULL maps to null, 0 to false and any other value to
          // true, so a stored 2 reads as true.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : (_tmp_7 != 0);
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus is read with no NULL check, so the column is treated as non-null before
          // conversion.
          _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor's parameter order
          // exactly. Several neighbouring arguments share a type (Long, String), so a swap still
          // compiles but silently puts a value in the wrong field.
          _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a read or a converter
        // throws partway through the rows. On the normal path the list is complete before the
        // return.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns every book of one user whose stored sync status matches syncStatus. When nothing
   * matches, the result is an empty list, never null.
   */
  @Override
  public final Object getBooksByStatus(final long userId, final SyncStatus syncStatus,
      final Continuation<? super List<BookEntity>> $completion) {
    // The placeholders are bound by position: 1 is userId and 2 is the converted syncStatus.
    // Adding or reordering conditions means renumbering the bind calls below.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND syncStatus = ?";
    // Runs the query on the database and maps every row to a BookEntity
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The status is bound in its converted form rather than as the object, so the comparison
        // is against the same value the converter writes when a row is stored.
        _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(syncStatus));
        // Column positions are looked up by name once, before the row loop. This means the column
        // order of SELECT * does not matter. A renamed entity column must be renamed in these
        // strings too.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // Stays empty when no row matches, so callers get an empty list rather than null.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        while (_stmt.step()) {
          final BookEntity _item;
          final long _tmpBookId;
          // bookId and userId are read with no null check into primitive longs. These columns are
          // expected never to hold null.
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // Each nullable column is checked before reading. A null there becomes a null field
          // instead of whatever default the plain read would produce.
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBookType);
          }
          // bookType is the only converted column whose null is handled here. A null bookType
          // string gives a null BookType without calling the converter.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
          }
          // Unlike bookType, this converter is called even when the column was null, so it must
          // accept a null argument. The same holds for authors, permissions, tags, categories,
          // listTypes, enhancementType and source below.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // Read with no null check and narrowed from long to int. A stored value outside the int
          // range would wrap: for example, 2147483648 becomes -2147483648.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read with no null check and passed straight to the converter. The
          // converter receives whatever the read returns for this column.
          _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Progress is narrowed from long to int the same way as contentUnitsCount, but a null
            // column stays null.
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            // The flag is stored as an integer. It goes through a nullable Integer first so that a
            // null column can stay distinct from false.
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          if (_tmp_7 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any nonzero value counts as true: 1 and 2 both give true, and only 0 gives false.
            _tmpMigratedDrmFlag = _tmp_7 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // Like bookStatus, syncStatus is read with no null check before conversion. It is the
          // same column the query filters on, so its stored value matched the bound argument.
          _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // Arguments are positional and must follow BookEntity's constructor parameter order
          // exactly. Swapping two fields of the same type, such as title and summary or addedAt
          // and expiresAt, would compile but store values in the wrong fields.
          _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even when a read or a converter throws partway through a row, so the statement is
        // released on every path.
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns the user's books whose bookStatus is any of the given statuses. An empty array leaves
   * the IN list empty and binds nothing after userId.
   */
  @java.lang.Override
  public final Object getBooksByStatuses(final long userId, final BookStatus[] statuses,
      final Continuation<? super List<BookEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
    final int _inputSize = statuses.length;
    // One "?" placeholder per requested status
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The SQL text is fixed before the callback runs, so the callback captures a finished string.
    final String _sql = _stringBuilder.toString();
    // The query runs inside this callback, and the list it returns becomes the method's result.
    // $completion is passed straight through.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameter indices start at 1. userId takes the first slot because its placeholder comes
        // before the IN list in the SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // Statuses are bound in array order and turned into text by the same converter used to
        // read bookStatus back. The stored form and the bound form therefore match.
        for (BookStatus _item : statuses) {
          final String _tmp = __bookStatusConverter.fromBookStatus(_item);
          _stmt.bindText(_argIndex, _tmp);
          _argIndex++;
        }
        // Column positions are looked up by name once per query, not per row. Because the query
        // selects every column, this does not depend on the table's column order.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // Builds one BookEntity per row while step() returns true.
        while (_stmt.step()) {
          final BookEntity _item_1;
          final long _tmpBookId;
          // bookId and userId are read with no null check, so these columns are expected to be
          // non-null.
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // Each nullable column is checked with isNull before it is read. When that
          // returns true the field is set to null, so a missing value stays distinct from any
          // number read through getLong.
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfBookType);
          }
          // bookType is the only converted column whose converter is skipped when the raw value is
          // null. It stays null without calling toBookType.
          if (_tmp_1 == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp_1);
          }
          final BookContentType _tmpContentType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContentType);
          }
          // The raw value goes to the converter even when it is null. This converter, and the ones
          // for authors, permissions, tags, categories, listTypes, enhancementType and source,
          // must accept a null argument.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
          final List<String> _tmpTags;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_5);
          final List<BookCategory> _tmpCategories;
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
          final int _tmpContentUnitsCount;
          // Read without a null check and narrowed from long to int, which keeps only the low 32
          // bits. A stored 4294967297 would come back as 1.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_7;
          // bookStatus is read with no null check, so this column is expected to hold a value for
          // every row. The same holds for syncStatus.
          _tmp_7 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // progress is narrowed from long to int in the same way, but a NULL here stays null.
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_8;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_8 = null;
          } else {
            // The flag is stored as an integer.
            _tmp_8 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          if (_tmp_8 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any non-zero value counts as true, so a stored 2 reads as true and a stored 0 as
            // false. A NULL column stays null and does not become false.
            _tmpMigratedDrmFlag = _tmp_8 != 0;
          }
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
          final BookSource _tmpSource;
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_12;
          _tmp_12 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // The arguments must follow BookEntity's constructor parameter order exactly. Adding a
          // column means adding a name lookup, a read and an argument in the matching position.
          _item_1 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item_1);
        }
        // With no matching rows the list is empty, never null.
        return _result;
      } finally {
        // The statement is closed even when binding, a converter or the constructor throws. In
        // that case the partly filled list is dropped as the exception propagates.
        _stmt.close();
      }
    }, $completion);
  }


  @Override
  public LiveData<List<BookEntity>> getBooksByStatusesObservable(final long userId,
      final BookStatus[] bookStatuses) {
    // The SQL is built on each call because the IN list needs one placeholder per status. For
    // example, three statuses give "SELECT * FROM books WHERE userId = ? AND bookStatus IN (?,?,?)
    // ".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
    // one placeholder per requested status
    StringUtil.appendPlaceholders(_stringBuilder, bookStatuses.length);
    final String _sql = _stringBuilder.append(") ").toString();
    // The result is re-queried whenever the "books" table is invalidated. If this query ever joins
    // another table, that table must be added to this array, or changes to it will not refresh
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind indexes start at 1 and follow the placeholder order in the SQL. userId takes index
        // 1, so the statuses start at 2. For example, two statuses bind at indexes 2 and 3.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (BookStatus _item : bookStatuses) {
          // Statuses are compared as the converter's text form. That form must match what was
          // stored, which is why the same converter decodes the column further down.
          final String _tmp = __bookStatusConverter.fromBookStatus(_item);
          _stmt.bindText(_argIndex, _tmp);
          _argIndex++;
        }
        // Column indexes are looked up by name once, before the row loop. This makes the positions
        // produced by SELECT * irrelevant, and each row only does indexed reads.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // If no rows match, the caller gets an empty list, never null.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // Each step() moves to the next row and returns false once the rows run out.
        while (_stmt.step()) {
          final BookEntity _item_1;
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          // For bookType, NULL is handled here and the converter is skipped, so it only ever sees
          // non-null text. The other converters below are handed null directly and must accept it.
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfBookType);
          }
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
          }
          final BookContentType _tmpContentType;
          // The converter receives null when the column is NULL, so it decides what a missing
          // content type becomes.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
          }
          final List<BookAuthor> _tmpAuthors;
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
          }
          final BookPermissions _tmpPermissions;
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
          }
          final List<BookCategory> _tmpCategories;
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This is read with no null check, so the column is treated as always holding a value.
          // The (int) cast keeps only the low 32 bits of the stored long.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
          final String _tmp_6;
          // Like contentUnitsCount, bookStatus has no null check and goes straight to the
          // converter.
          _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
          final BookStatus _tmpBookStatus;
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // progress keeps NULL as null. Otherwise the stored long is narrowed to int, the same
            // way as contentUnitsCount.
            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          // The flag is stored as an integer and read back as a three-state Boolean.
          if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          // NULL stays null, 0 becomes false, and any other value becomes true. For example, both
          // 1 and 2 read as true.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
          }
          final List<BookListType> _tmpListTypes;
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
          }
          final BookEnhancementType _tmpEnhancementType;
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_cursorIndexOfSource);
          }
          final BookSource _tmpSource;
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final String _tmp_11;
          // syncStatus has no null check either and goes straight to the converter.
          _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
          final SyncStatus _tmpSyncStatus;
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // Arguments are passed by position and must follow BookEntity's constructor order.
          // Several neighbours share a type, such as the Long timestamps lastSyncAt, addedAt,
          // expiresAt and updatedAt. Swapping two of them still compiles and silently puts values
          // in the wrong fields.
          _item_1 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

    @Override
    public final Flow<List<BookEntity>> observeBooksByStatuses(long userId, BookStatus[] statuses) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
        final int inputSize = statuses.length;
        // Writes one bound placeholder per status. For example, three statuses give the clause
        // "bookStatus IN (?,?,?)", bound at indexes 2 to 4.
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(") ORDER BY addedAt DESC");
        final String sqlQuery = builder.toString();
        // The query text is built once, outside the lambda. Each run of the lambda only prepares
        // the statement and binds values.
        return FlowUtil.createFlow(__db, false, new String[] {"books"}, connection -> {
            final SQLiteStatement cursor = connection.prepare(sqlQuery);
            try {
                // Placeholder 1 is the user id; the statuses follow from 2 on.
                cursor.bindLong(1, userId);
                int statusArgIndex = 2;
                for (final BookStatus status : statuses) {
                    // Statuses are bound in the same string form the status converter reads back,
                    // so the IN test compares stored strings with converted strings.
                    final String statusString = __bookStatusConverter.fromBookStatus(status);
                    cursor.bindText(statusArgIndex, statusString);
                    statusArgIndex++;
                }
                // Column indexes are looked up by name once per run, not per row. This keeps the
                // row mapping independent of the column order that SELECT * returns.
                final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bookId");
                final int columnIndexOrThrow_1 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "userId");
                final int columnIndexOrThrow_2 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "externalId");
                final int columnIndexOrThrow_3 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "number");
                final int columnIndexOrThrow_4 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "downloadId");
                final int columnIndexOrThrow_5 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadId");
                final int columnIndexOrThrow_6 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadKey");
                final int columnIndexOrThrow_7 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "path");
                final int columnIndexOrThrow_8 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bookType");
                final int columnIndexOrThrow_9 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "contentType");
                final int columnIndexOrThrow_10 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "authors");
                final int columnIndexOrThrow_11 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                final int columnIndexOrThrow_12 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "summary");
                final int columnIndexOrThrow_13 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "language");
                final int columnIndexOrThrow_14 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverUrl");
                final int columnIndexOrThrow_15 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "permissions");
                final int columnIndexOrThrow_16 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "tags");
                final int columnIndexOrThrow_17 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "categories");
                final int columnIndexOrThrow_18 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "contentUnitsCount");
                final int columnIndexOrThrow_19 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "bookStatus");
                final int columnIndexOrThrow_20 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lastSyncAt");
                final int columnIndexOrThrow_21 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "addedAt");
                final int columnIndexOrThrow_22 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "expiresAt");
                final int columnIndexOrThrow_23 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                final int columnIndexOrThrow_24 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "progress");
                final int columnIndexOrThrow_25 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadStatusCode");
                final int columnIndexOrThrow_26 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "uploadStatusMessage");
                final int columnIndexOrThrow_27 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "migratedDrmFlag");
                final int columnIndexOrThrow_28 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "lastReadAt");
                final int columnIndexOrThrow_29 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "size");
                final int columnIndexOrThrow_30 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverFilePath");
                final int columnIndexOrThrow_31 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "digest");
                final int columnIndexOrThrow_32 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "listTypes");
                final int columnIndexOrThrow_33 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "enhancementType");
                final int columnIndexOrThrow_34 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "source");
                final int columnIndexOrThrow_35 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                final int columnIndexOrThrow_36 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "publishedTime");
                final int columnIndexOrThrow_37 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "publisherName");
                final int columnIndexOrThrow_38 = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "url");
                final List<BookEntity> items = new ArrayList<BookEntity>();
                // When there are no matching rows, the loop never runs and an empty list is
                // returned, never null.
                while (cursor.step()) {
                    // bookId and userId are read without a null check, so these columns are
                    // expected never to be NULL.
                    final long bookId = cursor.getLong(columnIndexOrThrow);
                    final long userId_1 = cursor.getLong(columnIndexOrThrow_1);
                    final Long externalId = cursor.isNull(columnIndexOrThrow_2) ? null : cursor.getLong(columnIndexOrThrow_2);
                    final Long number = cursor.isNull(columnIndexOrThrow_3) ? null : cursor.getLong(columnIndexOrThrow_3);
                    final Long downloadId = cursor.isNull(columnIndexOrThrow_4) ? null : cursor.getLong(columnIndexOrThrow_4);
                    final String uploadId = cursor.isNull(columnIndexOrThrow_5) ? null : cursor.getText(columnIndexOrThrow_5);
                    final String uploadKey = cursor.isNull(columnIndexOrThrow_6) ? null : cursor.getText(columnIndexOrThrow_6);
                    final String path = cursor.isNull(columnIndexOrThrow_7) ? null : cursor.getText(columnIndexOrThrow_7);
                    final String bookTypeString = cursor.isNull(columnIndexOrThrow_8) ? null : cursor.getText(columnIndexOrThrow_8);
                    // Only the book type is null-checked before conversion. The other converters
                    // below receive null directly and must handle it themselves.
                    final BookType bookType = bookTypeString == null ? null : __bookTypeConverter.toBookType(bookTypeString);
                    final String contentTypeString = cursor.isNull(columnIndexOrThrow_9) ? null : cursor.getText(columnIndexOrThrow_9);
                    final BookContentType contentType = __bookContentTypeConverter.toBookContentType(contentTypeString);
                    final String authorsString = cursor.isNull(columnIndexOrThrow_10) ? null : cursor.getText(columnIndexOrThrow_10);
                    final List<BookAuthor> authors = __bookAuthorsListConverter.toBookAuthorsList(authorsString);
                    final String title = cursor.isNull(columnIndexOrThrow_11) ? null : cursor.getText(columnIndexOrThrow_11);
                    final String summary = cursor.isNull(columnIndexOrThrow_12) ? null : cursor.getText(columnIndexOrThrow_12);
                    final String language = cursor.isNull(columnIndexOrThrow_13) ? null : cursor.getText(columnIndexOrThrow_13);
                    final String coverUrl = cursor.isNull(columnIndexOrThrow_14) ? null : cursor.getText(columnIndexOrThrow_14);
                    final String permissionsString = cursor.isNull(columnIndexOrThrow_15) ? null : cursor.getText(columnIndexOrThrow_15);
                    final BookPermissions permissions = __bookPermissionsConverter.toBookPermissions(permissionsString);
                    final String tagsString = cursor.isNull(columnIndexOrThrow_16) ? null : cursor.getText(columnIndexOrThrow_16);
                    final List<String> tags = __stringListConverter.toStringList(tagsString);
                    final String categoriesString = cursor.isNull(columnIndexOrThrow_17) ? null : cursor.getText(columnIndexOrThrow_17);
                    final List<BookCategory> categories = __bookCategoriesListConverter.toBookCategoriesList(categoriesString);
                    // The stored long is narrowed to int, so values outside the int range wrap.
                    // For example, 4294967301 becomes 5.
                    final int contentUnitsCount = (int)cursor.getLong(columnIndexOrThrow_18);
                    final String bookStatusString;
                    // bookStatus has no null check, unlike most columns. The status converter gets
                    // whatever the cursor returns for this column.
                    bookStatusString = cursor.getText(columnIndexOrThrow_19);
                    final BookStatus bookStatus = __bookStatusConverter.toBookStatus(bookStatusString);
                    final Long lastSyncAt;
                    if (cursor.isNull(columnIndexOrThrow_20)) {
                        lastSyncAt = null;
                    } else {
                        lastSyncAt = cursor.getLong(columnIndexOrThrow_20);
                    }
                    final Long addedAt = cursor.isNull(columnIndexOrThrow_21) ? null : cursor.getLong(columnIndexOrThrow_21);
                    final Long expiresAt;
                    if (cursor.isNull(columnIndexOrThrow_22)) {
                        expiresAt = null;
                    } else {
                        expiresAt = cursor.getLong(columnIndexOrThrow_22);
                    }
                    final Long updatedAt;
                    if(cursor.isNull(columnIndexOrThrow_23)) {
                        updatedAt = null;
                    } else {
                        updatedAt = cursor.getLong(columnIndexOrThrow_23);
                    }
                    final Integer progress;
                    if (cursor.isNull(columnIndexOrThrow_24)) {
                        progress = null;
                    } else {
                        // Narrowed from long to int in the same way as contentUnitsCount. NULL
                        // stays null and does not become 0.
                        progress = (int)cursor.getLong(columnIndexOrThrow_24);
                    }
                    final String uploadStatusCode = cursor.isNull(columnIndexOrThrow_25) ? null : cursor.getText(columnIndexOrThrow_25);
                    final String uploadStatusMessage = cursor.isNull(columnIndexOrThrow_26) ? null : cursor.getText(columnIndexOrThrow_26);
                    // The flag is stored as an integer. It is narrowed to int before the zero
                    // test, so 4294967296 narrows to 0.
                    final Integer migratedDrmFlagString = cursor.isNull(columnIndexOrThrow_27) ? null : (int)cursor.getLong(columnIndexOrThrow_27);
                    // This gives three states: NULL stays null, 0 becomes false, and any other
                    // value becomes true (for example, 2 becomes true).
                    final Boolean migratedDrmFlag = migratedDrmFlagString != null ? migratedDrmFlagString != 0 : null;
                    final Long lastReadAt = cursor.isNull(columnIndexOrThrow_28) ? null : cursor.getLong(columnIndexOrThrow_28);
                    // Read from the "size" column and passed to the entity as fileSize.
                    final Long fileSize =cursor.isNull(columnIndexOrThrow_29) ? null : cursor.getLong(columnIndexOrThrow_29);
                    final String coverFilePath = cursor.isNull(columnIndexOrThrow_30) ? null : cursor.getText(columnIndexOrThrow_30);
                    final String digest =cursor.isNull(columnIndexOrThrow_31) ? null : cursor.getText(columnIndexOrThrow_31);
                    final String bookListTypesString = cursor.isNull(columnIndexOrThrow_32) ? null : cursor.getText(columnIndexOrThrow_32);
                    final List<BookListType> bookListTypes = __bookListTypesListConverter.toBookListTypesList(bookListTypesString);
                    final String enhancementTypeString = cursor.isNull(columnIndexOrThrow_33) ? null : cursor.getText(columnIndexOrThrow_33);
                    final BookEnhancementType enhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(enhancementTypeString);
                    final String bookSourceString = cursor.isNull(columnIndexOrThrow_34) ? null : cursor.getText(columnIndexOrThrow_34);
                    final BookSource bookSource = __bookSourceConverter.toBookSource(bookSourceString);
                    // syncStatus is read without a null check, like bookStatus. The sync status
                    // converter receives the raw cursor value.
                    final String syncStatusString = cursor.getText(columnIndexOrThrow_35);
                    final SyncStatus syncStatus = __syncStatusConverter.toSyncStatus(syncStatusString);
                    final String publishedTime= cursor.isNull(columnIndexOrThrow_36) ? null : cursor.getText(columnIndexOrThrow_36);
                    final String publisherName = cursor.isNull(columnIndexOrThrow_37) ? null : cursor.getText(columnIndexOrThrow_37);
                    final String url = cursor.isNull(columnIndexOrThrow_38) ? null : cursor.getText(columnIndexOrThrow_38);
                    // The arguments are positional and must follow BookEntity's constructor order
                    // exactly. Adjacent values of the same type, such as the five Long timestamps,
                    // would compile silently if swapped.
                    final BookEntity item = new BookEntity(bookId, userId_1, externalId, number, downloadId, uploadId, uploadKey, path, bookType
                            , contentType, authors, title, summary, language, coverUrl, permissions, tags, categories, contentUnitsCount, bookStatus, lastSyncAt, addedAt, expiresAt, updatedAt, progress, uploadStatusCode, uploadStatusMessage, migratedDrmFlag, lastReadAt
                            , fileSize, coverFilePath, digest, bookListTypes, enhancementType, bookSource, syncStatus, publishedTime, publisherName, url);
                    items.add(item);
                }
                // A new list is built on every run. Earlier results handed to observers are never
                // modified.
                return items;
            } finally {
                // Closing in finally releases the statement even when a lookup or converter throws
                // partway through the rows.
                cursor.close();
            }
        });
    }

    /**
     * Emits every book of one user with one sync status. The list is rebuilt from scratch on each
     * emission, and no rows gives an empty list, never null.
     */
    @Override
    public final LiveData<List<BookEntity>> getBooksByStatusObservable(final long userId,
            final SyncStatus syncStatus) {
        // Observes the books table and re-runs the query when it changes.
        return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false,
                _connection -> {
                // userId binds to the first placeholder and syncStatus to the second; the argument
                // indexes below must keep this order.
                final String _sql = "SELECT * FROM books WHERE userId = ? AND syncStatus = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, userId);
                    _argIndex = 2;
                    // The status is bound in the same converted form that the converter reads back
                    // at the syncStatus column, so a stored row only matches if it was written
                    // through this converter.
                    _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(syncStatus));
                    // Column indexes are looked up by name once, before the loop, so the row reads
                    // do not depend on the order in which SELECT * returns the columns. A column
                    // renamed in the table must also be renamed here.
                    final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                    final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
                    final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                    final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
                    final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
                    final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
                    final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                    final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
                    final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
                    final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
                    final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                    final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
                    final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
                    final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
                    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
                    final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
                    final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
                    final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
                    final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
                    final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                    final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                    final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                    final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
                    final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
                    final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
                    final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
                    final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
                    final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
                    final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
                    final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
                    final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
                    final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                    final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                    final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
                    final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
                    final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                    // Starts empty, so a query that matches nothing returns an empty list rather
                    // than null.
                    final List<BookEntity> _result = new ArrayList<BookEntity>();
                    while (_stmt.step()) {
                        final BookEntity _item;
                        final long _tmpBookId;
                        // bookId and userId are read as primitives with no null check, so both
                        // columns are expected never to be NULL.
                        _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
                        final long _tmpUserId;
                        _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
                        // Nullable numeric columns are held as boxed Long so that a NULL column
                        // stays null instead of becoming 0.
                        final Long _tmpExternalId;
                        if (_stmt.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
                        }
                        final Long _tmpNumber;
                        if (_stmt.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null;
                        } else {
                            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
                        }
                        final Long _tmpDownloadId;
                        if (_stmt.isNull(_cursorIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
                        }
                        final String _tmpUploadId;
                        if (_stmt.isNull(_cursorIndexOfUploadId)) {
                            _tmpUploadId = null;
                        } else {
                            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
                        }
                        final String _tmpUploadKey;
                        if (_stmt.isNull(_cursorIndexOfUploadKey)) {
                            _tmpUploadKey = null;
                        } else {
                            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
                        }
                        final String _tmpPath;
                        if (_stmt.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _stmt.getText(_cursorIndexOfPath);
                        }
                        final BookType _tmpBookType;
                        final String _tmp;
                        if (_stmt.isNull(_cursorIndexOfBookType)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfBookType);
                        }
                        // Only bookType skips its converter when the column is null. The
                        // converters for contentType, authors, permissions, tags, categories,
                        // listTypes, enhancementType and source are called with null, so how they
                        // treat null decides those fields.
                        if (_tmp == null) {
                            _tmpBookType = null;
                        } else {
                            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
                        }
                        final String _tmp_1;
                        if (_stmt.isNull(_cursorIndexOfContentType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
                        }
                        final BookContentType _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                        final String _tmp_2;
                        if (_stmt.isNull(_cursorIndexOfAuthors)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
                        }
                        final List<BookAuthor> _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
                        final String _tmpTitle;
                        if (_stmt.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                        }
                        final String _tmpSummary;
                        if (_stmt.isNull(_cursorIndexOfSummary)) {
                            _tmpSummary = null;
                        } else {
                            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                        }
                        final String _tmpLanguage;
                        if (_stmt.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
                        }
                        final String _tmpCoverUrl;
                        if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
                        }
                        final BookPermissions _tmpPermissions;
                        final String _tmp_3;
                        if (_stmt.isNull(_cursorIndexOfPermissions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
                        }
                        _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                        final List<String> _tmpTags;
                        final String _tmp_4;
                        if (_stmt.isNull(_cursorIndexOfTags)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _stmt.getText(_cursorIndexOfTags);
                        }
                        _tmpTags = __stringListConverter.toStringList(_tmp_4);
                        final List<BookCategory> _tmpCategories;
                        final String _tmp_5;
                        if (_stmt.isNull(_cursorIndexOfCategories)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
                        }
                        _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                        final int _tmpContentUnitsCount;
                        // The stored long is narrowed to int with no range check. A value above
                        // Integer.MAX_VALUE wraps: 2147483648 is read as -2147483648. There is no
                        // null check either, so the column is expected to be non-null.
                        _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
                        final BookStatus _tmpBookStatus;
                        final String _tmp_6;
                        // bookStatus is read without a null check, unlike most columns. The column
                        // is expected to be non-null, and toBookStatus always receives the stored
                        // text.
                        _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
                        _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
                        final Long _tmpLastSyncAt;
                        if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                            _tmpLastSyncAt = null;
                        } else {
                            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                        }
                        final Long _tmpAddedAt;
                        if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                            _tmpAddedAt = null;
                        } else {
                            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                        }
                        final Long _tmpExpiresAt;
                        if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                            _tmpExpiresAt = null;
                        } else {
                            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
                        }
                        final Long _tmpUpdatedAt;
                        if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Integer _tmpProgress;
                        if (_stmt.isNull(_cursorIndexOfProgress)) {
                            _tmpProgress = null;
                        } else {
                            // Narrowed from long to int like contentUnitsCount, but a NULL column
                            // stays a null Integer.
                            _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
                        }
                        final String _tmpUploadStatusCode;
                        if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
                            _tmpUploadStatusCode = null;
                        } else {
                            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
                        }
                        final String _tmpUploadStatusMessage;
                        if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
                            _tmpUploadStatusMessage = null;
                        } else {
                            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
                        }
                        // Three states: a NULL column gives null, 0 gives false, and any other
                        // stored integer gives true. For example, 1 and 2 both read as true.
                        final Boolean _tmpMigratedDrmFlag;
                        final Integer _tmp_7;
                        if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
                        }
                        if (_tmp_7 == null) {
                            _tmpMigratedDrmFlag = null;
                        } else {
                            _tmpMigratedDrmFlag = _tmp_7 != 0;
                        }
                        final Long _tmpLastReadAt;
                        if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
                            _tmpLastReadAt = null;
                        } else {
                            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
                        }
                        final Long _tmpSize;
                        if (_stmt.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                        }
                        final String _tmpCoverFilePath;
                        if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
                            _tmpCoverFilePath = null;
                        } else {
                            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
                        }
                        final String _tmpDigest;
                        if (_stmt.isNull(_cursorIndexOfDigest)) {
                            _tmpDigest = null;
                        } else {
                            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
                        }
                        final List<BookListType> _tmpListTypes;
                        final String _tmp_8;
                        if (_stmt.isNull(_cursorIndexOfListTypes)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
                        }
                        _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                        final BookEnhancementType _tmpEnhancementType;
                        final String _tmp_9;
                        if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
                        }
                        _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                        final BookSource _tmpSource;
                        final String _tmp_10;
                        if (_stmt.isNull(_cursorIndexOfSource)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_cursorIndexOfSource);
                        }
                        _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_11;
                        // syncStatus is read without a null check, the same as bookStatus, so this
                        // column is expected to be non-null.
                        _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
                        final String _tmpPublishedTime;
                        if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
                            _tmpPublishedTime = null;
                        } else {
                            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
                        }
                        final String _tmpPublisherName;
                        if (_stmt.isNull(_cursorIndexOfPublisherName)) {
                            _tmpPublisherName = null;
                        } else {
                            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
                        }
                        final String _tmpUrl;
                        if (_stmt.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
                        }
                        // The arguments go by position, and many neighbours share a type (Long,
                        // String), so a swap would still compile while filling the wrong fields.
                        // The order must follow the BookEntity constructor exactly.
                        _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the statement even when a read or a converter
                    // throws partway through a row.
                    _stmt.close();
                }
        });
    }

    /**
     * Counts the books on one bookshelf whose status is any of the given values. A null status
     * array fails at status.length before any query runs.
     */
    @Override
    public final Object getBooksByBookshelfCount(final long bookshelfId,
            final BookStatus[] status, final Continuation<? super Integer> c) {
        // The SQL is built before the database call, so the number of IN placeholders is fixed by
        // the length of the array at call time.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books INNER JOIN bookshelves_books ON books.bookId = bookshelves_books.bookId WHERE bookshelves_books.bookshelfId = ? AND books.bookStatus IN (");
        // One bind placeholder per requested status.
        StringUtil.appendPlaceholders(_stringBuilder, status.length);
        // The list of placeholders ends here, for example "IN (?,?,?)" for three statuses.
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is created and closed inside this block, so it never outlives the database
        // call.
        return DBUtil.performSuspending(__db, true, false, _connection -> {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // bookshelfId always takes placeholder 1, which comes before the IN list in
                    // the SQL text.
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, bookshelfId);
                    // Statuses bind from index 2 onward in array order. With three statuses they
                    // take indexes 2, 3 and 4, four bound values in all. A repeated status only
                    // repeats a value inside IN and does not change the count.
                    _argIndex = 2;
                    for (BookStatus _item : status) {
                        _stmt.bindText(_argIndex, __bookStatusConverter.fromBookStatus(_item));
                        _argIndex++;
                    }
                    final Integer _result;
                    // COUNT(*) yields a single row even when nothing matches. The fallback to 0
                    // only covers the case where no row comes back at all.
                    if (_stmt.step()) {
                        final Integer _tmp;
                        // The count is read from column 0 and narrowed from long to int.
                        _tmp = (int) (_stmt.getLong(0));
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
        }, c);
    }

    // Returns the books of one series whose status is in bookStatus, ordered by their position in
    // the series.
    @Override
    public final Object getBooksBySeries(final long seriesId, final BookStatus[] bookStatus,
            final Continuation<? super List<BookEntity>> $completion) {
        // The SQL is built per call because the IN list needs one placeholder for each requested
        // status.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM books INNER JOIN series_books ON books.bookId = series_books.bookId WHERE series_books.seriesId = ? AND books.bookStatus IN (");
        StringUtil.appendPlaceholders(_stringBuilder, bookStatus.length);
        // Rows come back in series position order, not in books table order.
        _stringBuilder.append(") ORDER BY series_books.indexx ASC;");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // seriesId takes index 1, and the statuses follow from index 2 in array order. The
                // placeholder count and the bind count both come from bookStatus.length, so they
                // always agree.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, seriesId);
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    // Each status is stored as the converter's string form, so the IN list
                    // compares converted strings, not enum values.
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindText(_argIndex, _tmp);
                    _argIndex++;
                }
                // Columns are found by name once per query and reused for every row. The join
                // repeats bookId from series_books, but the join condition makes both values
                // equal, so it does not matter which one is found.
                final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
                final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
                final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
                final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
                final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadId");
                final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
                final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
                final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookType");
                final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
                final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authors");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
                final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
                final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
                final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "permissions");
                final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
                final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
                final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
                final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
                final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
                final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
                final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
                final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
                final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
                final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
                final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
                final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
                final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
                final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digest");
                final int _cursorIndexOfListType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listTypes");
                final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
                final int _cursorIndexOfBookSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
                final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
                final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publisherName");
                final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                // The result list stays empty when no row matches, and the method never returns
                // null.
                final List<BookEntity> _result = new ArrayList<BookEntity>();
                while (_stmt.step()) {
                    final BookEntity _item;
                    final long _tmpBookId;
                    _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
                    final long _tmpUserId;
                    _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
                    final Long _tmpExternalId;
                    if (_stmt.isNull(_cursorIndexOfExternalId)) {
                        _tmpExternalId = null;
                    } else {
                        _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
                    }
                    final Long _tmpNumber;
                    if (_stmt.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
                    }
                    final Long _tmpDownloadId;
                    if (_stmt.isNull(_cursorIndexOfDownloadId)) {
                        _tmpDownloadId = null;
                    } else {
                        _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
                    }
                    final String _tmpUploadId;
                    if (_stmt.isNull(_cursorIndexOfUploadId)) {
                        _tmpUploadId = null;
                    } else {
                        _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
                    }
                    final String _tmpUploadKey;
                    if (_stmt.isNull(_cursorIndexOfUploadKey)) {
                        _tmpUploadKey = null;
                    } else {
                        _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
                    }
                    final String _tmpPath;
                    if (_stmt.isNull(_cursorIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_cursorIndexOfPath);
                    }
                    final BookType _tmpBookType;
                    final String _tmp_1;
                    if (_stmt.isNull(_cursorIndexOfBookType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfBookType);
                    }
                    // Here a null column stays null without calling the converter. The columns
                    // below pass null into their converters, so what a missing value becomes is up
                    // to each converter.
                    if (_tmp_1 == null) {
                        _tmpBookType = null;
                    } else {
                        _tmpBookType = __bookTypeConverter.toBookType(_tmp_1);
                    }
                    final BookContentType _tmpContentType;
                    final String _tmp_2;
                    if (_stmt.isNull(_cursorIndexOfContentType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_cursorIndexOfContentType);
                    }
                    // A null column value goes into the converter, which decides the resulting
                    // content type.
                    _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
                    final List<BookAuthor> _tmpAuthors;
                    final String _tmp_3;
                    if (_stmt.isNull(_cursorIndexOfAuthors)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmt.getText(_cursorIndexOfAuthors);
                    }
                    _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpSummary;
                    if (_stmt.isNull(_cursorIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
                    }
                    final String _tmpLanguage;
                    if (_stmt.isNull(_cursorIndexOfLanguage)) {
                        _tmpLanguage = null;
                    } else {
                        _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
                    }
                    final String _tmpCoverUrl;
                    if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
                    }
                    final BookPermissions _tmpPermissions;
                    final String _tmp_4;
                    if (_stmt.isNull(_cursorIndexOfPermissions)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _stmt.getText(_cursorIndexOfPermissions);
                    }
                    _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
                    final List<String> _tmpTags;
                    final String _tmp_5;
                    if (_stmt.isNull(_cursorIndexOfTags)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _stmt.getText(_cursorIndexOfTags);
                    }
                    _tmpTags = __stringListConverter.toStringList(_tmp_5);
                    final List<BookCategory> _tmpCategories;
                    final String _tmp_6;
                    if (_stmt.isNull(_cursorIndexOfCategories)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _stmt.getText(_cursorIndexOfCategories);
                    }
                    _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
                    final int _tmpContentUnitsCount;
                    // Narrowed from long to int. A stored value outside int range wraps instead of
                    // failing.
                    _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
                    final BookStatus _tmpBookStatus;
                    final String _tmp_7;
                    // There is no isNull check, unlike the optional columns, so this column is
                    // read as always present.
                    _tmp_7 = _stmt.getText(_cursorIndexOfBookStatus);
                    _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
                    final Long _tmpLastSyncAt;
                    if (_stmt.isNull(_cursorIndexOfLastSyncAt)) {
                        _tmpLastSyncAt = null;
                    } else {
                        _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
                    }
                    final Long _tmpAddedAt;
                    if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                        _tmpAddedAt = null;
                    } else {
                        _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                    }
                    final Long _tmpExpiresAt;
                    if (_stmt.isNull(_cursorIndexOfExpiresAt)) {
                        _tmpExpiresAt = null;
                    } else {
                        _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
                    }
                    final Long _tmpUpdatedAt;
                    if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
                    }
                    final Integer _tmpProgress;
                    if (_stmt.isNull(_cursorIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        // Narrowed to int; NULL stays null instead of becoming 0.
                        _tmpProgress = (int) (_stmt.getLong(_cursorIndexOfProgress));
                    }
                    final String _tmpUploadStatusCode;
                    if (_stmt.isNull(_cursorIndexOfUploadStatusCode)) {
                        _tmpUploadStatusCode = null;
                    } else {
                        _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
                    }
                    final String _tmpUploadStatusMessage;
                    if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
                        _tmpUploadStatusMessage = null;
                    } else {
                        _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
                    }
                    final Boolean _tmpMigratedDrmFlag;
                    final Integer _tmp_8;
                    if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
                    }
                    // The stored integer becomes a tri-state flag: NULL stays null, 0 is false,
                    // and any other value is true.
                    _tmpMigratedDrmFlag = _tmp_8 == null ? null : _tmp_8 != 0;
                    final Long _tmpLastReadAt;
                    if (_stmt.isNull(_cursorIndexOfLastReadAt)) {
                        _tmpLastReadAt = null;
                    } else {
                        _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
                    }
                    final Long _tmpSize;
                    if (_stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                    }
                    final String _tmpCoverFilePath;
                    if (_stmt.isNull(_cursorIndexOfCoverFilePath)) {
                        _tmpCoverFilePath = null;
                    } else {
                        _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
                    }
                    final String _tmpDigest;
                    if (_stmt.isNull(_cursorIndexOfDigest)) {
                        _tmpDigest = null;
                    } else {
                        _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
                    }
                    final List<BookListType> _tmpListType;
                    final String _tmp_9;
                    if (_stmt.isNull(_cursorIndexOfListType)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _stmt.getText(_cursorIndexOfListType);
                    }
                    _tmpListType = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
                    final BookEnhancementType _tmpEnhancementType;
                    final String _tmp_10;
                    if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _stmt.getText(_cursorIndexOfEnhancementType);
                    }
                    _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
                    final BookSource _tmpBookSource;
                    final String _tmp_11;
                    if (_stmt.isNull(_cursorIndexOfBookSource)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _stmt.getText(_cursorIndexOfBookSource);
                    }
                    _tmpBookSource = __bookSourceConverter.toBookSource(_tmp_11);
                    final SyncStatus _tmpSyncStatus;
                    final String _tmp_12;
                    // Read without an isNull check, like bookStatus.
                    _tmp_12 = _stmt.getText(_cursorIndexOfSyncStatus);
                    _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
                    final String _tmpPublishedTime;
                    if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
                        _tmpPublishedTime = null;
                    } else {
                        _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
                    }
                    final String _tmpPublisherName;
                    if (_stmt.isNull(_cursorIndexOfPublisherName)) {
                        _tmpPublisherName = null;
                    } else {
                        _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
                    }
                    final String _tmpUrl;
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
                    }
                    // The arguments follow the BookEntity constructor's parameter order. Adding or
                    // moving a column means updating both places together.
                    _item = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListType,_tmpEnhancementType,_tmpBookSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally, so the statement is released even if binding, a converter or
                // row reading throws.
                _stmt.close();
            }
        }, $completion);
    }

    // Counts the user's books whose status is in bookStatus and whose title, summary or authors
    // contain searchText.
    @Override
    public final Object getBooksCount(final long userId, final String searchText,
            final BookStatus[] bookStatus, final Continuation<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        // COUNT(*) returns exactly one row even when nothing matches, and that row holds 0.
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        // The array length is captured once, so every placeholder index after the IN list is
        // computed as an offset from it.
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Each term is wrapped in '%' on both sides, so searchText matches anywhere in the column.
        // A % or _ inside searchText still acts as a wildcard. An empty searchText matches every
        // non-null title, summary or authors value.
        _stringBuilder.append(" AND (title LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR summary LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        // The authors column holds whatever BookAuthorsListConverter stores, so the search matches
        // against that stored text.
        _stringBuilder.append(" OR authors LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                // Statuses bind from index 2 in array order. An empty array adds no placeholders,
                // so searchText then starts at index 2.
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindText(_argIndex, _tmp);
                    _argIndex++;
                }
                // Each LIKE clause has its own placeholder, so the same searchText is bound three
                // times, right after the status values. With three statuses, userId is 1, statuses
                // are 2 to 4, and searchText is 5, 6 and 7.
                _argIndex = 2 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                _argIndex = 3 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                _argIndex = 4 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                final Integer _result;
                // The fallback to 0 covers a statement that produces no row at all.
                if (_stmt.step()) {
                    final int _tmp_1;
                    // The count is narrowed from long to int.
                    _tmp_1 = (int) (_stmt.getLong(0));
                    _result = _tmp_1;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Like the search count, and additionally requires listTypes to contain the converted
    // bookListType.
    @Override
    public final Object getBooksCount(final long userId, final String searchText,
            final BookStatus[] bookStatus, final BookListType bookListType,
            final Continuation<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND (title LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR summary LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" OR authors LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        // listTypes is matched as a substring of its stored text, so a list type matches wherever
        // its converted string appears inside that text.
        _stringBuilder.append(") AND listTypes LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                // userId is 1, the statuses follow, then searchText three times, then the list
                // type.
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindText(_argIndex, _tmp);
                    _argIndex++;
                }
                _argIndex = 2 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                _argIndex = 3 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                _argIndex = 4 + _inputSize;
                _stmt.bindText(_argIndex, searchText);
                // The list type placeholder comes after the three search placeholders. With three
                // statuses it lands at 8.
                _argIndex = 5 + _inputSize;
                final String _tmp_1 = __bookListTypeConverter.fromBookListType(bookListType);
                // When the converter returns null, the pattern '%' || NULL || '%' is NULL in SQL,
                // so no row matches and the count is 0.
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmp_1);
                }
                final Integer _result;
                if (_stmt.step()) {
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(0));
                    _result = _tmp_2;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Counts the user's books with a status in bookStatus whose listTypes contain the converted
    // bookListType, without any text search.
    @Override
    public final Object getBooksCount(final long userId, final BookStatus[] bookStatus,
            final BookListType bookListType, final Continuation<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND bookStatus IN (");
        final int _inputSize = bookStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND listTypes LIKE ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || ");
        _stringBuilder.append("'%'");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // userId is 1, the statuses follow, and the list type is the final placeholder.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                for (BookStatus _item : bookStatus) {
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindText(_argIndex, _tmp);
                    _argIndex++;
                }
                // Here the list type placeholder follows the statuses directly. With two statuses
                // it lands at 4.
                _argIndex = 2 + _inputSize;
                final String _tmp_1 = __bookListTypeConverter.fromBookListType(bookListType);
                // A null from the converter makes the LIKE pattern NULL, so no row matches and the
                // count is 0.
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _tmp_1);
                }
                final Integer _result;
                if (_stmt.step()) {
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(0));
                    _result = _tmp_2;
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Counts the user's books whose bookStatus is any of the given statuses. The SQL text is built
     * per call because the number of placeholders depends on statuses.length.
     */
    @Override
    public final Object getBooksCount(final long userId, final BookStatus[] statuses,
            final Continuation<? super Integer> $completion) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT COUNT (*) FROM books WHERE userId = ? AND bookStatus IN (");
        final int _inputSize = statuses.length;
        // The IN list gets exactly one placeholder per status. The binding loop below must supply
        // exactly that many values. With three statuses, userId is bound at index 1 and the
        // statuses at indices 2, 3 and 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, true, false, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Statement arguments are 1-based. userId always takes index 1 because it is the
                // first placeholder in the SQL text.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                for (BookStatus _item : statuses) {
                    // Each status is bound as the string produced by fromBookStatus. That string
                    // must equal the form stored in the bookStatus column, which toBookStatus
                    // reads back.
                    final String _tmp = __bookStatusConverter.fromBookStatus(_item);
                    _stmt.bindText(_argIndex, _tmp);
                    _argIndex++;
                }
                final int _result;
                // COUNT(*) yields exactly one row even when nothing matches, so column 0 holds the
                // count. The 0 fallback is returned only when the first branch is not taken.
                if (_stmt.step()) {
                    // The count is read as a long and narrowed to int, so a count above
                    // Integer.MAX_VALUE would not survive the cast.
                    _result = (int) (_stmt.getLong(0));
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Loads every book of the user together with its bookshelves, series, series cross-refs,
     * author links and reading position. The result has one BookWithData per book row, and the
     * list is empty when the user has no books. The query has no ORDER BY, so the order of the
     * returned list is not fixed by the SQL.
     */
    @Override
    public final Object getBookWithData(final long userId,
            final Continuation<? super List<BookWithData>> $completion) {
        final String _sql = "SELECT * FROM books WHERE userId = ?;";
        return DBUtil.performSuspending(__db, true, true, _connection -> {
            final SQLiteStatement _stmtBooks = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmtBooks.bindLong(_argIndex, userId);
                // Column indices are resolved by name once, before any row is read. This keeps
                // SELECT * working whatever the physical column order of the table is.
                final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "bookId");
                final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "userId");
                final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "externalId");
                final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "number");
                final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "downloadId");
                final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "uploadId");
                final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "uploadKey");
                final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "path");
                final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "bookType");
                final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "contentType");
                final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "authors");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "title");
                final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "summary");
                final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "language");
                final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "coverUrl");
                final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "permissions");
                final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "tags");
                final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "categories");
                final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "contentUnitsCount");
                final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "bookStatus");
                final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "lastSyncAt");
                final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "addedAt");
                final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "expiresAt");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "updatedAt");
                final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "progress");
                final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "uploadStatusCode");
                final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "uploadStatusMessage");
                // The column is named migratedDrmFlag, but its value becomes the isMigratedFromV44
                // argument of BookEntity. Renaming either side must keep this pairing.
                final int _columnIndexOfIsMigratedFromV44 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "migratedDrmFlag");
                final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "lastReadAt");
                final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "size");
                final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "coverFilePath");
                final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "digest");
                final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "listTypes");
                final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "enhancementType");
                final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "source");
                final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "syncStatus");
                final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "publishedTime");
                final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "publisherName");
                final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmtBooks, "url");
                // Five collections keyed by bookId, one per relation. The first pass below gives
                // each book an empty list in the four list relations, and a null entry in the
                // position relation.
                LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<BookAuthorEntity>> _collectionBooksAuthors = new LongSparseArray<>((byte) 0);
                LongSparseArray<BookPositionEntity> _collectionBooksPositions = new LongSparseArray<>((byte) 0);
                // First pass: collect the book ids whose relations are loaded before the rows are read.
                while (_stmtBooks.step()) {
                    final long _tmpKey = _stmtBooks.getLong(_columnIndexOfBookId);
                    // An entry is created only if the key is not already present. A repeated
                    // bookId therefore shares one list instead of resetting it.
                    if (!_collectionBookshelves.containsKey(_tmpKey)) {
                        _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
                    }
                    final long _tmpKey_1 = _stmtBooks.getLong(_columnIndexOfBookId);
                    if (!_collectionSeries.containsKey(_tmpKey_1)) {
                        _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
                    }
                    final long _tmpKey_2 = _stmtBooks.getLong(_columnIndexOfBookId);
                    if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
                        _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
                    }
                    final long _tmpKey_3 = _stmtBooks.getLong(_columnIndexOfBookId);
                    if (!_collectionBooksAuthors.containsKey(_tmpKey_3)) {
                        _collectionBooksAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
                    }
                    final long _tmpKey_4 = _stmtBooks.getLong(_columnIndexOfBookId);
                    // The position relation is single-valued, and null is its placeholder. A book
                    // without a stored position keeps null and later receives null in
                    // BookWithData, where the list relations would have thrown instead.
                    _collectionBooksPositions.put(_tmpKey_4, null);
                }
                // Rewind the statement so the rows can be read a second time.
                _stmtBooks.reset();
                // The relation fetches must run after every bookId has been collected and before
                // the second pass. The second pass reads their filled-in results for every row.
                // All five run on the same _connection as the books query.
                __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
                __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
                __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
                __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionBooksAuthors);
                __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionBooksPositions);
                // The result is built in the same order the rows are read in the second pass.
                final List<BookWithData> _result = new ArrayList<BookWithData>();
                while (_stmtBooks.step()) {
                    final BookEntity _tmpBook;
                    final long _tmpBookId;
                    _tmpBookId = _stmtBooks.getLong(_columnIndexOfBookId);
                    final long _tmpUserId;
                    _tmpUserId = _stmtBooks.getLong(_columnIndexOfUserId);
                    final Long _tmpExternalId;
                    if (_stmtBooks.isNull(_columnIndexOfExternalId)) {
                        _tmpExternalId = null;
                    } else {
                        _tmpExternalId = _stmtBooks.getLong(_columnIndexOfExternalId);
                    }
                    final Long _tmpNumber;
                    if (_stmtBooks.isNull(_columnIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = _stmtBooks.getLong(_columnIndexOfNumber);
                    }
                    final Long _tmpDownloadId;
                    if (_stmtBooks.isNull(_columnIndexOfDownloadId)) {
                        _tmpDownloadId = null;
                    } else {
                        _tmpDownloadId = _stmtBooks.getLong(_columnIndexOfDownloadId);
                    }
                    final String _tmpUploadId;
                    if (_stmtBooks.isNull(_columnIndexOfUploadId)) {
                        _tmpUploadId = null;
                    } else {
                        _tmpUploadId = _stmtBooks.getText(_columnIndexOfUploadId);
                    }
                    final String _tmpUploadKey;
                    if (_stmtBooks.isNull(_columnIndexOfUploadKey)) {
                        _tmpUploadKey = null;
                    } else {
                        _tmpUploadKey = _stmtBooks.getText(_columnIndexOfUploadKey);
                    }
                    final String _tmpPath;
                    if (_stmtBooks.isNull(_columnIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmtBooks.getText(_columnIndexOfPath);
                    }
                    final BookType _tmp;
                    final String _tmp_1;
                    // BookType is the one converter here shielded from null. toBookType is called
                    // only with a non-null string, and a null column gives a null BookType
                    // directly.
                    if (_stmtBooks.isNull(_columnIndexOfBookType)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmtBooks.getText(_columnIndexOfBookType);
                    }
                    if (_tmp_1 == null) {
                        _tmp = null;
                    } else {
                        _tmp = __bookTypeConverter.toBookType(_tmp_1);
                    }
                    final BookContentType _tmpContentType;
                    final String _tmp_2;
                    if (_stmtBooks.isNull(_columnIndexOfContentType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmtBooks.getText(_columnIndexOfContentType);
                    }
                    // toBookContentType is called even when _tmp_2 is null, so it must accept null
                    // input. The same holds for the authors, permissions, tags, categories,
                    // list-type, enhancement-type and source converters below.
                    _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
                    final List<BookAuthor> _tmpAuthors;
                    final String _tmp_3;
                    if (_stmtBooks.isNull(_columnIndexOfAuthors)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _stmtBooks.getText(_columnIndexOfAuthors);
                    }
                    _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
                    final String _tmpTitle;
                    if (_stmtBooks.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmtBooks.getText(_columnIndexOfTitle);
                    }
                    final String _tmpSummary;
                    if (_stmtBooks.isNull(_columnIndexOfSummary)) {
                        _tmpSummary = null;
                    } else {
                        _tmpSummary = _stmtBooks.getText(_columnIndexOfSummary);
                    }
                    final String _tmpLanguage;
                    if (_stmtBooks.isNull(_columnIndexOfLanguage)) {
                        _tmpLanguage = null;
                    } else {
                        _tmpLanguage = _stmtBooks.getText(_columnIndexOfLanguage);
                    }
                    final String _tmpCoverUrl;
                    if (_stmtBooks.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null;
                    } else {
                        _tmpCoverUrl = _stmtBooks.getText(_columnIndexOfCoverUrl);
                    }
                    final BookPermissions _tmpPermissions;
                    final String _tmp_4;
                    if (_stmtBooks.isNull(_columnIndexOfPermissions)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _stmtBooks.getText(_columnIndexOfPermissions);
                    }
                    _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
                    final List<String> _tmpTags;
                    final String _tmp_5;
                    if (_stmtBooks.isNull(_columnIndexOfTags)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _stmtBooks.getText(_columnIndexOfTags);
                    }
                    _tmpTags = __stringListConverter.toStringList(_tmp_5);
                    final List<BookCategory> _tmpCategories;
                    final String _tmp_6;
                    if (_stmtBooks.isNull(_columnIndexOfCategories)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _stmtBooks.getText(_columnIndexOfCategories);
                    }
                    _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
                    final int _tmpContentUnitsCount;
                    // contentUnitsCount is read with no null branch and narrowed from long to int.
                    // The entity field is a primitive int, so there is no null to carry.
                    _tmpContentUnitsCount = (int) (_stmtBooks.getLong(_columnIndexOfContentUnitsCount));
                    final BookStatus _tmpBookStatus;
                    final String _tmp_7;
                    // bookStatus has no null branch, so whatever the read returns is passed
                    // straight to toBookStatus. The column is treated as required.
                    _tmp_7 = _stmtBooks.getText(_columnIndexOfBookStatus);
                    _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
                    final Long _tmpLastSyncAt;
                    if (_stmtBooks.isNull(_columnIndexOfLastSyncAt)) {
                        _tmpLastSyncAt = null;
                    } else {
                        _tmpLastSyncAt = _stmtBooks.getLong(_columnIndexOfLastSyncAt);
                    }
                    final Long _tmpAddedAt;
                    if (_stmtBooks.isNull(_columnIndexOfAddedAt)) {
                        _tmpAddedAt = null;
                    } else {
                        _tmpAddedAt = _stmtBooks.getLong(_columnIndexOfAddedAt);
                    }
                    final Long _tmpExpiresAt;
                    if (_stmtBooks.isNull(_columnIndexOfExpiresAt)) {
                        _tmpExpiresAt = null;
                    } else {
                        _tmpExpiresAt = _stmtBooks.getLong(_columnIndexOfExpiresAt);
                    }
                    final Long _tmpUpdatedAt;
                    if (_stmtBooks.isNull(_columnIndexOfUpdatedAt)) {
                        _tmpUpdatedAt = null;
                    } else {
                        _tmpUpdatedAt = _stmtBooks.getLong(_columnIndexOfUpdatedAt);
                    }
                    final Integer _tmpProgress;
                    if (_stmtBooks.isNull(_columnIndexOfProgress)) {
                        _tmpProgress = null;
                    } else {
                        // Progress is stored as an integer column, read as a long and narrowed to
                        // int. A null column stays a null Integer.
                        _tmpProgress = (int) (_stmtBooks.getLong(_columnIndexOfProgress));
                    }
                    final String _tmpUploadStatusCode;
                    if (_stmtBooks.isNull(_columnIndexOfUploadStatusCode)) {
                        _tmpUploadStatusCode = null;
                    } else {
                        _tmpUploadStatusCode = _stmtBooks.getText(_columnIndexOfUploadStatusCode);
                    }
                    final String _tmpUploadStatusMessage;
                    if (_stmtBooks.isNull(_columnIndexOfUploadStatusMessage)) {
                        _tmpUploadStatusMessage = null;
                    } else {
                        _tmpUploadStatusMessage = _stmtBooks.getText(_columnIndexOfUploadStatusMessage);
                    }
                    final Boolean _tmpIsMigratedFromV44;
                    final Integer _tmp_8;
                    if (_stmtBooks.isNull(_columnIndexOfIsMigratedFromV44)) {
                        _tmp_8 = null;
                    } else {
                        // The flag is stored as an integer. A null column gives a null Boolean, 0
                        // gives false, and any other value gives true, so 1 and 2 both map to
                        // true.
                        _tmp_8 = (int) (_stmtBooks.getLong(_columnIndexOfIsMigratedFromV44));
                    }
                    if (_tmp_8 == null) {
                        _tmpIsMigratedFromV44 = null;
                    } else {
                        _tmpIsMigratedFromV44 = _tmp_8 != 0;
                    }
                    final Long _tmpLastReadAt;
                    if (_stmtBooks.isNull(_columnIndexOfLastReadAt)) {
                        _tmpLastReadAt = null;
                    } else {
                        _tmpLastReadAt = _stmtBooks.getLong(_columnIndexOfLastReadAt);
                    }
                    final Long _tmpSize;
                    if (_stmtBooks.isNull(_columnIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmtBooks.getLong(_columnIndexOfSize);
                    }
                    final String _tmpCoverFilePath;
                    if (_stmtBooks.isNull(_columnIndexOfCoverFilePath)) {
                        _tmpCoverFilePath = null;
                    } else {
                        _tmpCoverFilePath = _stmtBooks.getText(_columnIndexOfCoverFilePath);
                    }
                    final String _tmpDigest;
                    if (_stmtBooks.isNull(_columnIndexOfDigest)) {
                        _tmpDigest = null;
                    } else {
                        _tmpDigest = _stmtBooks.getText(_columnIndexOfDigest);
                    }
                    final List<BookListType> _tmpListTypes;
                    final String _tmp_9;
                    if (_stmtBooks.isNull(_columnIndexOfListTypes)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _stmtBooks.getText(_columnIndexOfListTypes);
                    }
                    _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
                    final BookEnhancementType _tmpEnhancementType;
                    final String _tmp_10;
                    if (_stmtBooks.isNull(_columnIndexOfEnhancementType)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _stmtBooks.getText(_columnIndexOfEnhancementType);
                    }
                    _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
                    final BookSource _tmpSource;
                    final String _tmp_11;
                    if (_stmtBooks.isNull(_columnIndexOfSource)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _stmtBooks.getText(_columnIndexOfSource);
                    }
                    _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
                    final SyncStatus _tmpSyncStatus;
                    final String _tmp_12;
                    // syncStatus, like bookStatus, is read without a null branch before
                    // conversion.
                    _tmp_12 = _stmtBooks.getText(_columnIndexOfSyncStatus);
                    _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
                    final String _tmpPublishedTime;
                    if (_stmtBooks.isNull(_columnIndexOfPublishedTime)) {
                        _tmpPublishedTime = null;
                    } else {
                        _tmpPublishedTime = _stmtBooks.getText(_columnIndexOfPublishedTime);
                    }
                    final String _tmpPublisherName;
                    if (_stmtBooks.isNull(_columnIndexOfPublisherName)) {
                        _tmpPublisherName = null;
                    } else {
                        _tmpPublisherName = _stmtBooks.getText(_columnIndexOfPublisherName);
                    }
                    final String _tmpUrl;
                    if (_stmtBooks.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmtBooks.getText(_columnIndexOfUrl);
                    }
                    // All 39 constructor arguments are positional. Their order must match the
                    // BookEntity constructor exactly, because several neighbours share a type and
                    // a swap would compile silently. Examples are uploadId and uploadKey, or
                    // addedAt and expiresAt.
                    _tmpBook = new BookEntity(_tmpBookId, _tmpUserId, _tmpExternalId, _tmpNumber, _tmpDownloadId, _tmpUploadId, _tmpUploadKey, _tmpPath, _tmp, _tmpContentType, _tmpAuthors, _tmpTitle, _tmpSummary, _tmpLanguage, _tmpCoverUrl, _tmpPermissions, _tmpTags, _tmpCategories, _tmpContentUnitsCount, _tmpBookStatus, _tmpLastSyncAt, _tmpAddedAt, _tmpExpiresAt, _tmpUpdatedAt, _tmpProgress, _tmpUploadStatusCode, _tmpUploadStatusMessage, _tmpIsMigratedFromV44, _tmpLastReadAt, _tmpSize, _tmpCoverFilePath, _tmpDigest, _tmpListTypes, _tmpEnhancementType, _tmpSource, _tmpSyncStatus, _tmpPublishedTime, _tmpPublisherName, _tmpUrl);
                    List<BookshelfEntity> _tmpBookshelvesCollection;
                    // Every bookId read in this pass was given a non-null list in the first pass.
                    // A null here therefore means a relation fetch removed or nulled that entry,
                    // or this pass met a bookId the first pass never saw. In either case the call
                    // fails with IllegalStateException rather than building a partial
                    // BookWithData.
                    final Object _tmpBookshelvesCollection_1 = _collectionBookshelves.get(_stmtBooks.getLong(_columnIndexOfBookId));
                    if (_tmpBookshelvesCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpBookshelvesCollection = (List<BookshelfEntity>) _tmpBookshelvesCollection_1;
                    }
                    List<SeriesEntity> _tmpSeriesCollection;
                    final Object _tmpSeriesCollection_1 = _collectionSeries.get(_stmtBooks.getLong(_columnIndexOfBookId));
                    if (_tmpSeriesCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpSeriesCollection = (List<SeriesEntity>) _tmpSeriesCollection_1;
                    }
                    List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
                    final Object _tmpSeriesBooksCollection_1 = _collectionSeriesBooks.get(_stmtBooks.getLong(_columnIndexOfBookId));
                    if (_tmpSeriesBooksCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpSeriesBooksCollection = (List<SeriesBookCrossRefEntity>) _tmpSeriesBooksCollection_1;
                    }
                    List<BookAuthorEntity> _tmpBooksAuthorsCollection;
                    final Object _tmpBooksAuthorsCollection_1 = _collectionBooksAuthors.get(_stmtBooks.getLong(_columnIndexOfBookId));
                    if (_tmpBooksAuthorsCollection_1 == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    } else {
                        _tmpBooksAuthorsCollection = (List<BookAuthorEntity>) _tmpBooksAuthorsCollection_1;
                    }
                    // No null check here: a missing position is a valid state and is passed to
                    // BookWithData as null.
                    final BookPositionEntity _tmpBooksPositionsCollection = _collectionBooksPositions.get(_stmtBooks.getLong(_columnIndexOfBookId));
                    final BookWithData _item_1 = new BookWithData(_tmpBook, _tmpBookshelvesCollection, _tmpSeriesCollection, _tmpSeriesBooksCollection, _tmpBooksAuthorsCollection, _tmpBooksPositionsCollection);
                    _result.add(_item_1);
                }
                return _result;
            } finally {
                // The statement is closed on every exit, including the IllegalStateException
                // thrown above and any exception from a converter or relation fetch.
                _stmtBooks.close();
            }
        }, $completion);
    }

  // Loads the user's books in the given sync statuses together with their shelves,
  // series, series links, authors and reading position.
  @Override
  public final Object getBookWithData(final long userId, final SyncStatus[] syncStatuses,
      final Continuation<? super List<BookWithData>> $completion) {
    // The IN list gets one placeholder per requested status. With two statuses the text becomes
    // "... syncStatus IN (?,?) ;", so userId binds at index 1 and the statuses bind at 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND syncStatus IN (");
    final int _inputSize = syncStatuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ;");
    final String _sql = _stringBuilder.toString();
    // The book query and all five relation lookups run inside one transaction callback, so the
    // shelves, series, authors and positions are read in the same transaction as the book rows
    // they are attached to.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind indices start at 1. userId always takes index 1, so the status loop must start at 2
        // and run once per placeholder appended above.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (SyncStatus _item : syncStatuses) {
          // Each status is bound as the converter's string form, so it only matches rows whose
          // syncStatus was written through the same converter.
          String _tmp = __syncStatusConverter.fromSyncStatus(_item);
          _stmt.bindText(_argIndex, _tmp);
          _argIndex++;
        }
        // Columns are looked up by name once, before any row is read, because "SELECT *" leaves
        // their order to the table definition.
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndex(_stmt, "externalId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "number");
        final int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndex(_stmt, "downloadId");
        final int _columnIndexOfUploadId = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadKey");
        final int _columnIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
        final int _columnIndexOfBookType = SQLiteStatementUtil.getColumnIndex(_stmt, "bookType");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentType");
        final int _columnIndexOfAuthors = SQLiteStatementUtil.getColumnIndex(_stmt, "authors");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "summary");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndex(_stmt, "language");
        final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndex(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndex(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastReadAt");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
        final int _columnIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = SQLiteStatementUtil.getColumnIndex(_stmt, "digest");
        final int _columnIndexOfListTypes = SQLiteStatementUtil.getColumnIndex(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndex(_stmt, "enhancementType");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = SQLiteStatementUtil.getColumnIndex(_stmt, "publisherName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
        // Each relation map is keyed by bookId. It is filled with one empty entry per book before
        // the relations are loaded, so the second pass can look up every book it meets.
        final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>((byte) 0);
        final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>((byte) 0);
        final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<List<SeriesBookCrossRefEntity>>((byte) 0);
        final LongSparseArray<List<BookAuthorEntity>> _collectionBooksAuthors = new LongSparseArray<List<BookAuthorEntity>>((byte) 0);
        final LongSparseArray<BookPositionEntity> _collectionBooksPositions = new LongSparseArray<BookPositionEntity>((byte) 0);
        // First pass: register every book id so its relations can be loaded in bulk.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfBookId);
          // If the same bookId appears on several rows, the guard keeps one list for that id
          // instead of replacing it, so those rows share it.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionBooksAuthors.containsKey(_tmpKey_3)) {
            _collectionBooksAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_columnIndexOfBookId);
          // A book has at most one position, so its slot starts as null rather than an empty list.
          // If no position row is found, it stays null.
          _collectionBooksPositions.put(_tmpKey_4, null);
        }
        // The first pass consumed every row, so without rewinding here the mapping loop below
        // would see no rows and return an empty list.
        _stmt.reset();
        // Each fetch loads one relation for all collected bookIds at once, not one query per book.
        // It fills the map entries created above.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionBooksAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionBooksPositions);
        // Second pass: one BookWithData per row, in the order the query returned them.
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_stmt.step()) {
          final BookEntity _tmpBook;
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.isNull(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.isNull(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfBookType);
          }
          // bookType is checked for null before its converter is called. The content type,
          // authors, permissions, tags, categories, list types, enhancement type and source
          // converters below receive the raw value, null included.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContentType);
          }
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // There is no null check here, so this column is expected to hold a value on every row.
          // The long read is narrowed to int.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read without a null check, unlike the optional columns around it, and
          // goes straight to its converter.
          _tmp_6 = _stmt.getText(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.isNull(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          // The flag is stored as an integer. 0 maps to false, any other value (1, or 2) maps to
          // true, and NULL stays null instead of becoming false.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_stmt.isNull(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.isNull(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus is read without a null check. It is also the column the WHERE clause
          // filtered on, so each row carries one of the requested statuses.
          _tmp_11 = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor order. Two
          // neighbouring fields of the same type (such as addedAt and expiresAt) would compile if
          // swapped but silently hold each other's values.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          _tmpKey_5 = _stmt.getLong(_columnIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // Every bookId read in the first pass got a list, so a missing entry here means this
          // row's id was not seen in that pass. The method fails instead of returning a book
          // without its relations.
          if (_tmpBookshelvesCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesEntity> _tmpSeriesCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_columnIndexOfBookId);
          _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
          if (_tmpSeriesCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
          final long _tmpKey_7;
          _tmpKey_7 = _stmt.getLong(_columnIndexOfBookId);
          _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
          if (_tmpSeriesBooksCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<BookAuthorEntity> _tmpAuthorsCollection;
          final long _tmpKey_8;
          _tmpKey_8 = _stmt.getLong(_columnIndexOfBookId);
          _tmpAuthorsCollection = _collectionBooksAuthors.get(_tmpKey_8);
          if (_tmpAuthorsCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final BookPositionEntity _tmpPositionsCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_columnIndexOfBookId);
          // Unlike the list relations, a null position is not an error. It is passed on as-is for
          // books that have no position row.
          _tmpPositionsCollection = _collectionBooksPositions.get(_tmpKey_9);
          _result.add(new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpAuthorsCollection,_tmpPositionsCollection));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns books of one user that need a sync: status ADDED, sync status not FAIL, and either
   * never synced or last synced longer ago than the second argument. An empty match gives an empty
   * list.
   */
  @Override
  public final Object getOutdatedBooksWithData(final long userId, final long currentTimeMillis,
      final Continuation<? super List<BookWithData>> $completion) {
    // The second `?` is compared with an age, not a time: now in ms minus `lastSyncAt`. So
    // `currentTimeMillis` acts as a maximum age here. Example: now 5,000,000 ms and `lastSyncAt`
    // 4,000,000 give an age of 1,000,000, so the row is included when the bound value is below
    // that. `strftime('%s')` has whole-second resolution, so the age can be up to 999 ms short. A
    // NULL `lastSyncAt` makes both tests NULL, so such rows are never returned. A NULL
    // `syncStatus` fails `<>` and is excluded too.
    final String _sql = "SELECT * FROM books  WHERE userId = ? AND (lastSyncAt <= 0 OR (strftime('%s','now') * 1000 - lastSyncAt) > ?) AND bookStatus = 'added' AND syncStatus <> 'FAIL';";
    return DBUtil.performSuspending(__db, true, true, (_db) -> {
      final SQLiteStatement _cursor = _db.prepare(_sql);
      try {
        // Bind indexes are 1-based and follow the order of the `?` marks: user id first, age limit
        // second.
        final int _tmpRoomSQLiteQueryIndex_2000 = 1;
        _cursor.bindLong(_tmpRoomSQLiteQueryIndex_2000, userId);
        final int _tmpRoomSQLiteQueryIndex_2001 = 2;
        _cursor.bindLong(_tmpRoomSQLiteQueryIndex_2001, currentTimeMillis);
        // Columns are looked up by name once before the loops, so the column order of `SELECT *`
        // does not matter. A renamed or dropped column throws here, before any row is read.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "url");
        // Each map is keyed by `bookId`. The keys present tell the relation loaders which books to
        // load for. The to-many maps start with an empty list so a book with no related rows still
        // gets a list and not null.
        final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>((byte) 0);
        final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>((byte) 0);
        final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<List<SeriesBookCrossRefEntity>>((byte) 0);
        final LongSparseArray<List<BookAuthorEntity>> _collectionBooksAuthors = new LongSparseArray<List<BookAuthorEntity>>((byte) 0);
        final LongSparseArray<BookPositionEntity> _collectionBooksPositions = new LongSparseArray<BookPositionEntity>((byte) 0);
        // First pass: collect the book ids whose related rows are loaded below.
        while (_cursor.step()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
          // The `containsKey` check keeps one list per id. If a book id appears in two rows, both
          // rows share the same list.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionBooksAuthors.containsKey(_tmpKey_3)) {
            _collectionBooksAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfBookId);
          // The position slot is to-one and starts as null. The key is still needed so the loader
          // includes this book. A book without a position keeps null.
          _collectionBooksPositions.put(_tmpKey_4, null);
        }
        // Rewinds the statement so the second loop reads the same rows again. Without it the
        // second loop would find no rows and return an empty list.
        _cursor.reset();
        // All relation maps are handed to their loaders before any `BookWithData` is built. The
        // second pass then reads the lists back from these same maps by book id.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_db, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_db, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_db, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_db, _collectionBooksAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_db, _collectionBooksPositions);
        // Result order follows row order. The query has no `ORDER BY`, so the order is not fixed.
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_cursor.step()) {
          final BookWithData _item;
          final BookEntity _tmpBook;
          final long _tmpBookId;
          _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_cursor.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _cursor.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_cursor.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _cursor.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getText(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getText(_cursorIndexOfBookType);
          }
          // For `bookType` a NULL column skips the converter and yields null. The converters below
          // are instead called with a possibly null string, so they must accept null.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getText(_cursorIndexOfContentType);
          }
          // Unlike `bookType`, a NULL `contentType` is passed to the converter as null.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getText(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _cursor.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getText(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getText(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getText(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // Not null-checked and narrowed to `int`. A stored value beyond the `int` range wraps,
          // for example 4,294,967,297 becomes 1.
          _tmpContentUnitsCount = (int) (_cursor.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // Read without a null check. The query only returns rows whose `bookStatus` is 'added',
          // so it is non-null here.
          _tmp_6 = _cursor.getText(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_cursor.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_cursor.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Narrowed to `int` like the units count, so out-of-range values wrap. NULL stays
            // null.
            _tmpProgress = (int) (_cursor.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_cursor.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _cursor.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_cursor.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _cursor.getText(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_cursor.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          // Stored as an integer: 0 maps to false, any other value to true, and NULL stays null.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_cursor.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_cursor.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _cursor.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_cursor.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _cursor.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getText(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getText(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getText(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // Read without a null check. The `syncStatus <> 'FAIL'` filter excludes NULL rows, so a
          // value is always present.
          _tmp_11 = _cursor.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _cursor.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_cursor.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _cursor.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getText(_cursorIndexOfUrl);
          }
          // Arguments are positional and must match the `BookEntity` constructor order. Several
          // neighbours share a type (`Long`, `String`), so a swap would still compile and silently
          // mix up fields.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // Every book id read in this pass was put into each to-many map during the first pass,
          // so these throws only fire if that invariant breaks. They guard against handing null
          // lists to `BookWithData`.
          if (_tmpBookshelvesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          } else {
            final List<SeriesEntity> _tmpSeriesCollection;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfBookId);
            _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
            if (_tmpSeriesCollection == null) {
              throw new IllegalStateException("Required value was null.");
            } else {
              final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfBookId);
              _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
              if (_tmpSeriesBooksCollection == null) {
                throw new IllegalStateException("Required value was null.");
              } else {
                final List<BookAuthorEntity> _tmpBooksAuthorsCollection;
                final long _tmpKey_8;
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfBookId);
                _tmpBooksAuthorsCollection = _collectionBooksAuthors.get(_tmpKey_8);
                if (_tmpBooksAuthorsCollection == null) {
                  throw new IllegalStateException("Required value was null.");
                } else {
                  final BookPositionEntity _tmpBooksPositionsCollection;
                  final long _tmpKey_9;
                  _tmpKey_9 = _cursor.getLong(_cursorIndexOfBookId);
                  // The only relation without a null check: a missing position row leaves null,
                  // and that null is passed on as is.
                  _tmpBooksPositionsCollection = _collectionBooksPositions.get(_tmpKey_9);
                  _item = new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpBooksAuthorsCollection,_tmpBooksPositionsCollection);
                  _result.add(_item);
                }
              }
            }
          }
        }
        return _result;
      } finally {
        // Closes the statement on every path, including a throw from a converter or a relation
        // loader.
        _cursor.close();
      }
    }, $completion);
  }

    @Override
    public final LiveData<List<BookWithData>> getBookWithDataObservable(long userId) {
        BookDao_Impl impl = this;
        // The LiveData is recomputed when any of these tables changes. The list has to name every
        // table read by the relationship fetches as well as books. If a table is left out, edits
        // to it, for example to books_authors, would not refresh observers.
        return __db.getInvalidationTracker()
                .createLiveData(new String[]{"bookshelves_books", "bookshelves", "series_books", "series", "books_authors_ref",
                "books_authors", "books_positions", "books"}, true, connection -> {
            // Rows with bookStatus 'DELETED' are left out here. They never appear in the result
            // even though they still exist in the table. The query also returns only the given
            // user's books.
            SQLiteStatement statement = connection.prepare("SELECT * FROM books WHERE userId = ? AND books.bookStatus <> 'DELETED';");
            List result;
            try {
                statement.bindLong(1, userId);
                // Column positions are resolved once by name before the loop. This keeps the
                // mapping independent of the column order that SELECT * returns, so adding a
                // column to books does not shift the others.
                int bookIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookId");
                int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int externalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "externalId");
                int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
                int downloadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadId");
                int uploadIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadId");
                int uploadKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadKey");
                int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                int bookTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookType");
                int contentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentType");
                int authorsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "authors");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                int summaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "summary");
                int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                int coverUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverUrl");
                int permissionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "permissions");
                int tagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tags");
                int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                int contentUnitsCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentUnitsCount");
                int bookStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bookStatus");
                int lastSyncAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastSyncAt");
                int addedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAt");
                int expiresAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiresAt");
                int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                int uploadStatusCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadStatusCode");
                int uploadStatusMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploadStatusMessage");
                int migratedDrmFlagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "migratedDrmFlag");
                int lastReadAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastReadAt");
                int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size");
                int coverFilePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coverFilePath");
                int digestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digest");
                int listTypesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "listTypes");
                int enhancementTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enhancementType");
                int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
                int syncStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "syncStatus");
                int publishedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publishedTime");
                int publisherNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publisherName");
                int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                // One map per relationship, all keyed by the book's id. The same id is used to
                // fill each map, to fetch its related rows and to read the rows back.
                LongSparseArray<List<BookshelfEntity>> bookshelvesMap = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<SeriesEntity>> seriesMap = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<SeriesBookCrossRefEntity>> seriesBooksMap = new LongSparseArray<>((byte) 0);
                LongSparseArray<List<BookAuthorEntity>> authorsMap = new LongSparseArray<>((byte) 0);
                LongSparseArray<BookPositionEntity> positionsMap = new LongSparseArray<>((byte) 0);
                // First pass: collect the book ids so the related rows can be loaded in bulk.
                while (statement.step()) {
                    // Each relationship map gets an empty list for every book id before the
                    // fetches run. This keeps the null check in the second pass from throwing for
                    // a book with no shelves, series or authors. A book id seen twice keeps its
                    // first list rather than getting a fresh one.
                    long bookshelvesKey = statement.getLong(bookIdIndex);
                    if (!bookshelvesMap.containsKey(bookshelvesKey)) {
                        bookshelvesMap.put(bookshelvesKey, (List) new ArrayList());
                    }
                    long seriesKey = statement.getLong(bookIdIndex);
                    if (!seriesMap.containsKey(seriesKey)) {
                        seriesMap.put(seriesKey, (List) new ArrayList());
                    }
                    long seriesBooksKey = statement.getLong(bookIdIndex);
                    if (!seriesBooksMap.containsKey(seriesBooksKey)) {
                        seriesBooksMap.put(seriesBooksKey, (List) new ArrayList());
                    }
                    long authorsKey = statement.getLong(bookIdIndex);
                    if (!authorsMap.containsKey(authorsKey)) {
                        authorsMap.put(authorsKey, (List) new ArrayList());
                    }
                    // Positions are one per book, so the map holds a null placeholder instead of a
                    // list. The key must still exist so the position fetch knows which book ids to
                    // load. A book with no position row keeps the null.
                    positionsMap.put(statement.getLong(bookIdIndex), null);
                }
                // Rewind the statement for the second pass over the same rows.
                statement.reset();
                // These fetches must run after the first pass, because the map keys are the book
                // ids to load. They must also run before the second pass reads the maps. Moving
                // them into the second loop would fill the lists after the BookWithData objects
                // were built.
                impl.__fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(connection,
                        bookshelvesMap);
                impl.__fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(connection, seriesMap);
                impl.__fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(connection,
                        seriesBooksMap);
                impl.__fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(connection,
                        authorsMap);
                impl.__fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(connection,
                        positionsMap);
                // Results are added in the order the rows come back from the query. That query has
                // no ORDER BY, so callers should not rely on any particular ordering.
                result = (List) new ArrayList<>();
                while (statement.step()) {
                    long bookId = statement.getLong(bookIdIndex);
                    long rowUserId = statement.getLong(userIdIndex);
                    Long externalId = statement.isNull(externalIdIndex) ? null
                            : Long.valueOf(statement.getLong(externalIdIndex));
                    Long number = statement.isNull(numberIndex) ? null
                            : Long.valueOf(statement.getLong(numberIndex));
                    Long downloadId = statement.isNull(downloadIdIndex) ? null
                            : Long.valueOf(statement.getLong(downloadIdIndex));
                    String uploadId = statement.isNull(uploadIdIndex) ? null
                            : statement.getText(uploadIdIndex);
                    String uploadKey;
                    if (statement.isNull(uploadKeyIndex)) {
                        uploadKey = null;
                    } else {
                        uploadKey = statement.getText(uploadKeyIndex);
                    }
                    String path = statement.isNull(pathIndex) ? null
                            : statement.getText(pathIndex);
                    String bookTypeText;
                    if (statement.isNull(bookTypeIndex)) {
                        bookTypeText = null;
                    } else {
                        bookTypeText = statement.getText(bookTypeIndex);
                    }
                    BookType bookType;
                    // Only bookType skips its converter when the column is NULL. The other
                    // converters, such as contentType, authors and permissions, are handed null
                    // directly, so their own null handling decides the result.
                    if (bookTypeText == null) {
                        bookType = null;
                    } else {
                        bookType = impl.__bookTypeConverter.toBookType(bookTypeText);
                    }
                    String contentTypeText;
                    if (statement.isNull(contentTypeIndex)) {
                        contentTypeText = null;
                    } else {
                        contentTypeText = statement.getText(contentTypeIndex);
                    }
                    BookContentType contentType = impl.__bookContentTypeConverter.toBookContentType(contentTypeText);
                    String authorsText;
                    if (statement.isNull(authorsIndex)) {
                        authorsText = null;
                    } else {
                        authorsText = statement.getText(authorsIndex);
                    }
                    List<BookAuthor> authors = impl.__bookAuthorsListConverter.toBookAuthorsList(authorsText);
                    String title;
                    if (statement.isNull(titleIndex)) {
                        title = null;
                    } else {
                        title = statement.getText(titleIndex);
                    }
                    String summary;
                    if (statement.isNull(summaryIndex)) {
                        summary = null;
                    } else {
                        summary = statement.getText(summaryIndex);
                    }
                    String language;
                    if (statement.isNull(languageIndex)) {
                        language = null;
                    } else {
                        language = statement.getText(languageIndex);
                    }
                    String coverUrl;
                    if (statement.isNull(coverUrlIndex)) {
                        coverUrl = null;
                    } else {
                        coverUrl = statement.getText(coverUrlIndex);
                    }
                    String permissionsText;
                    if (statement.isNull(permissionsIndex)) {
                        permissionsText = null;
                    } else {
                        permissionsText = statement.getText(permissionsIndex);
                    }
                    BookPermissions permissions = impl.__bookPermissionsConverter.toBookPermissions(permissionsText);
                    String tagsText;
                    if (statement.isNull(tagsIndex)) {
                        tagsText = null;
                    } else {
                        tagsText = statement.getText(tagsIndex);
                    }
                    List<String> tags = impl.__stringListConverter.toStringList(tagsText);
                    String categoriesText;
                    if (statement.isNull(categoriesIndex)) {
                        categoriesText = null;
                    } else {
                        categoriesText = statement.getText(categoriesIndex);
                    }
                    List<BookCategory> categories = impl.__bookCategoriesListConverter.toBookCategoriesList(categoriesText);
                    // This column is read without a NULL check and narrowed from long to int. Only
                    // the low 32 bits survive, so a stored 4294967297 would read as 1.
                    int contentUnitsCount = (int) statement.getLong(contentUnitsCountIndex);
                    // bookStatus is read without the NULL check applied to the other text columns.
                    // Rows are expected to hold a value, and it goes straight to the converter.
                    String bookStatusText = statement.getText(bookStatusIndex);
                    BookStatus bookStatus = impl.__bookStatusConverter.toBookStatus(bookStatusText);
                    Long lastSyncAt;
                    if (statement.isNull(lastSyncAtIndex)) {
                        lastSyncAt = null;
                    } else {
                        lastSyncAt = statement.getLong(lastSyncAtIndex);
                    }
                    Long addedAt;
                    if (statement.isNull(addedAtIndex)) {
                        addedAt = null;
                    } else {
                        addedAt = statement.getLong(addedAtIndex);
                    }
                    Long expiresAt;
                    if (statement.isNull(expiresAtIndex)) {
                        expiresAt = null;
                    } else {
                        expiresAt = statement.getLong(expiresAtIndex);
                    }
                    Long updatedAt;
                    if (statement.isNull(updatedAtIndex)) {
                        updatedAt = null;
                    } else {
                        updatedAt = statement.getLong(updatedAtIndex);
                    }
                    Integer progress;
                    if (statement.isNull(progressIndex)) {
                        progress = null;
                    } else {
                        // progress is narrowed from long to int with the same low-32-bit rule. A
                        // NULL column stays null.
                        progress = (int) statement.getLong(progressIndex);
                    }
                    String uploadStatusCode;
                    if (statement.isNull(uploadStatusCodeIndex)) {
                        uploadStatusCode = null;
                    } else {
                        uploadStatusCode = statement.getText(uploadStatusCodeIndex);
                    }
                    String uploadStatusMessage;
                    if (statement.isNull(uploadStatusMessageIndex)) {
                        uploadStatusMessage = null;
                    } else {
                        uploadStatusMessage = statement.getText(uploadStatusMessageIndex);
                    }
                    // migratedDrmFlag is stored as an integer. Any non-zero value maps to true and
                    // 0 maps to false, so a stored 2 reads as true. A NULL column stays null
                    // instead of defaulting to false.
                    Integer migratedDrmFlagValue;
                    if (statement.isNull(migratedDrmFlagIndex)) {
                        migratedDrmFlagValue = null;
                    } else {
                        migratedDrmFlagValue = (int) statement.getLong(migratedDrmFlagIndex);
                    }
                    Boolean migratedDrmFlag;
                    if (migratedDrmFlagValue != null) {
                        migratedDrmFlag = ((Number) migratedDrmFlagValue).intValue() != 0;
                    } else {
                        migratedDrmFlag = null;
                    }
                    Long lastReadAt;
                    if (statement.isNull(lastReadAtIndex)) {
                        lastReadAt = null;
                    } else {
                        lastReadAt = statement.getLong(lastReadAtIndex);
                    }
                    Long fileSize;
                    if (statement.isNull(sizeIndex)) {
                        fileSize = null;
                    } else {
                        fileSize = statement.getLong(sizeIndex);
                    }
                    String coverFilePath;
                    if (statement.isNull(coverFilePathIndex)) {
                        coverFilePath = null;
                    } else {
                        coverFilePath = statement.getText(coverFilePathIndex);
                    }
                    String digest;
                    if (statement.isNull(digestIndex)) {
                        digest = null;
                    } else {
                        digest = statement.getText(digestIndex);
                    }
                    String listTypesText;
                    if (statement.isNull(listTypesIndex)) {
                        listTypesText = null;
                    } else {
                        listTypesText = statement.getText(listTypesIndex);
                    }
                    List<BookListType> listTypes = impl.__bookListTypesListConverter.toBookListTypesList(listTypesText);
                    String enhancementTypeText;
                    if (statement.isNull(enhancementTypeIndex)) {
                        enhancementTypeText = null;
                    } else {
                        enhancementTypeText = statement.getText(enhancementTypeIndex);
                    }
                    BookEnhancementType enhancementType = impl.__bookEnhancementTypeConverter.toEnhancementTypeType(enhancementTypeText);
                    String sourceText;
                    if (statement.isNull(sourceIndex)) {
                        sourceText = null;
                    } else {
                        sourceText = statement.getText(sourceIndex);
                    }
                    BookSource source = impl.__bookSourceConverter.toBookSource(sourceText);
                    // syncStatus, like bookStatus, is read without a NULL check before conversion.
                    String syncStatusText = statement.getText(syncStatusIndex);
                    SyncStatus syncStatus = impl.__syncStatusConverter.toSyncStatus(syncStatusText);
                    String publishedTime;
                    if (statement.isNull(publishedTimeIndex)) {
                        publishedTime = null;
                    } else {
                        publishedTime = statement.getText(publishedTimeIndex);
                    }
                    String publisherName;
                    if (statement.isNull(publisherNameIndex)) {
                        publisherName = null;
                    } else {
                        publisherName = statement.getText(publisherNameIndex);
                    }
                    String url = statement.isNull(urlIndex) ? null
                            : statement.getText(urlIndex);
                    // The argument order must match the BookEntity constructor exactly. Several
                    // neighbouring parameters share a type, such as the Long timestamps and the
                    // String paths, so a swap would still compile.
                    BookEntity book = new BookEntity(bookId, rowUserId, externalId, number, downloadId, uploadId,
                            uploadKey, path, bookType, contentType, authors, title, summary, language, coverUrl,
                            permissions, tags, categories, contentUnitsCount, bookStatus, lastSyncAt, addedAt,
                            expiresAt, updatedAt, progress, uploadStatusCode, uploadStatusMessage, migratedDrmFlag,
                            lastReadAt, fileSize, coverFilePath, digest, listTypes, enhancementType, source,
                            syncStatus, publishedTime, publisherName, url);
                    // The list is looked up again by bookId rather than carried over from the
                    // first pass. Reaching null here means the id was never registered as a key.
                    // The exception stops a BookWithData from being built with a missing
                    // relationship list.
                    Object bookshelvesValue = bookshelvesMap.get(statement.getLong(bookIdIndex));
                    if (bookshelvesValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List bookshelves = (List) bookshelvesValue;
                    Object seriesValue = seriesMap.get(statement.getLong(bookIdIndex));
                    if (seriesValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List series = (List) seriesValue;
                    Object seriesBooksValue = seriesBooksMap.get(statement.getLong(bookIdIndex));
                    if (seriesBooksValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List seriesBooks = (List) seriesBooksValue;
                    Object authorsValue = authorsMap.get(statement.getLong(bookIdIndex));
                    if (authorsValue == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    List bookAuthors = (List) authorsValue;
                    // There is no null check here, unlike the list relationships. A book without a
                    // stored position yields a BookWithData whose position is null.
                    BookPositionEntity position = positionsMap.get(statement.getLong(bookIdIndex));
                    result.add(new BookWithData(book, bookshelves, series, seriesBooks, bookAuthors, position));
                }
            } finally {
                // The statement is closed even when mapping, a converter or a relationship fetch
                // throws. In that case no partial result is returned.
                statement.close();
            }
            return result;
        });
    }

    @Override
    public final Object deleteByLocalId(long localBookId, Continuation<? super Unit> continuation) {
        Object outcome = DBUtil.performSuspending(__db, false, true, connection -> {
            // The delete binds only the local id and touches only the books table.
            SQLiteStatement statement = connection.prepare("DELETE FROM books WHERE bookId = ?;");
            try {
                statement.bindLong(1, localBookId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
        // If the write suspended, the COROUTINE_SUSPENDED marker is passed up so the caller is
        // resumed later. Any other outcome means the work already finished, and Unit is returned
        // in its place.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
  // Both userId and externalId must match, so rows of other users with the same externalId are
  // kept.
  @Override
  public final Object deleteByExternalId(final long userId, final long externalId,
      final Continuation<? super Unit> $completion) {
    // Runs as a write inside a transaction. The same pattern is used by the other delete methods.
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND externalId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, matching the order of the placeholders in the SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, externalId);
        // A single step executes the delete. Matching no rows is not an error and still returns
        // Unit.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    // When the coroutine suspends, the suspension marker must be passed back so the caller resumes
    // later. Otherwise the delete has already finished and Unit is returned directly.
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // Deletes only rows where both userId and downloadId match.
  @Override
  public final Object deleteByDownloadId(final long userId, final long downloadId,
      final Continuation<? super Unit> $completion) {
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND downloadId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // uploadId is text, unlike the numeric ids, so it is bound with bindText. Both userId and
  // uploadId must match.
  @Override
  public final Object deleteByUploadId(final long userId, final String uploadId,
      final Continuation<? super Unit> $completion) {
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND uploadId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The upload id is compared as text, so the match is exact and case-sensitive under
        // SQLite's default collation.
        _stmt.bindText(_argIndex, uploadId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // Maps each row of a caller-built query to a BookWithData. Shelves, series, series links,
  // authors and position are loaded in bulk by book id rather than with one query per row.
  @Override
  protected final Object getBooksRaw(final SupportSQLiteQuery query,
      final Continuation<? super List<BookWithData>> $completion) {
    // The caller's query is turned into a RoomRawQuery here, before the block runs. Its SQL and
    // binding function are applied to the statement prepared on the connection.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // This is a read-only call without a transaction. The main rows and the relation lookups run
    // as separate statements on the same connection.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        // A raw query may select only some columns, and then the index is -1. Each field below
        // falls back to null, or to 0 for primitives, instead of failing.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndex(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndex(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndex(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndex(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndex(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndex(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndex(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndex(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndex(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndex(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndex(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
        // Each map is keyed by book id and filled in two steps: keys during the first pass, values
        // by the fetch calls.
        final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>();
        final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>();
        final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<List<SeriesBookCrossRefEntity>>();
        final LongSparseArray<List<BookAuthorEntity>> _collectionAuthors = new LongSparseArray<List<BookAuthorEntity>>();
        final LongSparseArray<BookPositionEntity> _collectionPosition = new LongSparseArray<BookPositionEntity>();
        // Collect the book ids of all rows so the relations can be loaded in bulk.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_cursorIndexOfBookId);
          // A book id seen on several rows keeps one list, so duplicate rows share the same
          // relation list. Registering an empty list up front means a book with no shelves, series
          // or authors gets an empty list rather than a missing entry.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionAuthors.containsKey(_tmpKey_3)) {
            _collectionAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_cursorIndexOfBookId);
          // Position is a single optional row per book, so the key is only reserved with null. It
          // stays null when no position row exists for that book.
          _collectionPosition.put(_tmpKey_4, null);
        }
        // Rewinding lets the second pass read the same rows again with the same bindings, because
        // SQLite's reset keeps bound parameters. The relation maps must be filled between the two
        // passes.
        _stmt.reset();
        // These calls fill the lists and the position slots in place for every id collected above.
        // They must run before the second loop, which only reads the maps.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionPosition);
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_stmt.step()) {
          final BookEntity _tmpBook;
          final long _tmpBookId;
          // bookId and userId are primitive longs, so an absent column yields 0 rather than null.
          if (_cursorIndexOfBookId == -1) {
            _tmpBookId = 0L;
          } else {
            _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          }
          final long _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = 0L;
          } else {
            _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          }
          final Long _tmpExternalId;
          // An absent column and a NULL value both give null for the nullable fields.
          if (_cursorIndexOfExternalId == -1 || _stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_cursorIndexOfNumber == -1 || _stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_cursorIndexOfDownloadId == -1 || _stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_cursorIndexOfUploadId == -1 || _stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_cursorIndexOfUploadKey == -1 || _stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_cursorIndexOfPath == -1 || _stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          // Only this converter is guarded against null input: a NULL bookType never reaches
          // toBookType. The other converters below receive null directly and must handle it.
          final BookType _tmpBookType;
          if (_cursorIndexOfBookType != -1) {
            final String _tmp;
            if (_stmt.isNull(_cursorIndexOfBookType)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_cursorIndexOfBookType);
            }
            if (_tmp != null) {
              _tmpBookType = __bookTypeConverter.toBookType(_tmp);
            } else {
              _tmpBookType = null;
            }
          } else {
            _tmpBookType = null;
          }
          final BookContentType _tmpContentType;
          if (_cursorIndexOfContentType == -1) {
            _tmpContentType = null;
          } else {
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfContentType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
            }
            // toBookContentType is called with null both when the column holds NULL and when the
            // column is present but empty of a value. It is not called at all when the column is
            // absent.
            _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          }
          final List<BookAuthor> _tmpAuthors;
          if (_cursorIndexOfAuthors == -1) {
            _tmpAuthors = null;
          } else {
            final String _tmp_2;
            if (_stmt.isNull(_cursorIndexOfAuthors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
            }
            _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1 || _stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_cursorIndexOfSummary == -1 || _stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_cursorIndexOfLanguage == -1 || _stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_cursorIndexOfCoverUrl == -1 || _stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          if (_cursorIndexOfPermissions == -1) {
            _tmpPermissions = null;
          } else {
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfPermissions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          }
          final List<String> _tmpTags;
          if (_cursorIndexOfTags == -1) {
            _tmpTags = null;
          } else {
            final String _tmp_4;
            if (_stmt.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.toStringList(_tmp_4);
          }
          final List<BookCategory> _tmpCategories;
          if (_cursorIndexOfCategories == -1) {
            _tmpCategories = null;
          } else {
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfCategories)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
            }
            _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          }
          final int _tmpContentUnitsCount;
          if (_cursorIndexOfContentUnitsCount == -1) {
            _tmpContentUnitsCount = 0;
          } else {
            // This value is not null-checked, and SQLite reads NULL as 0. The cast to int keeps
            // only the low 32 bits, so a stored 4294967301 (2^32 + 5) becomes 5.
            _tmpContentUnitsCount = (int)(_stmt.getLong(_cursorIndexOfContentUnitsCount));
          }
          final BookStatus _tmpBookStatus;
          // bookStatus and syncStatus are required. Raw SQL that leaves either column out throws
          // here for every row, even when all other columns are present.
          if (_cursorIndexOfBookStatus == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'bookStatus', found NULL value instead.");
          } else {
            final String _tmp_6;
            // There is no isNull check here, so a NULL in this column is handed straight to the
            // converter.
            _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
            _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          }
          final Long _tmpLastSyncAt;
          if (_cursorIndexOfLastSyncAt == -1 || _stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_cursorIndexOfAddedAt == -1 || _stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_cursorIndexOfExpiresAt == -1 || _stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_cursorIndexOfUpdatedAt == -1 || _stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_cursorIndexOfProgress == -1) {
            _tmpProgress = null;
          } else {
            if (_stmt.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              // The column is nullable, so null is kept distinct from 0. Values are narrowed to
              // int the same way as contentUnitsCount.
              _tmpProgress = (int)(_stmt.getLong(_cursorIndexOfProgress));
            }
          }
          final String _tmpUploadStatusCode;
          if (_cursorIndexOfUploadStatusCode == -1 || _stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_cursorIndexOfUploadStatusMessage == -1 || _stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          // The flag is stored as an integer. NULL maps to null, 0 maps to false, and any other
          // value maps to true, so 2 reads as true.
          final Boolean _tmpMigratedDrmFlag;
          if (_cursorIndexOfMigratedDrmFlag == -1) {
            _tmpMigratedDrmFlag = null;
          } else {
            final Integer _tmp_7;
            if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = (int)(_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
            }
            if (_tmp_7 == null) {
              _tmpMigratedDrmFlag = null;
            } else {
              _tmpMigratedDrmFlag = _tmp_7 != 0;
            }
          }
          final Long _tmpLastReadAt;
          if (_cursorIndexOfLastReadAt == -1 || _stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_cursorIndexOfSize == -1 || _stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_cursorIndexOfCoverFilePath == -1 || _stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_cursorIndexOfDigest == -1 || _stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          if (_cursorIndexOfListTypes == -1) {
            _tmpListTypes = null;
          } else {
            final String _tmp_8;
            if (_stmt.isNull(_cursorIndexOfListTypes)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
            }
            _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          }
          final BookEnhancementType _tmpEnhancementType;
          if (_cursorIndexOfEnhancementType == -1) {
            _tmpEnhancementType = null;
          } else {
            final String _tmp_9;
            if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
            }
            _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          }
          final BookSource _tmpSource;
          if (_cursorIndexOfSource == -1) {
            _tmpSource = null;
          } else {
            final String _tmp_10;
            if (_stmt.isNull(_cursorIndexOfSource)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_cursorIndexOfSource);
            }
            _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          }
          final SyncStatus _tmpSyncStatus;
          if (_cursorIndexOfSyncStatus == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'syncStatus', found NULL value instead.");
          } else {
            final String _tmp_11;
            _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          }
          final String _tmpPublishedTime;
          if (_cursorIndexOfPublishedTime == -1 || _stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_cursorIndexOfPublisherName == -1 || _stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1 || _stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // The arguments are positional and must stay in the exact order of BookEntity's
          // constructor parameters. Adding or moving a column means changing both places together.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          // The key is re-read from the current row, not taken from _tmpBookId. That way it
          // matches the keys collected in the first pass even when the bookId column would
          // otherwise be defaulted.
          _tmpKey_5 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // This can only fire when the second pass returns a book id the first pass did not
          // collect. That would mean the rows changed between the two passes.
          if (_tmpBookshelvesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesEntity> _tmpSeriesCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
          if (_tmpSeriesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
          final long _tmpKey_7;
          _tmpKey_7 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
          if (_tmpSeriesBooksCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<BookAuthorEntity> _tmpAuthorsCollection;
          final long _tmpKey_8;
          _tmpKey_8 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_8);
          if (_tmpAuthorsCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final BookPositionEntity _tmpPositionCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_cursorIndexOfBookId);
          // This is not null-checked, unlike the lists. A book without a position row gets a null
          // position in its BookWithData.
          _tmpPositionCollection = _collectionPosition.get(_tmpKey_9);
          _result.add(new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpAuthorsCollection,_tmpPositionCollection));
        }
        // A query with no rows returns an empty list, never null.
        return _result;
      } finally {
        // The statement is released even when a required column throws during mapping.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  protected final Object getBooksCountRaw(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery.Companion _companion = RoomSQLiteQuery.Companion;
    final RoomRawQuery _internalQuery = _companion.copyFrom(query).toRoomRawQuery();
    final String _sql = _internalQuery.getSql();
    return DBUtil.performSuspending(__db, true, false, (db) -> {
      final SQLiteStatement _cursor = db.prepare(_sql);
      try {
        _internalQuery.getBindingFunction().invoke(_cursor);
        final Integer _result;
        if (_cursor.step()) {
          final int _tmp;
          // Only column 0 of the first row is used, narrowed from long to int. A query that
          // returns no row yields 0 rather than null.
          _tmp = (int) (_cursor.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        // The cursor is closed whether reading finishes or throws.
        _cursor.close();
      }
    }, $completion);
  }

  private final void __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(
      final SQLiteConnection _connection, final LongSparseArray<List<BookshelfEntity>> _map) {
    // Returns before any SQL is built when _map.isEmpty() is true, so no statement is
    // prepared.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The select-list order fixes the indexes read below: 0–6 build the BookshelfEntity and 7 is
    // the grouping key.
    _stringBuilder.append("SELECT `bookshelves`.`bookshelfId` AS `bookshelfId`,`bookshelves`.`userId` AS `userId`,`bookshelves`.`externalId` AS `externalId`,`bookshelves`.`name` AS `name`,`bookshelves`.`creationToken` AS `creationToken`,`bookshelves`.`smart` AS `smart`,`bookshelves`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `bookshelves_books` AS _junction INNER JOIN `bookshelves` ON (_junction.`bookshelfId` = `bookshelves`.`bookshelfId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // SQLite bind positions start at 1, so the key at loop index i is bound at position i + 1.
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _tmpKey = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.step()) {
        // Column 7 is the junction's bookId, which comes after the seven bookshelf columns. A row
        // whose key has no list in the map adds nothing.
        final List<BookshelfEntity> _tmpRelation = _map.get(_stmt.getLong(7));
        if (_tmpRelation != null) {
          final BookshelfEntity _item_1;
          final long _tmpBookshelfId;
          _tmpBookshelfId = _stmt.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(1);
          final Long _tmpExternalId;
          if (_stmt.isNull(2)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = (_stmt.getLong(2));
          }
          final String _tmpName;
          // The name is read without a NULL check, unlike externalId and creationToken, which turn
          // SQL NULL into null.
          _tmpName = _stmt.getText(3);
          final String _tmpCreationToken;
          if (_stmt.isNull(4)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(4);
          }
          final Boolean _tmpSmart;
          final Integer _tmp;
          if (_stmt.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(5));
          }
          // A NULL column stays null, and any nonzero integer becomes true. For example, 2 gives
          // true and 0 gives false.
          _tmpSmart = _tmp == null ? null : _tmp != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(6);
          // Every relation in this DAO decodes syncStatus text through this same converter
          // instance.
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new BookshelfEntity(_tmpBookshelfId,_tmpUserId,_tmpExternalId,_tmpName,_tmpCreationToken,_tmpSmart,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs after the last row or on any exception while rows are read and entities are built.
      _stmt.close();
    }
  }

  private final void __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(
      final SQLiteConnection _connection, final LongSparseArray<List<SeriesEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Indexes 0–6 build the SeriesEntity and index 7 is the grouping key. Only externalId,
    // creationToken and addedAt may be NULL.
    _stringBuilder.append("SELECT `series`.`seriesId` AS `seriesId`,`series`.`userId` AS `userId`,`series`.`externalId` AS `externalId`,`series`.`title` AS `title`,`series`.`creationToken` AS `creationToken`,`series`.`addedAt` AS `addedAt`,`series`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `series_books` AS _junction INNER JOIN `series` ON (_junction.`seriesId` = `series`.`seriesId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _tmpKey = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.step()) {
        final List<SeriesEntity> _tmpRelation = _map.get(_stmt.getLong(7));
        if (_tmpRelation != null) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(1);
          final Long _tmpExternalId;
          if (_stmt.isNull(2)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = (_stmt.getLong(2));
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(3);
          final String _tmpCreationToken;
          if (_stmt.isNull(4)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(4);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(5)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = (_stmt.getLong(5));
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(6);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(
      final SQLiteConnection _connection,
      final LongSparseArray<List<SeriesBookCrossRefEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The table is joined with itself on seriesId, so each requested book receives every
    // cross-reference row of every series it belongs to, including the rows for the other books in
    // those series. Column 4 carries the requested bookId that picks the target list.
    _stringBuilder.append("SELECT `series_books`.`seriesId` AS `seriesId`,`series_books`.`bookId` AS `bookId`,`series_books`.`indexx` AS `indexx`,`series_books`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `series_books` AS _junction INNER JOIN `series_books` ON (_junction.`seriesId` = `series_books`.`seriesId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _tmpKey = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.step()) {
        final List<SeriesBookCrossRefEntity> _tmpRelation = _map.get(_stmt.getLong(4));
        if (_tmpRelation != null) {
          final SeriesBookCrossRefEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(0);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(1);
          final BigDecimal _tmpIndex;
          final int _tmp;
          // The stored value is read as a long and narrowed to int before toBookSeriesIndex turns
          // it into a BigDecimal.
          _tmp = (int) (_stmt.getLong(2));
          _tmpIndex = __bookSeriesIndexConverter.toBookSeriesIndex(_tmp);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(3);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new SeriesBookCrossRefEntity(_tmpSeriesId,_tmpBookId,_tmpIndex,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(
      final SQLiteConnection _connection,
      final LongSparseArray<List<BookAuthorEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, _tmpMap -> {
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Indexes 0–2 build the BookAuthorEntity and index 3 is the grouping key.
    _stringBuilder.append("SELECT `books_authors`.`bookAuthorId` AS `bookAuthorId`,`books_authors`.`userId` AS `userId`,`books_authors`.`name` AS `name`,_junction.`bookId` FROM `books_authors_ref` AS _junction INNER JOIN `books_authors` ON (_junction.`bookAuthorId` = `books_authors`.`bookAuthorId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _tmpKey = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.step()) {
        final List<BookAuthorEntity> _tmpRelation = _map.get(_stmt.getLong(3));
        if (_tmpRelation != null) {
          final BookAuthorEntity _item_1;
          final long _tmpBookAuthorId;
          _tmpBookAuthorId = _stmt.getLong(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(1);
          final String _tmpName;
          _tmpName = _stmt.getText(2);
          _item_1 = new BookAuthorEntity(_tmpBookAuthorId,_tmpUserId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(
      final SQLiteConnection _connection,
      final LongSparseArray<BookPositionEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, _tmpMap -> {
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `bookId`,`chapterIndex`,`positionInChapter`,`updatedAt`,`percentage`,`offset`,`mediaOverlayRefId`,`cfi`,`syncStatus` FROM `books_positions` WHERE `bookId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _tmpKey = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      // The key column is located by name. When the lookup yields -1, the method returns without
      // writing any entry, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT list above. Reordering that string
      // means renumbering them, or fields will be read from the wrong columns.
      final int _cursorIndexOfBookId = 0;
      final int _cursorIndexOfChapterIndex = 1;
      final int _cursorIndexOfPositionInChapter = 2;
      final int _cursorIndexOfUpdatedAt = 3;
      final int _cursorIndexOfPercentage = 4;
      final int _cursorIndexOfOffset = 5;
      final int _cursorIndexOfMediaOverlayRefId = 6;
      final int _cursorIndexOfCfi = 7;
      final int _cursorIndexOfSyncStatus = 8;
      while (_stmt.step()) {
        final long _tmpKey_1;
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex);
        // Rows whose bookId is not among the requested keys are skipped.
        if (_map.containsKey(_tmpKey_1)) {
          final BookPositionEntity _item_1_1;
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          final int _tmpChapterIndex;
          // chapterIndex is narrowed from long to int. positionInChapter is read with no NULL
          // check, while percentage, offset, mediaOverlayRefId and cfi may be null.
          _tmpChapterIndex = (int) (_stmt.getLong(_cursorIndexOfChapterIndex));
          final double _tmpPositionInChapter;
          _tmpPositionInChapter = (double) (_stmt.getDouble(_cursorIndexOfPositionInChapter));
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          final Double _tmpPercentage;
          if (_stmt.isNull(_cursorIndexOfPercentage)) {
            _tmpPercentage = null;
          } else {
            _tmpPercentage = (double) (_stmt.getDouble(_cursorIndexOfPercentage));
          }
          final Integer _tmpOffset;
          if (_stmt.isNull(_cursorIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = (int) (_stmt.getLong(_cursorIndexOfOffset));
          }
          final String _tmpMediaOverlayRefId;
          if (_stmt.isNull(_cursorIndexOfMediaOverlayRefId)) {
            _tmpMediaOverlayRefId = null;
          } else {
            _tmpMediaOverlayRefId = _stmt.getText(_cursorIndexOfMediaOverlayRefId);
          }
          final String _tmpCfi;
          if (_stmt.isNull(_cursorIndexOfCfi)) {
            _tmpCfi = null;
          } else {
            _tmpCfi = _stmt.getText(_cursorIndexOfCfi);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item_1_1 = new BookPositionEntity(_tmpBookId,_tmpChapterIndex,_tmpPositionInChapter,_tmpUpdatedAt,_tmpPercentage,_tmpOffset,_tmpMediaOverlayRefId,_tmpCfi,_tmpSyncStatus);
          _map.put(_tmpKey_1, _item_1_1);
        }
      }
    } finally {
      _stmt.close();
    }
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
