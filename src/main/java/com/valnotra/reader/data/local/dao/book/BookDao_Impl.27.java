package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.local.converter.BookSeriesIndexConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookAuthorEntity;
import com.valnotra.reader.data.model.book.BookPositionEntity;
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import support.ClassRef;
import support.DatabaseCalls;
import o.DefaultLifecycleObserverAdapter;
import support.RawSqlQuery;
import o.ReaderThemeColors;
import support.SqlStatement;
import support.StatementColumns;
import support.asLiveData;
import support.getOnBackPressedDispatcher;
import support.groupArcsByFirstVertex;
import support.isOrderPreserved;
import support.liveData;
import support.measuredSize;
import support.shareOutDelta;

public final class BookDao_Impl extends BookDao {
  public static final Companion Companion = new Companion();
  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();
  private final BookSeriesIndexConverter __bookSeriesIndexConverter = new BookSeriesIndexConverter();
  private final shareOutDelta __db;

  @Override
  protected final Object getBooksCountRaw(final RawSqlQuery query,
      final measuredSize<? super Integer> $completion) {
    final groupArcsByFirstVertex.getDefaultImpl _companion = groupArcsByFirstVertex.onTransact;
    final isOrderPreserved _internalQuery = _companion.fromQuery(query).asInterface();
    final String _sql = _internalQuery.asInterface;
    return DatabaseCalls.getDefaultImpl(__db, true, false, (db) -> {
      final SqlStatement _cursor = db.onTransact(_sql);
      try {
        _internalQuery.onSearch.invoke(_cursor);
        final Integer _result;
        if (_cursor.hasRemaining()) {
          final int _tmp;
          // Only column 0 of the first row is used, narrowed from long to int. A query that
          // returns no row yields 0 rather than null.
          _tmp = (int) (_cursor.getDefaultImpl(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        // The cursor is closed whether reading finishes or throws.
        _cursor.close();
      }
    }, $completion);
  }

  private final void __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(
      final asLiveData _connection, final getOnBackPressedDispatcher<List<BookshelfEntity>> _map) {
    // Returns before any SQL is built when _map.getDefaultImpl() is true, so no statement is
    // prepared.
    if (_map.getDefaultImpl()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.asInterface() > 999) {
      liveData.getDefaultImpl(_map, true, _tmpMap -> {
        __fetchRelationshipbookshelvesAscomValnotraReaderDataModelBookshelfBookshelfEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The select-list order fixes the indexes read below: 0–6 build the BookshelfEntity and 7 is
    // the grouping key.
    _stringBuilder.append("SELECT `bookshelves`.`bookshelfId` AS `bookshelfId`,`bookshelves`.`userId` AS `userId`,`bookshelves`.`externalId` AS `externalId`,`bookshelves`.`name` AS `name`,`bookshelves`.`creationToken` AS `creationToken`,`bookshelves`.`smart` AS `smart`,`bookshelves`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `bookshelves_books` AS _junction INNER JOIN `bookshelves` ON (_junction.`bookshelfId` = `bookshelves`.`bookshelfId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.asInterface();
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqlStatement _stmt = _connection.onTransact(_sql);
    // SQLite bind positions start at 1, so the key at loop index i is bound at position i + 1.
    int _argIndex = 1;
    for (int _item = 0; _item < _map.asInterface(); _item++) {
      final long _tmpKey = _map.onTransact(_item);
      _stmt.getDefaultImpl(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.hasRemaining()) {
        // Column 7 is the junction's bookId, which comes after the seven bookshelf columns. A row
        // whose key has no list in the map adds nothing.
        final List<BookshelfEntity> _tmpRelation = _map.get(_stmt.getDefaultImpl(7));
        if (_tmpRelation != null) {
          final BookshelfEntity _item_1;
          final long _tmpBookshelfId;
          _tmpBookshelfId = _stmt.getDefaultImpl(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(1);
          final Long _tmpExternalId;
          if (_stmt.IconCompatParcelizer(2)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = (_stmt.getDefaultImpl(2));
          }
          final String _tmpName;
          // The name is read without a NULL check, unlike externalId and creationToken, which turn
          // SQL NULL into null.
          _tmpName = _stmt.AudioAttributesCompatParcelizer(3);
          final String _tmpCreationToken;
          if (_stmt.IconCompatParcelizer(4)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.AudioAttributesCompatParcelizer(4);
          }
          final Boolean _tmpSmart;
          final Integer _tmp;
          if (_stmt.IconCompatParcelizer(5)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getDefaultImpl(5));
          }
          // A NULL column stays null, and any nonzero integer becomes true. For example, 2 gives
          // true and 0 gives false.
          _tmpSmart = _tmp == null ? null : _tmp != 0;
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.AudioAttributesCompatParcelizer(6);
          // Every relation in this DAO decodes syncStatus text through this same converter
          // instance.
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new BookshelfEntity(_tmpBookshelfId,_tmpUserId,_tmpExternalId,_tmpName,_tmpCreationToken,_tmpSmart,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs after the last row or on any exception while rows are read and entities are built.
      _stmt.close();
    }
  }

  private final void __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(
      final asLiveData _connection, final getOnBackPressedDispatcher<List<SeriesEntity>> _map) {
    if (_map.getDefaultImpl()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.asInterface() > 999) {
      liveData.getDefaultImpl(_map, true, _tmpMap -> {
        __fetchRelationshipseriesAscomValnotraReaderDataModelSeriesSeriesEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Indexes 0–6 build the SeriesEntity and index 7 is the grouping key. Only externalId,
    // creationToken and addedAt may be NULL.
    _stringBuilder.append("SELECT `series`.`seriesId` AS `seriesId`,`series`.`userId` AS `userId`,`series`.`externalId` AS `externalId`,`series`.`title` AS `title`,`series`.`creationToken` AS `creationToken`,`series`.`addedAt` AS `addedAt`,`series`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `series_books` AS _junction INNER JOIN `series` ON (_junction.`seriesId` = `series`.`seriesId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.asInterface();
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqlStatement _stmt = _connection.onTransact(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.asInterface(); _item++) {
      final long _tmpKey = _map.onTransact(_item);
      _stmt.getDefaultImpl(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.hasRemaining()) {
        final List<SeriesEntity> _tmpRelation = _map.get(_stmt.getDefaultImpl(7));
        if (_tmpRelation != null) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getDefaultImpl(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(1);
          final Long _tmpExternalId;
          if (_stmt.IconCompatParcelizer(2)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = (_stmt.getDefaultImpl(2));
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.AudioAttributesCompatParcelizer(3);
          final String _tmpCreationToken;
          if (_stmt.IconCompatParcelizer(4)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.AudioAttributesCompatParcelizer(4);
          }
          final Long _tmpAddedAt;
          if (_stmt.IconCompatParcelizer(5)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = (_stmt.getDefaultImpl(5));
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.AudioAttributesCompatParcelizer(6);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(
      final asLiveData _connection,
      final getOnBackPressedDispatcher<List<SeriesBookCrossRefEntity>> _map) {
    if (_map.getDefaultImpl()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.asInterface() > 999) {
      liveData.getDefaultImpl(_map, true, _tmpMap -> {
        __fetchRelationshipseriesBooksAscomValnotraReaderDataModelSeriesSeriesBookCrossRefEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The table is joined with itself on seriesId, so each requested book receives every
    // cross-reference row of every series it belongs to, including the rows for the other books in
    // those series. Column 4 carries the requested bookId that picks the target list.
    _stringBuilder.append("SELECT `series_books`.`seriesId` AS `seriesId`,`series_books`.`bookId` AS `bookId`,`series_books`.`indexx` AS `indexx`,`series_books`.`syncStatus` AS `syncStatus`,_junction.`bookId` FROM `series_books` AS _junction INNER JOIN `series_books` ON (_junction.`seriesId` = `series_books`.`seriesId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.asInterface();
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqlStatement _stmt = _connection.onTransact(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.asInterface(); _item++) {
      final long _tmpKey = _map.onTransact(_item);
      _stmt.getDefaultImpl(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.hasRemaining()) {
        final List<SeriesBookCrossRefEntity> _tmpRelation = _map.get(_stmt.getDefaultImpl(4));
        if (_tmpRelation != null) {
          final SeriesBookCrossRefEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getDefaultImpl(0);
          final long _tmpBookId;
          _tmpBookId = _stmt.getDefaultImpl(1);
          final BigDecimal _tmpIndex;
          final int _tmp;
          // The stored value is read as a long and narrowed to int before toBookSeriesIndex turns
          // it into a BigDecimal.
          _tmp = (int) (_stmt.getDefaultImpl(2));
          _tmpIndex = __bookSeriesIndexConverter.toBookSeriesIndex(_tmp);
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.AudioAttributesCompatParcelizer(3);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new SeriesBookCrossRefEntity(_tmpSeriesId,_tmpBookId,_tmpIndex,_tmpSyncStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(
      final asLiveData _connection,
      final getOnBackPressedDispatcher<List<BookAuthorEntity>> _map) {
    if (_map.getDefaultImpl()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.asInterface() > 999) {
      liveData.getDefaultImpl(_map, true, _tmpMap -> {
        __fetchRelationshipbooksAuthorsAscomValnotraReaderDataModelBookBookAuthorEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Indexes 0–2 build the BookAuthorEntity and index 3 is the grouping key.
    _stringBuilder.append("SELECT `books_authors`.`bookAuthorId` AS `bookAuthorId`,`books_authors`.`userId` AS `userId`,`books_authors`.`name` AS `name`,_junction.`bookId` FROM `books_authors_ref` AS _junction INNER JOIN `books_authors` ON (_junction.`bookAuthorId` = `books_authors`.`bookAuthorId`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.asInterface();
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqlStatement _stmt = _connection.onTransact(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.asInterface(); _item++) {
      final long _tmpKey = _map.onTransact(_item);
      _stmt.getDefaultImpl(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      while (_stmt.hasRemaining()) {
        final List<BookAuthorEntity> _tmpRelation = _map.get(_stmt.getDefaultImpl(3));
        if (_tmpRelation != null) {
          final BookAuthorEntity _item_1;
          final long _tmpBookAuthorId;
          _tmpBookAuthorId = _stmt.getDefaultImpl(0);
          final long _tmpUserId;
          _tmpUserId = _stmt.getDefaultImpl(1);
          final String _tmpName;
          _tmpName = _stmt.AudioAttributesCompatParcelizer(2);
          _item_1 = new BookAuthorEntity(_tmpBookAuthorId,_tmpUserId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private final void __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(
      final asLiveData _connection,
      final getOnBackPressedDispatcher<BookPositionEntity> _map) {
    if (_map.getDefaultImpl()) {
      return;
    }
    // Too many keys for one query: split them and fetch recursively.
    if (_map.asInterface() > 999) {
      liveData.getDefaultImpl(_map, false, _tmpMap -> {
        __fetchRelationshipbooksPositionsAscomValnotraReaderDataModelBookBookPositionEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `bookId`,`chapterIndex`,`positionInChapter`,`updatedAt`,`percentage`,`offset`,`mediaOverlayRefId`,`cfi`,`syncStatus` FROM `books_positions` WHERE `bookId` IN (");
    final int _inputSize = _map.asInterface();
    DefaultLifecycleObserverAdapter.asBinder(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SqlStatement _stmt = _connection.onTransact(_sql);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.asInterface(); _item++) {
      final long _tmpKey = _map.onTransact(_item);
      _stmt.getDefaultImpl(_argIndex, _tmpKey);
      _argIndex++;
    }
    try {
      // The key column is located by name. When the lookup yields -1, the method returns without
      // writing any entry, and the finally block still closes the statement.
      final int _itemKeyIndex = StatementColumns.getDefaultImpl(_stmt, "bookId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT list above. Reordering that string
      // means renumbering them, or fields will be read from the wrong columns.
      final int _cursorIndexOfBookId = 0;
      final int _cursorIndexOfChapterIndex = 1;
      final int _cursorIndexOfPositionInChapter = 2;
      final int _cursorIndexOfUpdatedAt = 3;
      final int _cursorIndexOfPercentage = 4;
      final int _cursorIndexOfOffset = 5;
      final int _cursorIndexOfMediaOverlayRefId = 6;
      final int _cursorIndexOfCfi = 7;
      final int _cursorIndexOfSyncStatus = 8;
      while (_stmt.hasRemaining()) {
        final long _tmpKey_1;
        _tmpKey_1 = _stmt.getDefaultImpl(_itemKeyIndex);
        // Rows whose bookId is not among the requested keys are skipped.
        if (_map.asBinder(_tmpKey_1)) {
          final BookPositionEntity _item_1_1;
          final long _tmpBookId;
          _tmpBookId = _stmt.getDefaultImpl(_cursorIndexOfBookId);
          final int _tmpChapterIndex;
          // chapterIndex is narrowed from long to int. positionInChapter is read with no NULL
          // check, while percentage, offset, mediaOverlayRefId and cfi may be null.
          _tmpChapterIndex = (int) (_stmt.getDefaultImpl(_cursorIndexOfChapterIndex));
          final double _tmpPositionInChapter;
          _tmpPositionInChapter = (double) (_stmt.asInterface(_cursorIndexOfPositionInChapter));
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getDefaultImpl(_cursorIndexOfUpdatedAt);
          final Double _tmpPercentage;
          if (_stmt.IconCompatParcelizer(_cursorIndexOfPercentage)) {
            _tmpPercentage = null;
          } else {
            _tmpPercentage = (double) (_stmt.asInterface(_cursorIndexOfPercentage));
          }
          final Integer _tmpOffset;
          if (_stmt.IconCompatParcelizer(_cursorIndexOfOffset)) {
            _tmpOffset = null;
          } else {
            _tmpOffset = (int) (_stmt.getDefaultImpl(_cursorIndexOfOffset));
          }
          final String _tmpMediaOverlayRefId;
          if (_stmt.IconCompatParcelizer(_cursorIndexOfMediaOverlayRefId)) {
            _tmpMediaOverlayRefId = null;
          } else {
            _tmpMediaOverlayRefId = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfMediaOverlayRefId);
          }
          final String _tmpCfi;
          if (_stmt.IconCompatParcelizer(_cursorIndexOfCfi)) {
            _tmpCfi = null;
          } else {
            _tmpCfi = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfCfi);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.AudioAttributesCompatParcelizer(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item_1_1 = new BookPositionEntity(_tmpBookId,_tmpChapterIndex,_tmpPositionInChapter,_tmpUpdatedAt,_tmpPercentage,_tmpOffset,_tmpMediaOverlayRefId,_tmpCfi,_tmpSyncStatus);
          _map.asInterface(_tmpKey_1, _item_1_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Only one instance exists, held in the static Companion field, because the constructor is
   * private.
   */
  public static final class Companion {
    private Companion() {
    }

    public final List<ClassRef<?>> getRequiredConverters() {
      return ReaderThemeColors.getDefaultImpl();
    }
  }
}
