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
import com.valnotra.reader.data.model.book.BookAuthorEntity;
import com.valnotra.reader.data.model.book.BookEntity;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.data.model.book.BookWithData;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.data.model.series.SeriesEntity;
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
import shared.BookEnhancementType;
import shared.BookType;
import shared.Continuation;
import shared.CoroutinesRoom;
import shared.CursorUtil;
import shared.LongSparseArray;
import shared.RoomDatabase;
import shared.SqlStatement;

/**
 * Reads `books` rows and builds `BookWithData` values, loading each relation in a single batch per
 * query instead of once per book.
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
   * Returns books of one user that need a sync: status ADDED, sync status not FAIL, and either
   * never synced or last synced longer ago than the second argument. An empty match gives an empty
   * list.
   */
  @Override
  public final Object getOutdatedBooksWithData(final long userId, final long currentTimeMillis,
      final Continuation<? super List<BookWithData>> $completion) {
    // The second `?` is compared with an age, not a time: now in ms minus `lastSyncAt`. So
    // `currentTimeMillis` acts as a maximum age here. Example: now 5,000,000 ms and `lastSyncAt`
    // 4,000,000 give an age of 1,000,000, so the row is included when the bound value is below
    // that. `strftime('%s')` has whole-second resolution, so the age can be up to 999 ms short. A
    // NULL `lastSyncAt` makes both tests NULL, so such rows are never returned. A NULL
    // `syncStatus` fails `<>` and is excluded too.
    final String _sql = "SELECT * FROM books  WHERE userId = ? AND (lastSyncAt <= 0 OR (strftime('%s','now') * 1000 - lastSyncAt) > ?) AND bookStatus = 'ADDED' AND syncStatus <> 'FAIL';";
    return CoroutinesRoom.execute(__db, true, true, (_db) -> {
      final SqlStatement _cursor = _db.prepare(_sql);
      try {
        // Bind indexes are 1-based and follow the order of the `?` marks: user id first, age limit
        // second.
        final int _tmpRoomSQLiteQueryIndex_2000 = 1;
        _cursor.bindLong(_tmpRoomSQLiteQueryIndex_2000, userId);
        final int _tmpRoomSQLiteQueryIndex_2001 = 2;
        _cursor.bindLong(_tmpRoomSQLiteQueryIndex_2001, currentTimeMillis);
        // Columns are looked up by name once before the loops, so the column order of `SELECT *`
        // does not matter. A renamed or dropped column throws here, before any row is read.
        final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
        final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
        final int _cursorIndexOfUploadKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadKey");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookType");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfAuthors = CursorUtil.getColumnIndexOrThrow(_cursor, "authors");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
        final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
        final int _cursorIndexOfContentUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
        final int _cursorIndexOfLastSyncAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncAt");
        final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
        final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfUploadStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
        final int _cursorIndexOfCoverFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverFilePath");
        final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
        final int _cursorIndexOfListTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "listTypes");
        final int _cursorIndexOfEnhancementType = CursorUtil.getColumnIndexOrThrow(_cursor, "enhancementType");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
        final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
        final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        // Each map is keyed by `bookId`. The keys present tell the relation loaders which books to
        // load for. The to-many maps start with an empty list so a book with no related rows still
        // gets a list and not null.
        final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>((byte) 0);
        final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>((byte) 0);
        final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<List<SeriesBookCrossRefEntity>>((byte) 0);
        final LongSparseArray<List<BookAuthorEntity>> _collectionBooksAuthors = new LongSparseArray<List<BookAuthorEntity>>((byte) 0);
        final LongSparseArray<BookPositionEntity> _collectionBooksPositions = new LongSparseArray<BookPositionEntity>((byte) 0);
        // First pass: collect the book ids whose related rows are loaded below.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
          // The `containsKey` check keeps one list per id. If a book id appears in two rows, both
          // rows share the same list.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfBookId);
          if (!_collectionBooksAuthors.containsKey(_tmpKey_3)) {
            _collectionBooksAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfBookId);
          // The position slot is to-one and starts as null. The key is still needed so the loader
          // includes this book. A book without a position keeps null.
          _collectionBooksPositions.put(_tmpKey_4, null);
        }
        // Rewinds the statement so the second loop reads the same rows again. Without it the
        // second loop would find no rows and return an empty list.
        _cursor.reset();
        // All relation maps are handed to their loaders before any `BookWithData` is built. The
        // second pass then reads the lists back from these same maps by book id.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_db, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_db, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_db, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_db, _collectionBooksAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_db, _collectionBooksPositions);
        // Result order follows row order. The query has no `ORDER BY`, so the order is not fixed.
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_cursor.moveToNext()) {
          final BookWithData _item;
          final BookEntity _tmpBook;
          final long _tmpBookId;
          _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final Long _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _cursor.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_cursor.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_cursor.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_cursor.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _cursor.getString(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfBookType);
          }
          // For `bookType` a NULL column skips the converter and yields null. The converters below
          // are instead called with a possibly null string, so they must accept null.
          if (_tmp == null) {
            _tmpBookType = null;
          } else {
            _tmpBookType = __bookTypeConverter.toBookType(_tmp);
          }
          final BookContentType _tmpContentType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfContentType);
          }
          // Unlike `bookType`, a NULL `contentType` is passed to the converter as null.
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_cursor.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_cursor.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // Not null-checked and narrowed to `int`. A stored value beyond the `int` range wraps,
          // for example 4,294,967,297 becomes 1.
          _tmpContentUnitsCount = (int) (_cursor.getLong(_cursorIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // Read without a null check. The query only returns rows whose `bookStatus` is 'ADDED',
          // so it is non-null here.
          _tmp_6 = _cursor.getString(_cursorIndexOfBookStatus);
          _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          final Long _tmpLastSyncAt;
          if (_cursor.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_cursor.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            // Narrowed to `int` like the units count, so out-of-range values wrap. NULL stays
            // null.
            _tmpProgress = (int) (_cursor.getLong(_cursorIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_cursor.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _cursor.getString(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_cursor.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _cursor.getString(_cursorIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_cursor.getLong(_cursorIndexOfMigratedDrmFlag));
          }
          // Stored as an integer: 0 maps to false, any other value to true, and NULL stays null.
          _tmpMigratedDrmFlag = _tmp_7 == null ? null : _tmp_7 != 0;
          final Long _tmpLastReadAt;
          if (_cursor.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_cursor.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_cursor.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _cursor.getString(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_cursor.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // Read without a null check. The `syncStatus <> 'FAIL'` filter excludes NULL rows, so a
          // value is always present.
          _tmp_11 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _cursor.getString(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_cursor.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          // Arguments are positional and must match the `BookEntity` constructor order. Several
          // neighbours share a type (`Long`, `String`), so a swap would still compile and silently
          // mix up fields.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // Every book id read in this pass was put into each to-many map during the first pass,
          // so these throws only fire if that invariant breaks. They guard against handing null
          // lists to `BookWithData`.
          if (_tmpBookshelvesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          } else {
            final List<SeriesEntity> _tmpSeriesCollection;
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfBookId);
            _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
            if (_tmpSeriesCollection == null) {
              throw new IllegalStateException("Required value was null.");
            } else {
              final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfBookId);
              _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
              if (_tmpSeriesBooksCollection == null) {
                throw new IllegalStateException("Required value was null.");
              } else {
                final List<BookAuthorEntity> _tmpBooksAuthorsCollection;
                final long _tmpKey_8;
                _tmpKey_8 = _cursor.getLong(_cursorIndexOfBookId);
                _tmpBooksAuthorsCollection = _collectionBooksAuthors.get(_tmpKey_8);
                if (_tmpBooksAuthorsCollection == null) {
                  throw new IllegalStateException("Required value was null.");
                } else {
                  final BookPositionEntity _tmpBooksPositionsCollection;
                  final long _tmpKey_9;
                  _tmpKey_9 = _cursor.getLong(_cursorIndexOfBookId);
                  // The only relation without a null check: a missing position row leaves null,
                  // and that null is passed on as is.
                  _tmpBooksPositionsCollection = _collectionBooksPositions.get(_tmpKey_9);
                  _item = new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpBooksAuthorsCollection,_tmpBooksPositionsCollection);
                  _result.add(_item);
                }
              }
            }
          }
        }
        return _result;
      } finally {
        // Closes the statement on every path, including a throw from a converter or a relation
        // loader.
        _cursor.close();
      }
    }, $completion);
  }
}
