package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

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
import shared.BookContentType;
import shared.BookEnhancementType;
import shared.BookType;
import shared.CursorUtil;
import shared.Database;
import shared.DbStatement;
import shared.ParamChecks;

/**
 * Maps rows of the books table into BookEntity objects. Each column converter is created once per
 * DAO and reused for every row it maps.
 */
public final class BookDao_Impl extends BookDao {
  private final Database __db;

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

  /**
   * Looks up one book by owner and path as an observable value. The LiveData delivers null while
   * no row matches, and a freshly mapped BookEntity after each change to the books table.
   */
  @Override
  public final LiveData<BookEntity> getBookByPathObservable(final long userId, final String path) {
    // The path is bound with bindString, so it must be non-null. A null path is rejected here,
    // before any query runs.
    ParamChecks.checkNotNullParameter(path, "");
    // LIMIT 1 keeps the result to one row even if several books share the same user and path.
    // Which of them comes back then depends on SQLite's row order.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND path = ? LIMIT 1;";
    // The query is re-run whenever the "books" table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, db -> {
      // The lambda receives the connection the query runs on, and it is rejected if null before
      // anything is compiled.
      ParamChecks.checkNotNullParameter(db, "");
      // A new statement is compiled on every re-run. The finally block closes it, so nothing is
      // held between emissions.
      final DbStatement _stmt = db.compileStatement(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindString(2, path);
        // Indices are looked up by column name, so the mapping does not depend on the column order
        // that SELECT * yields.
        final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_stmt, "bookId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId");
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndex(_stmt, "externalId");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_stmt, "number");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndex(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = CursorUtil.getColumnIndex(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = CursorUtil.getColumnIndex(_stmt, "uploadKey");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_stmt, "path");
        final int _cursorIndexOfBookType = CursorUtil.getColumnIndex(_stmt, "bookType");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndex(_stmt, "contentType");
        final int _cursorIndexOfAuthors = CursorUtil.getColumnIndex(_stmt, "authors");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_stmt, "title");
        final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_stmt, "summary");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(_stmt, "language");
        final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndex(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndex(_stmt, "permissions");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_stmt, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = CursorUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndex(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndex(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndex(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndex(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = CursorUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = CursorUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = CursorUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndex(_stmt, "lastReadAt");
        // The table column is named size while the entity field is fileSize. Renaming either side
        // without the other breaks this lookup.
        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = CursorUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = CursorUtil.getColumnIndex(_stmt, "digest");
        final int _cursorIndexOfListTypes = CursorUtil.getColumnIndex(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = CursorUtil.getColumnIndex(_stmt, "enhancementType");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_stmt, "source");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndex(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndex(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndex(_stmt, "publisherName");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_stmt, "url");
        final BookEntity _result;
        // Only the first row is read. With no match the result stays null, and that null is what
        // observers receive.
        if (_stmt.hasRemaining()) {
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
            _tmpUploadId = _stmt.getString(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getString(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getString(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getString(_cursorIndexOfBookType);
          }
          // bookType is the only converted column whose converter is skipped on null. The
          // converters for contentType, authors, permissions, tags, categories, listTypes,
          // enhancementType and source are handed a null directly, so they must accept it.
          _tmpBookType = _tmp == null ? null : __bookTypeConverter.toBookType(_tmp);
          final String _tmpContentType;
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getString(_cursorIndexOfContentType);
          }
          final BookContentType _tmpContentType_1;
          _tmpContentType_1 = __bookContentTypeConverter.toBookContentType(_tmpContentType);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_1;
          if (_stmt.isNull(_cursorIndexOfAuthors)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getString(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_1);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getString(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getString(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getString(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getString(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_2;
          if (_stmt.isNull(_cursorIndexOfPermissions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getString(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_2);
          final List<String> _tmpTags;
          final String _tmp_3;
          if (_stmt.isNull(_cursorIndexOfTags)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getString(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_3);
          final List<BookCategory> _tmpCategories;
          final String _tmp_4;
          if (_stmt.isNull(_cursorIndexOfCategories)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getString(_cursorIndexOfCategories);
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
          _tmp_5 = _stmt.getString(_cursorIndexOfBookStatus);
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
            _tmpUploadStatusCode = _stmt.getString(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getString(_cursorIndexOfUploadStatusMessage);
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
            _tmpCoverFilePath = _stmt.getString(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getString(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_7;
          if (_stmt.isNull(_cursorIndexOfListTypes)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getString(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_7);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_8;
          if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getString(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_8);
          final BookSource _tmpSource;
          final String _tmp_9;
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getString(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_9);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_10;
          // syncStatus is read without a null check, like bookStatus.
          _tmp_10 = _stmt.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_10);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getString(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getString(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getString(_cursorIndexOfUrl);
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
}
