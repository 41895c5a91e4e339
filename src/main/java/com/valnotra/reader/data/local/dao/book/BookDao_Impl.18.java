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
import shared.BookContentType;
import shared.BookType;
import shared.CursorUtil;
import shared.Database;
import shared.EnhancementType;
import shared.QueryUtil;
import shared.SqlStatement;

/**
 * Reads book rows for one user. Each stored type that is not a plain column value gets its own
 * converter, and every converter is used both to write query arguments and to read results.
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


  @Override
  public LiveData<List<BookEntity>> getBooksByStatusesObservable(final long userId,
      final BookStatus[] bookStatuses) {
    // The SQL is built on each call because the IN list needs one placeholder per status. For
    // example, three statuses give "SELECT * FROM books WHERE userId = ? AND bookStatus IN (?,?,?)
    // ".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
    // one placeholder per requested status
    QueryUtil.appendPlaceholders(_stringBuilder, bookStatuses.length);
    final String _sql = _stringBuilder.append(") ").toString();
    // The result is re-queried whenever the "books" table is invalidated. If this query ever joins
    // another table, that table must be added to this array, or changes to it will not refresh
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"books"}, false, _connection -> {
      final SqlStatement _stmt = _connection.prepare(_sql);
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
        final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadKey");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_stmt, "bookType");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_stmt, "authors");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_stmt, "permissions");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = CursorUtil.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = CursorUtil.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = CursorUtil.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = CursorUtil.getColumnIndexOrThrow(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_stmt, "digest");
        final int _cursorIndexOfListTypes = CursorUtil.getColumnIndexOrThrow(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = CursorUtil.getColumnIndexOrThrow(_stmt, "enhancementType");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_stmt, "publisherName");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "url");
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
          final EnhancementType _tmpEnhancementType;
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
}
