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
import model.BookType;
import model.EnhancementType;

/**
 * Maps rows of the books table to BookEntity. Each column converter is created once per DAO and
 * reused for every row read.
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
          final EnhancementType _tmpEnhancementType;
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
}
