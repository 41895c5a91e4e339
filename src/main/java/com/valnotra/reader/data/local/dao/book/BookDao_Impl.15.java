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
import java.util.ArrayList;
import java.util.List;
import o.BookContentType;
import o.BookType;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.EnhancementType;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Maps rows of the books table to BookEntity. Each column stored in a custom form has one
 * converter instance here, created with the DAO and reused for every row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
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
  private final shareOutDelta __db;

  // Returns every book of the given user whose bookStatus matches status, in whatever order the
  // database yields them, since the query has no ORDER BY.
  @Override
  public final Object getBooksByStatus(final long userId, final BookStatus status,
      final measuredSize<? super List<BookEntity>> $completion) {
    final String _sql = "SELECT * FROM books WHERE userId = ? AND bookStatus = ?";
    // The list returned from the lambda is what this method yields. The statement is opened and
    // closed entirely within the lambda.
    return _init_lambda0.getDefaultImpl(__db, true, false, (_connection) -> {
      final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
      try {
        // Placeholder indices start at 1 and follow the order of ? in _sql: userId first, status
        // second.
        int _argIndex = 1;
        _stmt.getDefaultImpl(_argIndex, userId);
        _argIndex = 2;
        // The status is bound in its converted form, so fromBookStatus must stay the exact inverse
        // of the toBookStatus used when reading rows. Otherwise the filter matches nothing, or
        // rows come back with a different status.
        _stmt.asBinder(_argIndex, __bookStatusConverter.fromBookStatus(status));
        // Column positions are looked up by name once, before the loop. SELECT * then does not
        // depend on the table's column order, and every row reuses these indices.
        final int _columnIndexOfBookId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookId");
        final int _columnIndexOfUserId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "userId");
        final int _columnIndexOfExternalId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "externalId");
        final int _columnIndexOfNumber = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "number");
        final int _columnIndexOfDownloadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "downloadId");
        final int _columnIndexOfUploadId = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadKey");
        final int _columnIndexOfPath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "path");
        final int _columnIndexOfBookType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookType");
        final int _columnIndexOfContentType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentType");
        final int _columnIndexOfAuthors = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "authors");
        final int _columnIndexOfTitle = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "title");
        final int _columnIndexOfSummary = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "summary");
        final int _columnIndexOfLanguage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "language");
        final int _columnIndexOfCoverUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "permissions");
        final int _columnIndexOfTags = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "tags");
        final int _columnIndexOfCategories = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "updatedAt");
        final int _columnIndexOfProgress = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "lastReadAt");
        final int _columnIndexOfSize = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "size");
        final int _columnIndexOfCoverFilePath = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "digest");
        final int _columnIndexOfListTypes = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "enhancementType");
        final int _columnIndexOfSource = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "source");
        final int _columnIndexOfSyncStatus = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "publisherName");
        final int _columnIndexOfUrl = DefaultLifecycleObserverAdapterWhenMappings.asInterface(_stmt, "url");
        // An empty result yields an empty list, never null.
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // Map each result row to a BookEntity
        while (_stmt.e1()) {
          final BookEntity _item;
          final long _tmpBookId;
          // bookId and userId go into primitive longs with no NULL check, so both columns are
          // treated as always present.
          _tmpBookId = _stmt.getDefaultImpl(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // Each nullable column is tested for NULL before its value is read. A missing value
          // therefore reaches the entity as null, not as a default number or string.
          if (_stmt.IconCompatParcelizer(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getDefaultImpl(_columnIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_stmt.IconCompatParcelizer(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getDefaultImpl(_columnIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_stmt.IconCompatParcelizer(_columnIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getDefaultImpl(_columnIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.IconCompatParcelizer(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.IconCompatParcelizer(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookType);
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
          if (_stmt.IconCompatParcelizer(_columnIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfContentType);
          }
          // Unlike bookType, this value goes to the converter even when the column is NULL, so
          // toBookContentType must accept null. The same holds for authors, permissions, tags,
          // categories, list types, enhancement type and source below.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.IconCompatParcelizer(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.IconCompatParcelizer(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.IconCompatParcelizer(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.IconCompatParcelizer(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.IconCompatParcelizer(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.IconCompatParcelizer(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.IconCompatParcelizer(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.IconCompatParcelizer(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // This column is read with no NULL check, so it is treated as non-null. The cast narrows
          // the long to int, so a value above 2147483647 wraps to a negative number.
          _tmpContentUnitsCount = (int) (_stmt.getDefaultImpl(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read with no NULL check, so the column is treated as non-null. Every row
          // returned here already holds the bound status.
          _tmp_6 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_stmt.IconCompatParcelizer(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getDefaultImpl(_columnIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_stmt.IconCompatParcelizer(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getDefaultImpl(_columnIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_stmt.IconCompatParcelizer(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getDefaultImpl(_columnIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getDefaultImpl(_columnIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_stmt.IconCompatParcelizer(_columnIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // The cast narrows the value to int, as with contentUnitsCount, but here NULL stays
            // null.
            _tmpProgress = (int) (_stmt.getDefaultImpl(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.IconCompatParcelizer(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getDefaultImpl(_columnIndexOfMigratedDrmFlag));
          }
          // The flag is stored as an integer. NULL maps to null, 0 to false and any other value to
          // true, so a stored 2 reads as true.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : (_tmp_7 != 0);
          final Long _tmpLastReadAt;
          if (_stmt.IconCompatParcelizer(_columnIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getDefaultImpl(_columnIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_stmt.IconCompatParcelizer(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getDefaultImpl(_columnIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_stmt.IconCompatParcelizer(_columnIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.IconCompatParcelizer(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.IconCompatParcelizer(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final EnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.IconCompatParcelizer(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.IconCompatParcelizer(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus is read with no NULL check, so the column is treated as non-null before
          // conversion.
          _tmp_11 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.IconCompatParcelizer(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.IconCompatParcelizer(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.IconCompatParcelizer(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfUrl);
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
}
