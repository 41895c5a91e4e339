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
import model.BookContentType;
import model.BookType;
import model.EnhancementType;
import o.DefaultLifecycleObserverAdapter;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Reads book rows for a user into BookEntity objects, turning stored text columns back into typed
 * values through one converter per column type.
 */
public final class BookDao_Impl extends BookDao {
  private final shareOutDelta __db;

  /**
   * One instance of each converter is created per DAO and reused for every row of every query.
   */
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
   * Returns the user's books whose bookStatus is any of the given statuses. An empty array leaves
   * the IN list empty and binds nothing after userId.
   */
  @java.lang.Override
  public final Object getBooksByStatuses(final long userId, final BookStatus[] statuses,
      final measuredSize<? super List<BookEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND bookStatus IN (");
    final int _inputSize = statuses.length;
    // One "?" placeholder per requested status
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The SQL text is fixed before the callback runs, so the callback captures a finished string.
    final String _sql = _stringBuilder.toString();
    // The query runs inside this callback, and the list it returns becomes the method's result.
    // $completion is passed straight through.
    return _init_lambda0.getDefaultImpl(__db, true, false, (_connection) -> {
      final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
      try {
        // Parameter indices start at 1. userId takes the first slot because its placeholder comes
        // before the IN list in the SQL.
        int _argIndex = 1;
        _stmt.getDefaultImpl(_argIndex, userId);
        _argIndex = 2;
        // Statuses are bound in array order and turned into text by the same converter used to
        // read bookStatus back. The stored form and the bound form therefore match.
        for (BookStatus _item : statuses) {
          final String _tmp = __bookStatusConverter.fromBookStatus(_item);
          _stmt.asBinder(_argIndex, _tmp);
          _argIndex++;
        }
        // Column positions are looked up by name once per query, not per row. Because the query
        // selects every column, this does not depend on the table's column order.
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
        final List<BookEntity> _result = new ArrayList<BookEntity>();
        // Builds one BookEntity per row while e1() returns true.
        while (_stmt.e1()) {
          final BookEntity _item_1;
          final long _tmpBookId;
          // bookId and userId are read with no null check, so these columns are expected to be
          // non-null.
          _tmpBookId = _stmt.getDefaultImpl(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // Each nullable column is checked with IconCompatParcelizer before it is read. When that
          // returns true the field is set to null, so a missing value stays distinct from any
          // number read through getDefaultImpl.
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
          final String _tmp_1;
          if (_stmt.IconCompatParcelizer(_columnIndexOfBookType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookType);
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
          if (_stmt.IconCompatParcelizer(_columnIndexOfContentType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfContentType);
          }
          // The raw value goes to the converter even when it is null. This converter, and the ones
          // for authors, permissions, tags, categories, listTypes, enhancementType and source,
          // must accept a null argument.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_2);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_3;
          if (_stmt.IconCompatParcelizer(_columnIndexOfAuthors)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_3);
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
          final String _tmp_4;
          if (_stmt.IconCompatParcelizer(_columnIndexOfPermissions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_4);
          final List<String> _tmpTags;
          final String _tmp_5;
          if (_stmt.IconCompatParcelizer(_columnIndexOfTags)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_5);
          final List<BookCategory> _tmpCategories;
          final String _tmp_6;
          if (_stmt.IconCompatParcelizer(_columnIndexOfCategories)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_6);
          final int _tmpContentUnitsCount;
          // Read without a null check and narrowed from long to int, which keeps only the low 32
          // bits. A stored 4294967297 would come back as 1.
          _tmpContentUnitsCount = (int) (_stmt.getDefaultImpl(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_7;
          // bookStatus is read with no null check, so this column is expected to hold a value for
          // every row. The same holds for syncStatus.
          _tmp_7 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_7);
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
            // progress is narrowed from long to int in the same way, but a NULL here stays null.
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
          final Integer _tmp_8;
          if (_stmt.IconCompatParcelizer(_columnIndexOfMigratedDrmFlag)) {
            _tmp_8 = null;
          } else {
            // The flag is stored as an integer.
            _tmp_8 = (int) (_stmt.getDefaultImpl(_columnIndexOfMigratedDrmFlag));
          }
          if (_tmp_8 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any non-zero value counts as true, so a stored 2 reads as true and a stored 0 as
            // false. A NULL column stays null and does not become false.
            _tmpMigratedDrmFlag = _tmp_8 != 0;
          }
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
          final String _tmp_9;
          if (_stmt.IconCompatParcelizer(_columnIndexOfListTypes)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_9);
          final EnhancementType _tmpEnhancementType;
          final String _tmp_10;
          if (_stmt.IconCompatParcelizer(_columnIndexOfEnhancementType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_10);
          final BookSource _tmpSource;
          final String _tmp_11;
          if (_stmt.IconCompatParcelizer(_columnIndexOfSource)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_11);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_12;
          _tmp_12 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_12);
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
}
