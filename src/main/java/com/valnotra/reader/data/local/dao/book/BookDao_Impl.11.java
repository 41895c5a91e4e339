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
import java.util.ArrayList;
import java.util.List;
import common.BookContentType;
import common.BookEnhancementType;
import common.BookType;
import common.RoomDatabase;
import common.SQLiteStatement;
import common.SQLiteStatementUtil;

/**
 * Maps rows of the books table to BookEntity. Each converter is created once per DAO and reused
 * for every row of every query.
 */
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
}
