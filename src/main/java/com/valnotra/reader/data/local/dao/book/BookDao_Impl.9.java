package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.BookAuthorsListConverter;
import com.valnotra.reader.data.local.converter.BookCategoriesListConverter;
import com.valnotra.reader.data.local.converter.BookContentTypeConverter;
import com.valnotra.reader.data.local.converter.BookEnhancementTypeConverter;
import com.valnotra.reader.data.local.converter.BookListTypesListConverter;
import com.valnotra.reader.data.local.converter.BookPermissionsConverter;
import com.valnotra.reader.data.local.converter.BookSourceConverter;
import com.valnotra.reader.data.local.converter.BookStatusConverter;
import com.valnotra.reader.data.local.converter.BookTypeConverter;
import com.valnotra.reader.data.local.converter.StringListConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookStatus;
import java.util.List;
import common.BookContentType;
import common.BookEnhancementType;
import common.BookType;
import common.Completion;
import common.DatabaseCalls;
import common.LocalDatabase;
import common.SqlStatement;
import common.StatementColumns;

/**
 * Room-style DAO implementation that maps rows of the books table onto BookEntity. Each type
 * converter is created once and reused for every row this DAO instance reads.
 */
public final class BookDao_Impl extends BookDao {
  private final BookTypeConverter __bookTypeConverter = new BookTypeConverter();

  private final BookContentTypeConverter __bookContentTypeConverter = new BookContentTypeConverter();

  private final BookAuthorsListConverter __bookAuthorsListConverter = new BookAuthorsListConverter();

  private final BookPermissionsConverter __bookPermissionsConverter = new BookPermissionsConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final BookCategoriesListConverter __bookCategoriesListConverter = new BookCategoriesListConverter();

  private final BookStatusConverter __bookStatusConverter = new BookStatusConverter();

  private final BookListTypesListConverter __bookListTypesListConverter = new BookListTypesListConverter();

  private final BookEnhancementTypeConverter __bookEnhancementTypeConverter = new BookEnhancementTypeConverter();

  private final BookSourceConverter __bookSourceConverter = new BookSourceConverter();

  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

  private final LocalDatabase __db;

  /**
   * Suspending-style lookup: the result, or null when no row matches, is delivered through the
   * completion passed in.
   */
  @Override
  public final Object getBookByUrl(final long userId, final String url,
      final Completion<? super BookEntity> $completion) {
    // The lookup is scoped by userId as well as url. The same url stored for another user is never
    // returned here.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND url = ? LIMIT 1;";
    // read-only query, run outside a transaction
    return DatabaseCalls.perform(__db, true, false, _connection -> {
        final SqlStatement _stmt = _connection.prepare(_sql);
        try {
          // Bind positions are 1-based and follow the order of the placeholders in the query:
          // userId fills the first, url the second. If the WHERE clause is reordered, these
          // positions have to move with it.
          int _argIndex = 1;
          _stmt.bindLong(_argIndex, userId);
          _argIndex = 2;
          _stmt.bindString(_argIndex, url);
          // Column positions are resolved by name, not taken from the order of SELECT *. Adding or
          // reordering table columns therefore does not shift what each field reads. This also
          // holds the names in code to the column names in the table.
          final int _cursorIndexOfBookId = StatementColumns.getColumnIndexOrThrow(_stmt, "bookId");
          final int _cursorIndexOfUserId = StatementColumns.getColumnIndexOrThrow(_stmt, "userId");
          final int _cursorIndexOfExternalId = StatementColumns.getColumnIndexOrThrow(_stmt, "externalId");
          final int _cursorIndexOfNumber = StatementColumns.getColumnIndexOrThrow(_stmt, "number");
          final int _cursorIndexOfDownloadId = StatementColumns.getColumnIndexOrThrow(_stmt, "downloadId");
          final int _cursorIndexOfUploadId = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadId");
          final int _cursorIndexOfUploadKey = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadKey");
          final int _cursorIndexOfPath = StatementColumns.getColumnIndexOrThrow(_stmt, "path");
          final int _cursorIndexOfBookType = StatementColumns.getColumnIndexOrThrow(_stmt, "bookType");
          final int _cursorIndexOfContentType = StatementColumns.getColumnIndexOrThrow(_stmt, "contentType");
          final int _cursorIndexOfAuthors = StatementColumns.getColumnIndexOrThrow(_stmt, "authors");
          final int _cursorIndexOfTitle = StatementColumns.getColumnIndexOrThrow(_stmt, "title");
          final int _cursorIndexOfSummary = StatementColumns.getColumnIndexOrThrow(_stmt, "summary");
          final int _cursorIndexOfLanguage = StatementColumns.getColumnIndexOrThrow(_stmt, "language");
          final int _cursorIndexOfCoverUrl = StatementColumns.getColumnIndexOrThrow(_stmt, "coverUrl");
          final int _cursorIndexOfPermissions = StatementColumns.getColumnIndexOrThrow(_stmt, "permissions");
          final int _cursorIndexOfTags = StatementColumns.getColumnIndexOrThrow(_stmt, "tags");
          final int _cursorIndexOfCategories = StatementColumns.getColumnIndexOrThrow(_stmt, "categories");
          final int _cursorIndexOfContentUnitsCount = StatementColumns.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
          final int _cursorIndexOfBookStatus = StatementColumns.getColumnIndexOrThrow(_stmt, "bookStatus");
          final int _cursorIndexOfLastSyncAt = StatementColumns.getColumnIndexOrThrow(_stmt, "lastSyncAt");
          final int _cursorIndexOfAddedAt = StatementColumns.getColumnIndexOrThrow(_stmt, "addedAt");
          final int _cursorIndexOfExpiresAt = StatementColumns.getColumnIndexOrThrow(_stmt, "expiresAt");
          final int _cursorIndexOfUpdatedAt = StatementColumns.getColumnIndexOrThrow(_stmt, "updatedAt");
          final int _cursorIndexOfProgress = StatementColumns.getColumnIndexOrThrow(_stmt, "progress");
          final int _cursorIndexOfUploadStatusCode = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
          final int _cursorIndexOfUploadStatusMessage = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
          final int _cursorIndexOfMigratedDrmFlag = StatementColumns.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
          final int _cursorIndexOfLastReadAt = StatementColumns.getColumnIndexOrThrow(_stmt, "lastReadAt");
          final int _cursorIndexOfSize = StatementColumns.getColumnIndexOrThrow(_stmt, "size");
          final int _cursorIndexOfCoverFilePath = StatementColumns.getColumnIndexOrThrow(_stmt, "coverFilePath");
          final int _cursorIndexOfDigest = StatementColumns.getColumnIndexOrThrow(_stmt, "digest");
          final int _cursorIndexOfListTypes = StatementColumns.getColumnIndexOrThrow(_stmt, "listTypes");
          final int _cursorIndexOfEnhancementType = StatementColumns.getColumnIndexOrThrow(_stmt, "enhancementType");
          final int _cursorIndexOfSource = StatementColumns.getColumnIndexOrThrow(_stmt, "source");
          final int _cursorIndexOfSyncStatus = StatementColumns.getColumnIndexOrThrow(_stmt, "syncStatus");
          final int _cursorIndexOfPublishedTime = StatementColumns.getColumnIndexOrThrow(_stmt, "publishedTime");
          final int _cursorIndexOfPublisherName = StatementColumns.getColumnIndexOrThrow(_stmt, "publisherName");
          final int _cursorIndexOfUrl = StatementColumns.getColumnIndexOrThrow(_stmt, "url");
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

}
