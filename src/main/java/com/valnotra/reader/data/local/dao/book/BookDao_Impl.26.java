package com.valnotra.reader.data.local.dao.book;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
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
import com.valnotra.reader.domain.model.book.BookContentType;
import com.valnotra.reader.domain.model.book.BookEnhancementType;
import com.valnotra.reader.domain.model.book.BookListType;
import com.valnotra.reader.domain.model.book.BookPermissions;
import com.valnotra.reader.domain.model.book.BookSource;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.book.BookType;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@SuppressWarnings({"unchecked", "deprecation"})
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
  // Both userId and externalId must match, so rows of other users with the same externalId are
  // kept.
  @Override
  public final Object deleteByExternalId(final long userId, final long externalId,
      final Continuation<? super Unit> $completion) {
    // Runs as a write inside a transaction. The same pattern is used by the other delete methods.
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND externalId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameter indexes start at 1, matching the order of the placeholders in the SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, externalId);
        // A single step executes the delete. Matching no rows is not an error and still returns
        // Unit.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    // When the coroutine suspends, the suspension marker must be passed back so the caller resumes
    // later. Otherwise the delete has already finished and Unit is returned directly.
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // Deletes only rows where both userId and downloadId match.
  @Override
  public final Object deleteByDownloadId(final long userId, final long downloadId,
      final Continuation<? super Unit> $completion) {
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND downloadId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, downloadId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // uploadId is text, unlike the numeric ids, so it is bound with bindText. Both userId and
  // uploadId must match.
  @Override
  public final Object deleteByUploadId(final long userId, final String uploadId,
      final Continuation<? super Unit> $completion) {
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM books WHERE userId = ? AND uploadId = ?;";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The upload id is compared as text, so the match is exact and case-sensitive under
        // SQLite's default collation.
        _stmt.bindText(_argIndex, uploadId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  // Maps each row of a caller-built query to a BookWithData. Shelves, series, series links,
  // authors and position are loaded in bulk by book id rather than with one query per row.
  @Override
  protected final Object getBooksRaw(final SupportSQLiteQuery query,
      final Continuation<? super List<BookWithData>> $completion) {
    // The caller's query is turned into a RoomRawQuery here, before the block runs. Its SQL and
    // binding function are applied to the statement prepared on the connection.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _rawQuery.getSql();
    // This is a read-only call without a transaction. The main rows and the relation lookups run
    // as separate statements on the same connection.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _rawQuery.getBindingFunction().invoke(_stmt);
        // A raw query may select only some columns, and then the index is -1. Each field below
        // falls back to null, or to 0 for primitives, instead of failing.
        final int _cursorIndexOfBookId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _cursorIndexOfExternalId = SQLiteStatementUtil.getColumnIndex(_stmt, "externalId");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndex(_stmt, "number");
        final int _cursorIndexOfDownloadId = SQLiteStatementUtil.getColumnIndex(_stmt, "downloadId");
        final int _cursorIndexOfUploadId = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadId");
        final int _cursorIndexOfUploadKey = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadKey");
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
        final int _cursorIndexOfBookType = SQLiteStatementUtil.getColumnIndex(_stmt, "bookType");
        final int _cursorIndexOfContentType = SQLiteStatementUtil.getColumnIndex(_stmt, "contentType");
        final int _cursorIndexOfAuthors = SQLiteStatementUtil.getColumnIndex(_stmt, "authors");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
        final int _cursorIndexOfSummary = SQLiteStatementUtil.getColumnIndex(_stmt, "summary");
        final int _cursorIndexOfLanguage = SQLiteStatementUtil.getColumnIndex(_stmt, "language");
        final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "coverUrl");
        final int _cursorIndexOfPermissions = SQLiteStatementUtil.getColumnIndex(_stmt, "permissions");
        final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndex(_stmt, "tags");
        final int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndex(_stmt, "categories");
        final int _cursorIndexOfContentUnitsCount = SQLiteStatementUtil.getColumnIndex(_stmt, "contentUnitsCount");
        final int _cursorIndexOfBookStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "bookStatus");
        final int _cursorIndexOfLastSyncAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastSyncAt");
        final int _cursorIndexOfAddedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "addedAt");
        final int _cursorIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndex(_stmt, "expiresAt");
        final int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedAt");
        final int _cursorIndexOfProgress = SQLiteStatementUtil.getColumnIndex(_stmt, "progress");
        final int _cursorIndexOfUploadStatusCode = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusCode");
        final int _cursorIndexOfUploadStatusMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "uploadStatusMessage");
        final int _cursorIndexOfMigratedDrmFlag = SQLiteStatementUtil.getColumnIndex(_stmt, "migratedDrmFlag");
        final int _cursorIndexOfLastReadAt = SQLiteStatementUtil.getColumnIndex(_stmt, "lastReadAt");
        final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
        final int _cursorIndexOfCoverFilePath = SQLiteStatementUtil.getColumnIndex(_stmt, "coverFilePath");
        final int _cursorIndexOfDigest = SQLiteStatementUtil.getColumnIndex(_stmt, "digest");
        final int _cursorIndexOfListTypes = SQLiteStatementUtil.getColumnIndex(_stmt, "listTypes");
        final int _cursorIndexOfEnhancementType = SQLiteStatementUtil.getColumnIndex(_stmt, "enhancementType");
        final int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
        final int _cursorIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "syncStatus");
        final int _cursorIndexOfPublishedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "publishedTime");
        final int _cursorIndexOfPublisherName = SQLiteStatementUtil.getColumnIndex(_stmt, "publisherName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
        // Each map is keyed by book id and filled in two steps: keys during the first pass, values
        // by the fetch calls.
        final LongSparseArray<List<BookshelfEntity>> _collectionBookshelves = new LongSparseArray<List<BookshelfEntity>>();
        final LongSparseArray<List<SeriesEntity>> _collectionSeries = new LongSparseArray<List<SeriesEntity>>();
        final LongSparseArray<List<SeriesBookCrossRefEntity>> _collectionSeriesBooks = new LongSparseArray<List<SeriesBookCrossRefEntity>>();
        final LongSparseArray<List<BookAuthorEntity>> _collectionAuthors = new LongSparseArray<List<BookAuthorEntity>>();
        final LongSparseArray<BookPositionEntity> _collectionPosition = new LongSparseArray<BookPositionEntity>();
        // Collect the book ids of all rows so the relations can be loaded in bulk.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_cursorIndexOfBookId);
          // A book id seen on several rows keeps one list, so duplicate rows share the same
          // relation list. Registering an empty list up front means a book with no shelves, series
          // or authors gets an empty list rather than a missing entry.
          if (!_collectionBookshelves.containsKey(_tmpKey)) {
            _collectionBookshelves.put(_tmpKey, new ArrayList<BookshelfEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionSeries.containsKey(_tmpKey_1)) {
            _collectionSeries.put(_tmpKey_1, new ArrayList<SeriesEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionSeriesBooks.containsKey(_tmpKey_2)) {
            _collectionSeriesBooks.put(_tmpKey_2, new ArrayList<SeriesBookCrossRefEntity>());
          }
          final long _tmpKey_3 = _stmt.getLong(_cursorIndexOfBookId);
          if (!_collectionAuthors.containsKey(_tmpKey_3)) {
            _collectionAuthors.put(_tmpKey_3, new ArrayList<BookAuthorEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_cursorIndexOfBookId);
          // Position is a single optional row per book, so the key is only reserved with null. It
          // stays null when no position row exists for that book.
          _collectionPosition.put(_tmpKey_4, null);
        }
        // Rewinding lets the second pass read the same rows again with the same bindings, because
        // SQLite's reset keeps bound parameters. The relation maps must be filled between the two
        // passes.
        _stmt.reset();
        // These calls fill the lists and the position slots in place for every id collected above.
        // They must run before the second loop, which only reads the maps.
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _collectionBookshelves);
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _collectionSeries);
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _collectionSeriesBooks);
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _collectionAuthors);
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _collectionPosition);
        final List<BookWithData> _result = new ArrayList<BookWithData>();
        while (_stmt.step()) {
          final BookEntity _tmpBook;
          final long _tmpBookId;
          // bookId and userId are primitive longs, so an absent column yields 0 rather than null.
          if (_cursorIndexOfBookId == -1) {
            _tmpBookId = 0L;
          } else {
            _tmpBookId = _stmt.getLong(_cursorIndexOfBookId);
          }
          final long _tmpUserId;
          if (_cursorIndexOfUserId == -1) {
            _tmpUserId = 0L;
          } else {
            _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          }
          final Long _tmpExternalId;
          // An absent column and a NULL value both give null for the nullable fields.
          if (_cursorIndexOfExternalId == -1 || _stmt.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalId);
          }
          final Long _tmpNumber;
          if (_cursorIndexOfNumber == -1 || _stmt.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getLong(_cursorIndexOfNumber);
          }
          final Long _tmpDownloadId;
          if (_cursorIndexOfDownloadId == -1 || _stmt.isNull(_cursorIndexOfDownloadId)) {
            _tmpDownloadId = null;
          } else {
            _tmpDownloadId = _stmt.getLong(_cursorIndexOfDownloadId);
          }
          final String _tmpUploadId;
          if (_cursorIndexOfUploadId == -1 || _stmt.isNull(_cursorIndexOfUploadId)) {
            _tmpUploadId = null;
          } else {
            _tmpUploadId = _stmt.getText(_cursorIndexOfUploadId);
          }
          final String _tmpUploadKey;
          if (_cursorIndexOfUploadKey == -1 || _stmt.isNull(_cursorIndexOfUploadKey)) {
            _tmpUploadKey = null;
          } else {
            _tmpUploadKey = _stmt.getText(_cursorIndexOfUploadKey);
          }
          final String _tmpPath;
          if (_cursorIndexOfPath == -1 || _stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          // Only this converter is guarded against null input: a NULL bookType never reaches
          // toBookType. The other converters below receive null directly and must handle it.
          final BookType _tmpBookType;
          if (_cursorIndexOfBookType != -1) {
            final String _tmp;
            if (_stmt.isNull(_cursorIndexOfBookType)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(_cursorIndexOfBookType);
            }
            if (_tmp != null) {
              _tmpBookType = __bookTypeConverter.toBookType(_tmp);
            } else {
              _tmpBookType = null;
            }
          } else {
            _tmpBookType = null;
          }
          final BookContentType _tmpContentType;
          if (_cursorIndexOfContentType == -1) {
            _tmpContentType = null;
          } else {
            final String _tmp_1;
            if (_stmt.isNull(_cursorIndexOfContentType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(_cursorIndexOfContentType);
            }
            // toBookContentType is called with null both when the column holds NULL and when the
            // column is present but empty of a value. It is not called at all when the column is
            // absent.
            _tmpContentType = __bookContentTypeConverter.toBookContentType(_tmp_1);
          }
          final List<BookAuthor> _tmpAuthors;
          if (_cursorIndexOfAuthors == -1) {
            _tmpAuthors = null;
          } else {
            final String _tmp_2;
            if (_stmt.isNull(_cursorIndexOfAuthors)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(_cursorIndexOfAuthors);
            }
            _tmpAuthors = __bookAuthorsListConverter.toBookAuthorsList(_tmp_2);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1 || _stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpSummary;
          if (_cursorIndexOfSummary == -1 || _stmt.isNull(_cursorIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_cursorIndexOfSummary);
          }
          final String _tmpLanguage;
          if (_cursorIndexOfLanguage == -1 || _stmt.isNull(_cursorIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_cursorIndexOfLanguage);
          }
          final String _tmpCoverUrl;
          if (_cursorIndexOfCoverUrl == -1 || _stmt.isNull(_cursorIndexOfCoverUrl)) {
            _tmpCoverUrl = null;
          } else {
            _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
          }
          final BookPermissions _tmpPermissions;
          if (_cursorIndexOfPermissions == -1) {
            _tmpPermissions = null;
          } else {
            final String _tmp_3;
            if (_stmt.isNull(_cursorIndexOfPermissions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __bookPermissionsConverter.toBookPermissions(_tmp_3);
          }
          final List<String> _tmpTags;
          if (_cursorIndexOfTags == -1) {
            _tmpTags = null;
          } else {
            final String _tmp_4;
            if (_stmt.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.toStringList(_tmp_4);
          }
          final List<BookCategory> _tmpCategories;
          if (_cursorIndexOfCategories == -1) {
            _tmpCategories = null;
          } else {
            final String _tmp_5;
            if (_stmt.isNull(_cursorIndexOfCategories)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(_cursorIndexOfCategories);
            }
            _tmpCategories = __bookCategoriesListConverter.toBookCategoriesList(_tmp_5);
          }
          final int _tmpContentUnitsCount;
          if (_cursorIndexOfContentUnitsCount == -1) {
            _tmpContentUnitsCount = 0;
          } else {
            // This value is not null-checked, and SQLite reads NULL as 0. The cast to int keeps
            // only the low 32 bits, so a stored 4294967301 (2^32 + 5) becomes 5.
            _tmpContentUnitsCount = (int)(_stmt.getLong(_cursorIndexOfContentUnitsCount));
          }
          final BookStatus _tmpBookStatus;
          // bookStatus and syncStatus are required. Raw SQL that leaves either column out throws
          // here for every row, even when all other columns are present.
          if (_cursorIndexOfBookStatus == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'bookStatus', found NULL value instead.");
          } else {
            final String _tmp_6;
            // There is no isNull check here, so a NULL in this column is handed straight to the
            // converter.
            _tmp_6 = _stmt.getText(_cursorIndexOfBookStatus);
            _tmpBookStatus = __bookStatusConverter.toBookStatus(_tmp_6);
          }
          final Long _tmpLastSyncAt;
          if (_cursorIndexOfLastSyncAt == -1 || _stmt.isNull(_cursorIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null;
          } else {
            _tmpLastSyncAt = _stmt.getLong(_cursorIndexOfLastSyncAt);
          }
          final Long _tmpAddedAt;
          if (_cursorIndexOfAddedAt == -1 || _stmt.isNull(_cursorIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
          }
          final Long _tmpExpiresAt;
          if (_cursorIndexOfExpiresAt == -1 || _stmt.isNull(_cursorIndexOfExpiresAt)) {
            _tmpExpiresAt = null;
          } else {
            _tmpExpiresAt = _stmt.getLong(_cursorIndexOfExpiresAt);
          }
          final Long _tmpUpdatedAt;
          if (_cursorIndexOfUpdatedAt == -1 || _stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt);
          }
          final Integer _tmpProgress;
          if (_cursorIndexOfProgress == -1) {
            _tmpProgress = null;
          } else {
            if (_stmt.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              // The column is nullable, so null is kept distinct from 0. Values are narrowed to
              // int the same way as contentUnitsCount.
              _tmpProgress = (int)(_stmt.getLong(_cursorIndexOfProgress));
            }
          }
          final String _tmpUploadStatusCode;
          if (_cursorIndexOfUploadStatusCode == -1 || _stmt.isNull(_cursorIndexOfUploadStatusCode)) {
            _tmpUploadStatusCode = null;
          } else {
            _tmpUploadStatusCode = _stmt.getText(_cursorIndexOfUploadStatusCode);
          }
          final String _tmpUploadStatusMessage;
          if (_cursorIndexOfUploadStatusMessage == -1 || _stmt.isNull(_cursorIndexOfUploadStatusMessage)) {
            _tmpUploadStatusMessage = null;
          } else {
            _tmpUploadStatusMessage = _stmt.getText(_cursorIndexOfUploadStatusMessage);
          }
          // The flag is stored as an integer. NULL maps to null, 0 maps to false, and any other
          // value maps to true, so 2 reads as true.
          final Boolean _tmpMigratedDrmFlag;
          if (_cursorIndexOfMigratedDrmFlag == -1) {
            _tmpMigratedDrmFlag = null;
          } else {
            final Integer _tmp_7;
            if (_stmt.isNull(_cursorIndexOfMigratedDrmFlag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = (int)(_stmt.getLong(_cursorIndexOfMigratedDrmFlag));
            }
            if (_tmp_7 == null) {
              _tmpMigratedDrmFlag = null;
            } else {
              _tmpMigratedDrmFlag = _tmp_7 != 0;
            }
          }
          final Long _tmpLastReadAt;
          if (_cursorIndexOfLastReadAt == -1 || _stmt.isNull(_cursorIndexOfLastReadAt)) {
            _tmpLastReadAt = null;
          } else {
            _tmpLastReadAt = _stmt.getLong(_cursorIndexOfLastReadAt);
          }
          final Long _tmpSize;
          if (_cursorIndexOfSize == -1 || _stmt.isNull(_cursorIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_cursorIndexOfSize);
          }
          final String _tmpCoverFilePath;
          if (_cursorIndexOfCoverFilePath == -1 || _stmt.isNull(_cursorIndexOfCoverFilePath)) {
            _tmpCoverFilePath = null;
          } else {
            _tmpCoverFilePath = _stmt.getText(_cursorIndexOfCoverFilePath);
          }
          final String _tmpDigest;
          if (_cursorIndexOfDigest == -1 || _stmt.isNull(_cursorIndexOfDigest)) {
            _tmpDigest = null;
          } else {
            _tmpDigest = _stmt.getText(_cursorIndexOfDigest);
          }
          final List<BookListType> _tmpListTypes;
          if (_cursorIndexOfListTypes == -1) {
            _tmpListTypes = null;
          } else {
            final String _tmp_8;
            if (_stmt.isNull(_cursorIndexOfListTypes)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(_cursorIndexOfListTypes);
            }
            _tmpListTypes = __bookListTypesListConverter.toBookListTypesList(_tmp_8);
          }
          final BookEnhancementType _tmpEnhancementType;
          if (_cursorIndexOfEnhancementType == -1) {
            _tmpEnhancementType = null;
          } else {
            final String _tmp_9;
            if (_stmt.isNull(_cursorIndexOfEnhancementType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(_cursorIndexOfEnhancementType);
            }
            _tmpEnhancementType = __bookEnhancementTypeConverter.toEnhancementTypeType(_tmp_9);
          }
          final BookSource _tmpSource;
          if (_cursorIndexOfSource == -1) {
            _tmpSource = null;
          } else {
            final String _tmp_10;
            if (_stmt.isNull(_cursorIndexOfSource)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _stmt.getText(_cursorIndexOfSource);
            }
            _tmpSource = __bookSourceConverter.toBookSource(_tmp_10);
          }
          final SyncStatus _tmpSyncStatus;
          if (_cursorIndexOfSyncStatus == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'syncStatus', found NULL value instead.");
          } else {
            final String _tmp_11;
            _tmp_11 = _stmt.getText(_cursorIndexOfSyncStatus);
            _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_11);
          }
          final String _tmpPublishedTime;
          if (_cursorIndexOfPublishedTime == -1 || _stmt.isNull(_cursorIndexOfPublishedTime)) {
            _tmpPublishedTime = null;
          } else {
            _tmpPublishedTime = _stmt.getText(_cursorIndexOfPublishedTime);
          }
          final String _tmpPublisherName;
          if (_cursorIndexOfPublisherName == -1 || _stmt.isNull(_cursorIndexOfPublisherName)) {
            _tmpPublisherName = null;
          } else {
            _tmpPublisherName = _stmt.getText(_cursorIndexOfPublisherName);
          }
          final String _tmpUrl;
          if (_cursorIndexOfUrl == -1 || _stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          // The arguments are positional and must stay in the exact order of BookEntity's
          // constructor parameters. Adding or moving a column means changing both places together.
          _tmpBook = new BookEntity(_tmpBookId,_tmpUserId,_tmpExternalId,_tmpNumber,_tmpDownloadId,_tmpUploadId,_tmpUploadKey,_tmpPath,_tmpBookType,_tmpContentType,_tmpAuthors,_tmpTitle,_tmpSummary,_tmpLanguage,_tmpCoverUrl,_tmpPermissions,_tmpTags,_tmpCategories,_tmpContentUnitsCount,_tmpBookStatus,_tmpLastSyncAt,_tmpAddedAt,_tmpExpiresAt,_tmpUpdatedAt,_tmpProgress,_tmpUploadStatusCode,_tmpUploadStatusMessage,_tmpMigratedDrmFlag,_tmpLastReadAt,_tmpSize,_tmpCoverFilePath,_tmpDigest,_tmpListTypes,_tmpEnhancementType,_tmpSource,_tmpSyncStatus,_tmpPublishedTime,_tmpPublisherName,_tmpUrl);
          final List<BookshelfEntity> _tmpBookshelvesCollection;
          final long _tmpKey_5;
          // The key is re-read from the current row, not taken from _tmpBookId. That way it
          // matches the keys collected in the first pass even when the bookId column would
          // otherwise be defaulted.
          _tmpKey_5 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpBookshelvesCollection = _collectionBookshelves.get(_tmpKey_5);
          // This can only fire when the second pass returns a book id the first pass did not
          // collect. That would mean the rows changed between the two passes.
          if (_tmpBookshelvesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesEntity> _tmpSeriesCollection;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpSeriesCollection = _collectionSeries.get(_tmpKey_6);
          if (_tmpSeriesCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<SeriesBookCrossRefEntity> _tmpSeriesBooksCollection;
          final long _tmpKey_7;
          _tmpKey_7 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpSeriesBooksCollection = _collectionSeriesBooks.get(_tmpKey_7);
          if (_tmpSeriesBooksCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final List<BookAuthorEntity> _tmpAuthorsCollection;
          final long _tmpKey_8;
          _tmpKey_8 = _stmt.getLong(_cursorIndexOfBookId);
          _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_8);
          if (_tmpAuthorsCollection == null) {
            throw new IllegalStateException("Required value was null.");
          }
          final BookPositionEntity _tmpPositionCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_cursorIndexOfBookId);
          // This is not null-checked, unlike the lists. A book without a position row gets a null
          // position in its BookWithData.
          _tmpPositionCollection = _collectionPosition.get(_tmpKey_9);
          _result.add(new BookWithData(_tmpBook,_tmpBookshelvesCollection,_tmpSeriesCollection,_tmpSeriesBooksCollection,_tmpAuthorsCollection,_tmpPositionCollection));
        }
        // A query with no rows returns an empty list, never null.
        return _result;
      } finally {
        // The statement is released even when a required column throws during mapping.
        _stmt.close();
      }
    }, $completion);
  }

}
