package com.valnotra.reader.data.local.dao.book;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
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
import kotlin.coroutines.Continuation;
import model.BookContentType;
import model.BookEnhancementType;
import model.BookType;

/**
 * Reads rows of the books table into BookEntity objects. Each converter below is created once per
 * DAO and reused for every row, so converters must not hold per-row state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl extends BookDao {
  private final RoomDatabase __db;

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

}
