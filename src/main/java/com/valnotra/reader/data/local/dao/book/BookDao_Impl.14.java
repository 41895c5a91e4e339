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
import o.BookContentType;
import o.BookEnhancementType;
import o.BookType;
import o.Database;
import o.QueryStatement;
import o.RelationMap;
import o.SqlUtil;
import o.StatementColumns;

/**
 * Room-style DAO implementation. Each query maps rows by column name and attaches related rows
 * using the relation maps built during the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl extends BookDao {
  private final Database __db;

  // The converters are held per DAO instance and reused by every row mapped in this class.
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

  /*
   * Observes the books with the given local ids and statuses, each loaded with its bookshelves,
   * series, series links, authors and reading position.
   */
  @Override
  public final LiveData<List<BookWithData>> getBooksByLocalIdsObservable(final List<Long> ids,
      final BookStatus[] statuses) {
    // Placeholders are appended one per element. An empty ids list or statuses array writes an IN
    // clause with no parameters.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM books WHERE bookId IN (");
    final int _inputSize = ids.size();
    SqlUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND bookStatus IN (");
    final int _inputSize_1 = statuses.length;
    SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ;");
    // The SQL text is fixed here from the current sizes, but the lambda iterates ids and statuses
    // again on every refresh; if either changes size after this call, the placeholder count and
    // the bound values stop matching.
    final String _sql = _stringBuilder.toString();
    // Any write to one of the listed tables re-runs the lambda and emits a new list, so a new
    // relation read here must also add its table to this array or its changes will not refresh
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookshelves_books","bookshelves","series_books","series","books_authors_ref","books_authors","books_positions","books"}, true, connection -> {
            final QueryStatement _stmt = connection.prepare(_sql);
            try {
              int _argIndex = 1;
              // Parameters are numbered from 1, so the first id binds at position 1.
              for (long _item : ids) {
                _stmt.bindLong(_argIndex, _item);
                _argIndex++;
              }
              // Status parameters follow the id parameters. With 3 ids, the ids take positions 1
              // to 3 and the first status binds at 4.
              int _argIndex_1 = 1 + _inputSize;
              for (BookStatus _item_1 : statuses) {
                // Statuses are bound in their stored text form, so the converter must produce the
                // same strings it writes into the bookStatus column, or the IN clause matches
                // nothing.
                _stmt.bindString(_argIndex_1, __bookStatusConverter.fromBookStatus(_item_1));
                _argIndex_1++;
              }
              // Indexes are looked up by name once, before both passes. Because the query uses
              // SELECT *, a column missing from the books table throws here before any row is
              // read.
              final int _cursorIndexOfBookId = StatementColumns.getColumnIndexOrThrow(_stmt, "bookId");
              final int _cursorIndexOfUserId = StatementColumns.getColumnIndexOrThrow(_stmt, "userId");
              final int _cursorIndexOfExternalId = StatementColumns.getColumnIndexOrThrow(_stmt, "externalId");
              final int _cursorIndexOfNumber = StatementColumns.getColumnIndexOrThrow(_stmt, "number");
              final int _cursorIndexOfDownloadId = StatementColumns.getColumnIndexOrThrow(_stmt, "downloadId");
              final int _cursorIndexOfUploadId = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadId");
              final int _cursorIndexOfUploadKey = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadKey");
              final int _cursorIndexOfPath = StatementColumns.getColumnIndexOrThrow(_stmt, "path");
              final int _cursorIndexOfBookType = StatementColumns.getColumnIndexOrThrow(_stmt, "bookType");
              final int _cursorIndexOfContentType = StatementColumns.getColumnIndexOrThrow(_stmt, "contentType");
              final int _cursorIndexOfAuthors = StatementColumns.getColumnIndexOrThrow(_stmt, "authors");
              final int _cursorIndexOfTitle = StatementColumns.getColumnIndexOrThrow(_stmt, "title");
              final int _cursorIndexOfSummary = StatementColumns.getColumnIndexOrThrow(_stmt, "summary");
              final int _cursorIndexOfLanguage = StatementColumns.getColumnIndexOrThrow(_stmt, "language");
              final int _cursorIndexOfCoverUrl = StatementColumns.getColumnIndexOrThrow(_stmt, "coverUrl");
              final int _cursorIndexOfPermissions = StatementColumns.getColumnIndexOrThrow(_stmt, "permissions");
              final int _cursorIndexOfTags = StatementColumns.getColumnIndexOrThrow(_stmt, "tags");
              final int _cursorIndexOfCategories = StatementColumns.getColumnIndexOrThrow(_stmt, "categories");
              final int _cursorIndexOfContentUnitsCount = StatementColumns.getColumnIndexOrThrow(_stmt, "contentUnitsCount");
              final int _cursorIndexOfBookStatus = StatementColumns.getColumnIndexOrThrow(_stmt, "bookStatus");
              final int _cursorIndexOfLastSyncAt = StatementColumns.getColumnIndexOrThrow(_stmt, "lastSyncAt");
              final int _cursorIndexOfAddedAt = StatementColumns.getColumnIndexOrThrow(_stmt, "addedAt");
              final int _cursorIndexOfExpiresAt = StatementColumns.getColumnIndexOrThrow(_stmt, "expiresAt");
              final int _cursorIndexOfUpdatedAt = StatementColumns.getColumnIndexOrThrow(_stmt, "updatedAt");
              final int _cursorIndexOfProgress = StatementColumns.getColumnIndexOrThrow(_stmt, "progress");
              final int _cursorIndexOfUploadStatusCode = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadStatusCode");
              final int _cursorIndexOfUploadStatusMessage = StatementColumns.getColumnIndexOrThrow(_stmt, "uploadStatusMessage");
              final int _cursorIndexOfMigratedDrmFlag = StatementColumns.getColumnIndexOrThrow(_stmt, "migratedDrmFlag");
              final int _cursorIndexOfLastReadAt = StatementColumns.getColumnIndexOrThrow(_stmt, "lastReadAt");
              final int _cursorIndexOfSize = StatementColumns.getColumnIndexOrThrow(_stmt, "size");
              final int _cursorIndexOfCoverFilePath = StatementColumns.getColumnIndexOrThrow(_stmt, "coverFilePath");
              final int _cursorIndexOfDigest = StatementColumns.getColumnIndexOrThrow(_stmt, "digest");
              final int _cursorIndexOfListTypes = StatementColumns.getColumnIndexOrThrow(_stmt, "listTypes");
              final int _cursorIndexOfEnhancementType = StatementColumns.getColumnIndexOrThrow(_stmt, "enhancementType");
              final int _cursorIndexOfSource = StatementColumns.getColumnIndexOrThrow(_stmt, "source");
              final int _cursorIndexOfSyncStatus = StatementColumns.getColumnIndexOrThrow(_stmt, "syncStatus");
              final int _cursorIndexOfPublishedTime = StatementColumns.getColumnIndexOrThrow(_stmt, "publishedTime");
              final int _cursorIndexOfPublisherName = StatementColumns.getColumnIndexOrThrow(_stmt, "publisherName");
              final int _cursorIndexOfUrl = StatementColumns.getColumnIndexOrThrow(_stmt, "url");
              // One map per relation, keyed by book id, so each relation is loaded once for all
              // returned books rather than once per book.
              final RelationMap<List<BookshelfEntity>> _collectionBookshelves = new RelationMap<List<BookshelfEntity>>((byte) 0);
              final RelationMap<List<SeriesEntity>> _collectionSeries = new RelationMap<List<SeriesEntity>>((byte) 0);
              final RelationMap<List<SeriesBookCrossRefEntity>> _collectionSeriesRef = new RelationMap<List<SeriesBookCrossRefEntity>>((byte) 0);
              final RelationMap<List<BookAuthorEntity>> _collectionAuthors = new RelationMap<List<BookAuthorEntity>>((byte) 0);
              final RelationMap<BookPositionEntity> _collectionPosition = new RelationMap<BookPositionEntity>((byte) 0);
              // The first pass only collects book ids. Each list relation gets an empty list up
              // front, so a book with no shelves, series or authors still maps to an empty list,
              // not a missing key. A repeated id keeps the one list it already has.
              while (_stmt.step()) {
                  final long _tmpKey = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionBookshelves.containsKey(_tmpKey)) {
                      final List<BookshelfEntity> _item_2 = new ArrayList<BookshelfEntity>();
                      _collectionBookshelves.put(_tmpKey, _item_2);
                  }
                  final long _tmpKey_1 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionSeries.containsKey(_tmpKey_1)) {
                      final List<SeriesEntity> _item_3 = new ArrayList<SeriesEntity>();
                      _collectionSeries.put(_tmpKey_1, _item_3);
                  }
                  final long _tmpKey_2 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionSeriesRef.containsKey(_tmpKey_2)) {
                      final List<SeriesBookCrossRefEntity> _item_4 = new ArrayList<SeriesBookCrossRefEntity>();
                      _collectionSeriesRef.put(_tmpKey_2, _item_4);
                  }
                  final long _tmpKey_3 = _stmt.getLong(_cursorIndexOfBookId);
                  if (!_collectionAuthors.containsKey(_tmpKey_3)) {
                      final List<BookAuthorEntity> _item_5 = new ArrayList<BookAuthorEntity>();
                      _collectionAuthors.put(_tmpKey_3, _item_5);
                  }
                  final long _tmpKey_4 = _stmt.getLong(_cursorIndexOfBookId);
                  // A book has at most one position. A null placeholder registers the id so the
                  // position load includes it, and it stays null if no position row exists.
                  _collectionPosition.put(_tmpKey_4, null);
              }
              // The statement is rewound so the second pass steps the same rows again. The
              // relations are loaded between the two passes because they need every book id first,
              // and the second pass reads the filled maps.
              _stmt.reset();
              // Each call receives the maps keyed in the first pass and uses the same connection.
              __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(connection, _collectionBookshelves);
              __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(connection, _collectionSeries);
              __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(connection, _collectionSeriesRef);
              __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(connection, _collectionAuthors);
              __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(connection, _collectionPosition);
              // The result list is built only in the second pass, after all relation maps are
              // populated.
              final List<BookWithData> _result = new ArrayList<BookWithData>();
              while (_stmt.step()) {
                final BookEntity _item_6;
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
                // A null bookType stays null and skips the converter. The converters below are
                // called with null directly, so they must accept it.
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
                  _tmp_1 = _stmt.getString(_cursorIndexOfContentType);
                }
                // The converter receives null when the column is NULL, so it decides what an
                // absent content type becomes.
                _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
                final List<BookAuthor> _tmpAuthors;
                final String _tmp_2;
                if (_stmt.isNull(_cursorIndexOfAuthors)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _stmt.getString(_cursorIndexOfAuthors);
                }
                _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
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
                final String _tmp_3;
                if (_stmt.isNull(_cursorIndexOfPermissions)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _stmt.getString(_cursorIndexOfPermissions);
                }
                _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
                final List<String> _tmpTags;
                final String _tmp_4;
                if (_stmt.isNull(_cursorIndexOfTags)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _stmt.getString(_cursorIndexOfTags);
                }
                _tmpTags = __stringListConverter.toStringList(_tmp_4);
                final List<BookCategory> _tmpCategories;
                final String _tmp_5;
                if (_stmt.isNull(_cursorIndexOfCategories)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _stmt.getString(_cursorIndexOfCategories);
                }
                _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
                final int _tmpContentUnitsCount;
                // The column is read with no null check and narrowed to int. A value of 2147483648
                // wraps to -2147483648.
                _tmpContentUnitsCount = (int) (_stmt.getLong(_cursorIndexOfContentUnitsCount));
                final BookStatus _tmpBookStatus;
                final String _tmp_6;
                // This read has no null check, so bookStatus rows are expected to always hold a
                // value the converter accepts.
                _tmp_6 = _stmt.getString(_cursorIndexOfBookStatus);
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
                  // The value is narrowed to int the same way as contentUnitsCount, so values
                  // outside the int range wrap.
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
                final Integer _tmpMigratedDrmFlag;
                if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
                  _tmpMigratedDrmFlag = null;
                } else {
                  _tmpMigratedDrmFlag = (int) (_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
                }
                // The flag is stored as an integer. Any nonzero value, such as 2, reads as true, 0
                // reads as false, and NULL stays null, so there are three states.
                final Boolean _tmp_7;
                if (_tmpMigratedDrmFlag != null) {
                  _tmp_7 = _tmpMigratedDrmFlag != 0;
                } else {
                  _tmp_7 = null;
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
                  _tmpCoverFilePath = _stmt.getString(_cursorIndexOfCoverFilePath);
                }
                final String _tmpDigest;
                if (_stmt.isNull(_cursorIndexOfDigest)) {
                  _tmpDigest = null;
                } else {
                  _tmpDigest = _stmt.getString(_cursorIndexOfDigest);
                }
                final List<BookListType> _tmpListTypes;
                final String _tmp_8;
                if (_stmt.isNull(_cursorIndexOfListTypes)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _stmt.getString(_cursorIndexOfListTypes);
                }
                _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
                final BookEnhancementType _tmpEnhancementType;
                final String _tmp_9;
                if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _stmt.getString(_cursorIndexOfEnhancementType);
                }
                _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
                final BookSource _tmpSource;
                final String _tmp_10;
                if (_stmt.isNull(_cursorIndexOfSource)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _stmt.getString(_cursorIndexOfSource);
                }
                _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
                final SyncStatus _tmpSyncStatus;
                final String _tmp_11;
                // Like bookStatus, syncStatus is read without a null check and goes straight to
                // the converter.
                _tmp_11 = _stmt.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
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
                // Arguments are positional and must follow the BookEntity constructor order
                // exactly. Swapping two same-typed fields, such as the Long timestamps, still
                // compiles.
                _item_6 = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmp_7,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
                final List<BookshelfEntity> _tmpBookshelvesCollection;
                final long _tmpKey_5;
                _tmpKey_5 = _stmt.getLong(_cursorIndexOfBookId);
                final List<BookshelfEntity> _tmp_12 = _collectionBookshelves.get(_tmpKey_5);
                if (_tmp_12 == null) {
                  // This should not fire, because the first pass added a key for every row this
                  // pass sees. It throws only if the two passes read different rows.
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpBookshelvesCollection = _tmp_12;
                final List<SeriesEntity> _tmpSeriesCollection;
                final long _tmpKey_6;
                _tmpKey_6 = _stmt.getLong(_cursorIndexOfBookId);
                final List<SeriesEntity> _tmp_13 = _collectionSeries.get(_tmpKey_6);
                if (_tmp_13 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpSeriesCollection = _tmp_13;
                final List<SeriesBookCrossRefEntity> _tmpSeriesRefCollection;
                final long _tmpKey_7;
                _tmpKey_7 = _stmt.getLong(_cursorIndexOfBookId);
                final List<SeriesBookCrossRefEntity> _tmp_14 = _collectionSeriesRef.get(_tmpKey_7);
                if (_tmp_14 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpSeriesRefCollection = _tmp_14;
                final List<BookAuthorEntity> _tmpAuthorsCollection;
                final long _tmpKey_8;
                _tmpKey_8 = _stmt.getLong(_cursorIndexOfBookId);
                final List<BookAuthorEntity> _tmp_15 = _collectionAuthors.get(_tmpKey_8);
                if (_tmp_15 == null) {
                  throw new IllegalStateException("Required value was null.");
                }
                _tmpAuthorsCollection = _tmp_15;
                final BookPositionEntity _tmpPositionCollection;
                final long _tmpKey_9;
                _tmpKey_9 = _stmt.getLong(_cursorIndexOfBookId);
                // Unlike the list relations, a missing position is allowed and passes through as
                // null.
                _tmpPositionCollection = _collectionPosition.get(_tmpKey_9);
                // The SQL has no ORDER BY, so the list order is whatever order SQLite returns the
                // rows in, not the order of ids.
                _result.add(new BookWithData(_item_6, _tmpBookshelvesCollection, _tmpSeriesCollection, _tmpSeriesRefCollection, _tmpAuthorsCollection, _tmpPositionCollection));
              }
              return _result;
            } finally {
              // The statement is closed even when a converter or the null check throws partway
              // through a pass.
              _stmt.close();
            }
    });
  }
}
