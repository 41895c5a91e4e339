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
import kotlin.Unit;
import model.BookContentType;
import model.BookEnhancementType;
import model.BookType;
import o.DefaultLifecycleObserverAdapterWhenMappings;
import o.FlowLiveDataConversionsasFlow1;
import o._init_lambda0;
import o.arcsToString;
import o.computeArcs;
import o.measuredSize;
import o.shareOutDelta;

/**
 * Room-style implementation of BookDao for the books table. Every query and write runs through
 * _init_lambda0.getDefaultImpl with __db, and every custom-typed column goes through one of the
 * converter fields below.
 */
public final class BookDao_Impl extends BookDao {
  /**
   * The shareOutDelta handed to every getDefaultImpl call in this class. The queries and writes
   * reach the database only through it.
   */
  private final shareOutDelta __db;

  private final computeArcs<BookEntity> __insertAdapterOfBookEntity;

  private final arcsToString<BookEntity> __updateAdapterOfBookEntity;

  /**
   * Each converter is created once with the DAO and reused by every call. None of them is shared
   * with other DAOs through these fields.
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
   * Inserts one book and resumes the continuation with the id returned by insertAndReturnId.
   */
  @Override
  protected final Object insert(final BookEntity entity, final measuredSize<? super Long> continuation) {
    // All three writes pass the flag pair (false, true), while the read below passes (true,
    // false). A new write method should copy the pair from its siblings, not from the query.
    return _init_lambda0.getDefaultImpl(__db, false, true, (_connection) -> {
      return __insertAdapterOfBookEntity.insertAndReturnId(_connection, entity);
    }, continuation);
  }

  /**
   * Inserts all books in one getDefaultImpl block and resumes with the list of ids from
   * insertAndReturnIdsList.
   */
  @Override
  public final Object insert(final List<BookEntity> books, final measuredSize<? super List<Long>> continuation) {
    return _init_lambda0.getDefaultImpl(__db, false, true, (_connection) -> {
      return __insertAdapterOfBookEntity.insertAndReturnIdsList(_connection, books);
    }, continuation);
  }

  /**
   * Writes the given book through the update adapter. The continuation receives Unit, not a row
   * count.
   */
  @Override
  public final Object update(final BookEntity book, final measuredSize<? super Unit> continuation) {
    return _init_lambda0.getDefaultImpl(__db, false, true, (_connection) -> {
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
      final measuredSize<? super BookEntity> continuation) {
    // LIMIT 1 with no ORDER BY means that if several rows share userId and downloadId, SQLite
    // picks which one comes back.
    final String _sql = "SELECT * FROM books WHERE userId = ? AND downloadId = ? LIMIT 1;";
    return _init_lambda0.getDefaultImpl(__db, true, false, (_connection) -> {
      final FlowLiveDataConversionsasFlow1 _stmt = _connection.onTransact(_sql);
      try {
        // Bind positions are 1-based and follow the order of the ? marks in _sql. userId must go
        // to 1 and downloadId to 2. Swapping them, or reordering the WHERE clause alone, silently
        // queries the wrong pair.
        int _argIndex = 1;
        _stmt.getDefaultImpl(_argIndex, userId);
        _argIndex = 2;
        _stmt.getDefaultImpl(_argIndex, downloadId);
        // Columns are looked up by name, so the column order in the table does not matter to
        // SELECT *. A renamed column must also be renamed in every string here.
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
        // _result stays null unless e1() is true. The rows after the first are never read.
        final BookEntity _result;
        if (_stmt.e1()) {
          final long _tmpBookId;
          // bookId and userId are read as primitive longs without the IconCompatParcelizer check,
          // so the entity assumes these columns always hold a value.
          _tmpBookId = _stmt.getDefaultImpl(_columnIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(_columnIndexOfUserId);
          final Long _tmpExternalId;
          // This is the pattern for nullable columns: when IconCompatParcelizer is true for the
          // column, the field is null and the getter is skipped.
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
          // bookType is the only converted column whose null is handled here. toBookType is called
          // only with a non-null string.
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
          // From here on, the converters receive null directly when the column check is true. How
          // contentType, authors, permissions, tags, categories, listTypes, enhancementType and
          // source come out for null depends on each converter.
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
          // contentUnitsCount has no null check, and it is narrowed from long to int. A stored
          // value must fit in an int. For example, 4294967297 would come back as 1, because the
          // cast keeps only the low 32 bits.
          _tmpContentUnitsCount = (int) (_stmt.getDefaultImpl(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read without the IconCompatParcelizer check, so toBookStatus gets
          // whatever the string getter returns for this column.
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
            // progress is narrowed to int like contentUnitsCount, then boxed. Null is kept apart
            // from 0.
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
          if (_tmp_7 == null) {
            _tmpMigratedDrmFlag = null;
          } else {
            // Any nonzero stored value maps to true, so 1 and 2 both give true, 0 gives false, and
            // a null column stays null.
            _tmpMigratedDrmFlag = _tmp_7 != 0;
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
          final String _tmp_8;
          if (_stmt.IconCompatParcelizer(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.AudioAttributesCompatParcelizer(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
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
          // Like bookStatus, syncStatus is read without the IconCompatParcelizer check before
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
}
