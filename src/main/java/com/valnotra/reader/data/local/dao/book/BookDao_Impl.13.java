package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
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
import java.util.ArrayList;
import java.util.List;
import model.BookContentType;
import model.BookEnhancementType;
import model.BookType;

/**
 * Implements BookDao's queries over the books table. Each converter maps one non-primitive column
 * to or from its stored text form, and reads and writes must use the same converter for values to
 * round-trip.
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
  private final RoomDatabase __db;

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
}
