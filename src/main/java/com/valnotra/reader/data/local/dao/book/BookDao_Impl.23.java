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
import common.BookContentType;
import common.BookEnhancementType;
import common.BookType;
import common.Continuation;
import common.CursorUtil;
import common.LongKeyMap;
import common.QueryUtil;
import common.RoomDatabase;
import common.SupportDatabase;
import common.SupportStatement;
import common.TransactionHelper;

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

  // Loads the user's books in the given sync statuses together with their shelves,
  // series, series links, authors and reading position.
  @Override
  public final Object getBookWithData(final long userId, final SyncStatus[] syncStatuses,
      final Continuation<? super List<BookWithData>> $completion) {
    // The IN list gets one placeholder per requested status. With two statuses the text becomes
    // "... syncStatus IN (?,?) ;", so userId binds at index 1 and the statuses bind at 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE userId = ? AND syncStatus IN (");
    final int _inputSize = syncStatuses.length;
    QueryUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ;");
    final String _sql = _stringBuilder.toString();
    // The book query and all five relation lookups run inside one transaction callback, so the
    // shelves, series, authors and positions are read in the same transaction as the book rows
    // they are attached to.
    return TransactionHelper.performInTransaction(__db, true, true, (SupportDatabase _connection) -> {
      final SupportStatement _stmt = _connection.compileStatement(_sql);
      try {
        // Bind indices start at 1. userId always takes index 1, so the status loop must start at 2
        // and run once per placeholder appended above.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (SyncStatus _item : syncStatuses) {
          // Each status is bound as the converter's string form, so it only matches rows whose
          // syncStatus was written through the same converter.
          String _tmp = __syncStatusConverter.fromSyncStatus(_item);
          _stmt.bindString(_argIndex, _tmp);
          _argIndex++;
        }
        // Columns are looked up by name once, before any row is read, because "SELECT *" leaves
        // their order to the table definition.
        final int _columnIndexOfBookId = CursorUtil.getColumnIndex(_stmt, "bookId");
        final int _columnIndexOfUserId = CursorUtil.getColumnIndex(_stmt, "userId");
        final int _columnIndexOfExternalId = CursorUtil.getColumnIndex(_stmt, "externalId");
        final int _columnIndexOfNumber = CursorUtil.getColumnIndex(_stmt, "number");
        final int _columnIndexOfDownloadId = CursorUtil.getColumnIndex(_stmt, "downloadId");
        final int _columnIndexOfUploadId = CursorUtil.getColumnIndex(_stmt, "uploadId");
        final int _columnIndexOfUploadKey = CursorUtil.getColumnIndex(_stmt, "uploadKey");
        final int _columnIndexOfPath = CursorUtil.getColumnIndex(_stmt, "path");
        final int _columnIndexOfBookType = CursorUtil.getColumnIndex(_stmt, "bookType");
        final int _columnIndexOfContentType = CursorUtil.getColumnIndex(_stmt, "contentType");
        final int _columnIndexOfAuthors = CursorUtil.getColumnIndex(_stmt, "authors");
        final int _columnIndexOfTitle = CursorUtil.getColumnIndex(_stmt, "title");
        final int _columnIndexOfSummary = CursorUtil.getColumnIndex(_stmt, "summary");
        final int _columnIndexOfLanguage = CursorUtil.getColumnIndex(_stmt, "language");
        final int _columnIndexOfCoverUrl = CursorUtil.getColumnIndex(_stmt, "coverUrl");
        final int _columnIndexOfPermissions = CursorUtil.getColumnIndex(_stmt, "permissions");
        final int _columnIndexOfTags = CursorUtil.getColumnIndex(_stmt, "tags");
        final int _columnIndexOfCategories = CursorUtil.getColumnIndex(_stmt, "categories");
        final int _columnIndexOfContentUnitsCount = CursorUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _columnIndexOfBookStatus = CursorUtil.getColumnIndex(_stmt, "bookStatus");
        final int _columnIndexOfLastSyncAt = CursorUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _columnIndexOfAddedAt = CursorUtil.getColumnIndex(_stmt, "addedAt");
        final int _columnIndexOfExpiresAt = CursorUtil.getColumnIndex(_stmt, "expiresAt");
        final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndex(_stmt, "updatedAt");
        final int _columnIndexOfProgress = CursorUtil.getColumnIndex(_stmt, "progress");
        final int _columnIndexOfUploadStatusCode = CursorUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _columnIndexOfUploadStatusMessage = CursorUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _columnIndexOfMigratedDrmFlag = CursorUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _columnIndexOfLastReadAt = CursorUtil.getColumnIndex(_stmt, "lastReadAt");
        final int _columnIndexOfSize = CursorUtil.getColumnIndex(_stmt, "size");
        final int _columnIndexOfCoverFilePath = CursorUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _columnIndexOfDigest = CursorUtil.getColumnIndex(_stmt, "digest");
        final int _columnIndexOfListTypes = CursorUtil.getColumnIndex(_stmt, "listTypes");
        final int _columnIndexOfEnhancementType = CursorUtil.getColumnIndex(_stmt, "enhancementType");
        final int _columnIndexOfSource = CursorUtil.getColumnIndex(_stmt, "source");
        final int _columnIndexOfSyncStatus = CursorUtil.getColumnIndex(_stmt, "syncStatus");
        final int _columnIndexOfPublishedTime = CursorUtil.getColumnIndex(_stmt, "publishedTime");
        final int _columnIndexOfPublisherName = CursorUtil.getColumnIndex(_stmt, "publisherName");
        final int _columnIndexOfUrl = CursorUtil.getColumnIndex(_stmt, "url");
        // Each relation map is keyed by bookId. It is filled with one empty entry per book before
        // the relations are loaded, so the second pass can look up every book it meets.
        final LongKeyMap<List<BookshelfEntity>> _collectionBookshelves = new LongKeyMap<List<BookshelfEntity>>((byte) 0);
        final LongKeyMap<List<SeriesEntity>> _collectionSeries = new LongKeyMap<List<SeriesEntity>>((byte) 0);
        final LongKeyMap<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongKeyMap<List<SeriesBookCrossRefEntity>>((byte) 0);
        final LongKeyMap<List<BookAuthorEntity>> _collectionBooksAuthors = new LongKeyMap<List<BookAuthorEntity>>((byte) 0);
        final LongKeyMap<BookPositionEntity> _collectionBooksPositions = new LongKeyMap<BookPositionEntity>((byte) 0);
        // First pass: register every book id so its relations can be loaded in bulk.
        while (_stmt.hasRemaining()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfBookId);
          // If the same bookId appears on several rows, the guard keeps one list for that id
          // instead of replacing it, so those rows share it.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _stmt.getLong(_columnIndexOfBookId);
          if (!_collectionBooksAuthors.containsKey(_tmpKey_3)) {
            _collectionBooksAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_columnIndexOfBookId);
          // A book has at most one position, so its slot starts as null rather than an empty list.
          // If no position row is found, it stays null.
          _collectionBooksPositions.put(_tmpKey_4, null);
        }
        // The first pass consumed every row, so without rewinding here the mapping loop below
        // would see no rows and return an empty list.
        _stmt.rewind();
        // Each fetch loads one relation for all collected bookIds at once, not one query per book.
        // It fills the map entries created above.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionBooksAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionBooksPositions);
        // Second pass: one BookWithData per row, in the order the query returned them.
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_stmt.hasRemaining()) {
          final BookEntity _tmpBook;
          final long _tmpBookId;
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
            _tmpUploadId = _stmt.getString(_columnIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_stmt.isNull(_columnIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getString(_columnIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getString(_columnIndexOfPath);
          }
          final BookType _tmpBookType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getString(_columnIndexOfBookType);
          }
          // bookType is checked for null before its converter is called. The content type,
          // authors, permissions, tags, categories, list types, enhancement type and source
          // converters below receive the raw value, null included.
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
            _tmp_1 = _stmt.getString(_columnIndexOfContentType);
          }
          _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          final List<BookAuthor> _tmpAuthors;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAuthors)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getString(_columnIndexOfAuthors);
          }
          _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getString(_columnIndexOfTitle);
          }
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getString(_columnIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getString(_columnIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_stmt.isNull(_columnIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getString(_columnIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfPermissions)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getString(_columnIndexOfPermissions);
          }
          _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          final List<String> _tmpTags;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getString(_columnIndexOfTags);
          }
          _tmpTags = __stringListConverter.toStringList(_tmp_4);
          final List<BookCategory> _tmpCategories;
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getString(_columnIndexOfCategories);
          }
          _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          final int _tmpContentUnitsCount;
          // There is no null check here, so this column is expected to hold a value on every row.
          // The long read is narrowed to int.
          _tmpContentUnitsCount = (int) (_stmt.getLong(_columnIndexOfContentUnitsCount));
          final BookStatus _tmpBookStatus;
          final String _tmp_6;
          // bookStatus is read without a null check, unlike the optional columns around it, and
          // goes straight to its converter.
          _tmp_6 = _stmt.getString(_columnIndexOfBookStatus);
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
            _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          }
          final String _tmpUploadStatusCode;
          if (_stmt.isNull(_columnIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getString(_columnIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_stmt.isNull(_columnIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getString(_columnIndexOfUploadStatusMessage);
          }
          final Boolean _tmpMigratedDrmFlag;
          final Integer _tmp_7;
          if (_stmt.isNull(_columnIndexOfMigratedDrmFlag)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMigratedDrmFlag));
          }
          // The flag is stored as an integer. 0 maps to false, any other value (1, or 2) maps to
          // true, and NULL stays null instead of becoming false.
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
            _tmpCoverFilePath = _stmt.getString(_columnIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_stmt.isNull(_columnIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getString(_columnIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfListTypes)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getString(_columnIndexOfListTypes);
          }
          _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          final BookEnhancementType _tmpEnhancementType;
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfEnhancementType)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getString(_columnIndexOfEnhancementType);
          }
          _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          final BookSource _tmpSource;
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getString(_columnIndexOfSource);
          }
          _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_11;
          // syncStatus is read without a null check. It is also the column the WHERE clause
          // filtered on, so each row carries one of the requested statuses.
          _tmp_11 = _stmt.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          final String _tmpPublishedTime;
          if (_stmt.isNull(_columnIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getString(_columnIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_stmt.isNull(_columnIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getString(_columnIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getString(_columnIndexOfUrl);
          }
          // Arguments are positional and must follow the BookEntity constructor order. Two
          // neighbouring fields of the same type (such as addedAt and expiresAt) would compile if
          // swapped but silently hold each other's values.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          _tmpKey_5 = _stmt.getLong(_columnIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // Every bookId read in the first pass got a list, so a missing entry here means this
          // row's id was not seen in that pass. The method fails instead of returning a book
          // without its relations.
          if (_tmpBookshelvesCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesEntity> _tmpSeriesCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_columnIndexOfBookId);
          _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
          if (_tmpSeriesCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
          final long _tmpKey_7;
          _tmpKey_7 = _stmt.getLong(_columnIndexOfBookId);
          _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
          if (_tmpSeriesBooksCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final List<BookAuthorEntity> _tmpAuthorsCollection;
          final long _tmpKey_8;
          _tmpKey_8 = _stmt.getLong(_columnIndexOfBookId);
          _tmpAuthorsCollection = _collectionBooksAuthors.get(_tmpKey_8);
          if (_tmpAuthorsCollection == null) {
              throw new IllegalStateException("Required value was null.");
          }
          final BookPositionEntity _tmpPositionsCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_columnIndexOfBookId);
          // Unlike the list relations, a null position is not an error. It is passed on as-is for
          // books that have no position row.
          _tmpPositionsCollection = _collectionBooksPositions.get(_tmpKey_9);
          _result.add(new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpAuthorsCollection,_tmpPositionsCollection));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
