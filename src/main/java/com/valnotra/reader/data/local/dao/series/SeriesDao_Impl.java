/*
 * Maps rows of the `series` table to and from `SeriesEntity` objects through Room, for one user's
 * series list. Each method hands a lambda to `DBUtil.performSuspending`, which runs it on a
 * connection from `__db`: read-only and outside a transaction for queries, writable and inside a
 * transaction for writes. It returns either the lambda's result or the coroutine suspension
 * marker. Writes go through three adapters built once in the constructor, which share one binding
 * order. Reads prepare a statement, bind arguments by position, step through the rows, rebuild
 * each entity and close the statement in `finally`. The three converter fields are shared across
 * methods and translate enums to the text that is stored in, or compared against, the table.
 */
package com.valnotra.reader.data.local.dao.series;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.valnotra.reader.data.local.converter.BookStatusConverter;
import com.valnotra.reader.data.local.converter.SeriesSortTypeConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.series.SeriesEntity;
import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.series.SeriesSortType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

@SuppressWarnings("unchecked")
public final class SeriesDao_Impl extends SeriesDao {
  /**
   * Single static instance whose only job is to report required converters. It is built through
   * the marker constructor with a null argument.
   */
  public static final SeriesDao_Impl.Companion Companion = new SeriesDao_Impl.Companion(null);

  /**
   * Encodes `syncStatus` when each write adapter binds an entity, decodes it for every row read
   * back, and encodes the filter values in `getSeriesByStatuses`.
   */
  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

  /**
   * Used only by the two sorted `getSeries` overloads. It turns the sort choice into text that the
   * `ORDER BY CASE` expressions compare against fixed names.
   */
  private final SeriesSortTypeConverter __seriesSortTypeConverter = new SeriesSortTypeConverter();

  /**
   * Used only to fill the `books.bookStatus IN (...)` list in the two filtered `getSeries`
   * overloads.
   */
  private final BookStatusConverter __bookStatusConverter = new BookStatusConverter();

  /**
   * Passed into every `performSuspending` call, which takes the connection from it.
   */
  private final RoomDatabase __db;

  /**
   * Replace-on-conflict adapter, shared by the single and list `insert` methods.
   */
  private final EntityInsertAdapter<SeriesEntity> __insertAdapterOfSeriesEntity;

  /**
   * Ignore-on-conflict adapter, used only by `saveOrSkip`.
   */
  private final EntityInsertAdapter<SeriesEntity> __insertAdapterOfSeriesEntity_1;

  /**
   * Update adapter, used only by `update`.
   */
  private final EntityDeleteOrUpdateAdapter<SeriesEntity> __updateAdapterOfSeriesEntity;

  /**
   * The adapters are built once and reused on every call. Their `bind` methods read
   * `__syncStatusConverter`, which is already set because Java runs field initializers before the
   * constructor body.
   */
  public SeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSeriesEntity = new EntityInsertAdapter<SeriesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SeriesEntity entity) {
        // Positions 1 to 7 follow the column list in `createQuery`, so reordering either one
        // without the other shifts values into the wrong columns.
        statement.bindLong(1, entity.getSeriesId());
        statement.bindLong(2, entity.getUserId());
        // The nullable fields (`externalId`, `creationToken`, `addedAt`) get an explicit
        // `bindNull`, so a missing value is stored as SQL NULL rather than unboxed.
        if (entity.getExternalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getExternalId());
        }
        statement.bindText(4, entity.getTitle());
        if (entity.getCreationToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreationToken());
        }
        if (entity.getAddedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAddedAt());
        }
        // The sync status is stored as the converter's text form, and the reads turn it back with
        // `toSyncStatus`.
        final String _tmp = __syncStatusConverter.fromSyncStatus(entity.getSyncStatus());
        statement.bindText(7, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns a bound id of 0 into NULL, so a new entity with `seriesId` 0 leaves
        // the key for SQLite to assign when the column is an integer primary key. An id of 42 is
        // kept as is, and if a row with 42 already exists, REPLACE deletes that row and inserts
        // this one.
        return "INSERT OR REPLACE INTO `series` (`seriesId`,`userId`,`externalId`,`title`,`creationToken`,`addedAt`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__insertAdapterOfSeriesEntity_1 = new EntityInsertAdapter<SeriesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SeriesEntity entity) {
        // Binding is identical to the replace adapter; only the conflict clause in `createQuery`
        // differs.
        statement.bindLong(1, entity.getSeriesId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getExternalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getExternalId());
        }
        statement.bindText(4, entity.getTitle());
        if (entity.getCreationToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreationToken());
        }
        if (entity.getAddedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAddedAt());
        }
        final String _tmp = __syncStatusConverter.fromSyncStatus(entity.getSyncStatus());
        statement.bindText(7, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that collides with an existing key or unique value is skipped, and
        // the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `series` (`seriesId`,`userId`,`externalId`,`title`,`creationToken`,`addedAt`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfSeriesEntity = new EntityDeleteOrUpdateAdapter<SeriesEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SeriesEntity entity) {
        // Seven values fill the SET list in column order; the eighth fills the WHERE clause.
        statement.bindLong(1, entity.getSeriesId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getExternalId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getExternalId());
        }
        statement.bindText(4, entity.getTitle());
        if (entity.getCreationToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCreationToken());
        }
        if (entity.getAddedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAddedAt());
        }
        final String _tmp = __syncStatusConverter.fromSyncStatus(entity.getSyncStatus());
        statement.bindText(7, _tmp);
        // The WHERE clause matches on the entity's own id, so `seriesId = ?` rewrites the same
        // value. An entity whose id is not in the table updates nothing and raises no error.
        statement.bindLong(8, entity.getSeriesId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw. The exception leaves
        // `performSuspending` and reaches the caller.
        return "UPDATE OR ABORT `series` SET `seriesId` = ?,`userId` = ?,`externalId` = ?,`title` = ?,`creationToken` = ?,`addedAt` = ?,`syncStatus` = ? WHERE `seriesId` = ?";
      }
    };
  }

  @Override
  @Nullable
  protected final Object insert(final SeriesEntity entity, final Continuation<? super Long> $completion) {
    // `false` marks the work as not read-only and `true` runs it inside a transaction, as in every
    // write here.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSeriesEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  @Nullable
  public final Object insert(final List<? extends SeriesEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSeriesEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  @Override
  @Nullable
  public final Object saveOrSkip(final SeriesEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfSeriesEntity_1.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  @Override
  @Nullable
  public final Object update(final SeriesEntity entity, final Continuation<? super Unit> $completion) {
    // `handle` binds the entity and executes the UPDATE. `Unit` is returned only to satisfy the
    // block's return type.
    final Object _result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfSeriesEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
    // Pass the suspension marker through; otherwise the write has already finished.
    if (_result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public final Object getSeriesByLocalId(final long seriesId,
      final Continuation<? super SeriesEntity> $completion) {
    final String _sql = "SELECT * FROM series WHERE seriesId = ? LIMIT 1;";
    // `true, false` means read-only and no transaction, as in every query here.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seriesId);
        // Column positions are looked up by name because `SELECT *` follows the table's definition
        // order. A missing column makes the lookup throw before any row is read.
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final SeriesEntity _result;
        // Only one `step` is taken, so at most the first row is read; `false` means no match, and
        // the result becomes null.
        if (_stmt.step()) {
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          // `isNull` is checked before `getLong`, so a NULL `externalId` becomes null instead of
          // 0.
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(_cursorIndexOfSyncstatus);
          // Turns the stored text back into the enum with the same converter the adapters use for
          // writing.
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _result = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in `finally` releases the prepared statement even when binding, reading or the
        // converter throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeriesByLocalIds(final List<Long> seriesIds,
      final Continuation<? super List<SeriesEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM series WHERE seriesId IN (");
    final int _inputSize = seriesIds.size();
    // Writes one `?` per id, comma-separated, so three ids give `IN (?,?,?)`. An empty list gives
    // `IN ()`, which SQLite accepts and treats as matching nothing, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(");");
    // The SQL text depends on the list size, so it is built per call, outside the database lambda.
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound from position 1 in list order. Because the loop variable is a primitive
        // `long`, a null element throws `NullPointerException` when unboxed.
        for (long _item : seriesIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        // The query has no ORDER BY, so rows come back in the order SQLite chooses, not the order
        // of `seriesIds`. A duplicated id still yields its row only once.
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeriesByExternalId(final long seriesId,
      final Continuation<? super SeriesEntity> $completion) {
    final String _sql = "SELECT * FROM series WHERE externalId = ? LIMIT 1;";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seriesId);
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final SeriesEntity _result;
        if (_stmt.step()) {
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _result = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeriesByStatuses(final long userId, final SyncStatus[] syncStatus,
      final Continuation<? super List<SeriesEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM series WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND syncStatus IN (");
    final int _inputSize = syncStatus.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // NOCASE folds ASCII letters only, so "apple" sorts before "Banana".
    _stringBuilder.append(") ORDER BY title COLLATE NOCASE;");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Position 1 holds the user id, and the statuses follow from position 2. With two
        // statuses, the user id is `?1` and the statuses are `?2` and `?3`.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (SyncStatus _item : syncStatus) {
          // Each enum is bound as the same text the write adapters store, so the IN comparison
          // matches stored values. An empty array gives `IN ()` and an empty result.
          _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(_item));
          _argIndex++;
        }
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeries(final long userId, final Continuation<? super List<SeriesEntity>> $completion) {
    // `'DELETED'` is compared against the stored text directly, so rows are hidden only if their
    // `syncStatus` text is exactly that string.
    final String _sql = "SELECT * FROM series WHERE userId = ? AND syncStatus <> 'DELETED' ORDER BY title COLLATE NOCASE;";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp;
          _tmp = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp);
          _item = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeries(final long userId, final SeriesSortType sortBy,
      final Continuation<? super List<SeriesEntity>> $completion) {
    // Each CASE yields NULL for every row unless its placeholder equals its fixed name, so only
    // one sort key varies and the other three are constant. For `TITLE_DESC`, the first three keys
    // are NULL and rows sort by title descending. Under `ADDED_AT_ASC`, rows with a NULL `addedAt`
    // come first, because SQLite sorts NULL lowest.
    final String _sql = "SELECT * FROM series WHERE series.userId = ? AND syncStatus <> 'DELETED' ORDER BY CASE WHEN ? = 'ADDED_AT_ASC'               THEN series.addedAt END ASC, CASE WHEN ? = 'ADDED_AT_DESC'          THEN series.addedAt END DESC, CASE WHEN ? = 'TITLE_ASC'              THEN series.title END ASC, CASE WHEN ? = 'TITLE_DESC'             THEN series.title END DESC;";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        final String _tmp;
        // The sort text is converted and bound four times, once per placeholder, because each `?`
        // is a separate parameter even though all four carry the same value.
        _tmp = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        // If the converter yields null, NULL is bound. `NULL = 'TITLE_ASC'` is not true, so no
        // CASE fires and the row order is left to SQLite.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        _argIndex = 3;
        final String _tmp_1;
        _tmp_1 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 4;
        final String _tmp_2;
        _tmp_2 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 5;
        final String _tmp_3;
        _tmp_3 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        final int _cursorIndexOfSeriesid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
        final int _cursorIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfExternalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfCreationtoken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationToken");
        final int _cursorIndexOfAddedat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _cursorIndexOfSyncstatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_4);
          _item = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeries(final long userId, final String filter,
      final BookStatus[] statuses, final Continuation<? super List<SeriesEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The inner joins produce one row per linked book, and DISTINCT folds them back to one row per
    // series. A series with no entry in `series_books` is never returned.
    _stringBuilder.append("SELECT DISTINCT series.seriesId, series.userId, series.externalId, series.title, series.creationToken, series.addedAt, series.syncStatus FROM series INNER JOIN series_books ON series.seriesId = series_books.seriesId INNER JOIN books ON books.bookId = series_books.bookId WHERE series.userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND books.bookStatus IN (");
    final int _inputSize = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // `'%' || ? || '%'` is a substring test, so "ring" matches "The Ring Cycle". SQLite's LIKE
    // ignores ASCII case by default, and `%` or `_` typed into the filter act as wildcards.
    _stringBuilder.append(") AND ((books.title LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR books.summary LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR books.authors LIKE '%' || ");
    _stringBuilder.append("?");
    // The series-title branch is ANDed with the status test, so a matching series title still
    // needs a joined book whose status is in `statuses`.
    _stringBuilder.append(" || '%') OR (series.title LIKE '%' || ");
    _stringBuilder.append("?");
    // With no COLLATE clause, titles compare byte-wise, so "Zeta" sorts before "alpha", unlike the
    // NOCASE ordering in the unfiltered queries.
    _stringBuilder.append(" || '%')) ORDER BY series.title");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholder layout with n statuses: user id at 1, statuses at 2 to n+1, filter at n+2 to
        // n+5. With n = 2, statuses take 2 and 3, and the filter takes 4 to 7.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        for (BookStatus _item : statuses) {
          _stmt.bindText(_argIndex, __bookStatusConverter.fromBookStatus(_item));
          _argIndex++;
        }
        // Sets the position explicitly from the status count rather than relying on where the loop
        // left `_argIndex`; both give the same value.
        _argIndex = 2 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 3 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 4 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 5 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        // Fixed positions 0 to 6 follow the explicit select list, so no name lookup is needed.
        // Reordering that list means updating these indexes too.
        final int _cursorIndexOfSeriesid = 0;
        final int _cursorIndexOfUserid = 1;
        final int _cursorIndexOfExternalid = 2;
        final int _cursorIndexOfTitle = 3;
        final int _cursorIndexOfCreationtoken = 4;
        final int _cursorIndexOfAddedat = 5;
        final int _cursorIndexOfSyncstatus = 6;
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_1;
          _tmp_1 = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object getSeries(final long userId, final String filter,
      final SeriesSortType sortBy, final BookStatus[] statuses,
      final Continuation<? super List<SeriesEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT DISTINCT series.seriesId, series.userId, series.externalId, series.title, series.creationToken, series.addedAt, series.syncStatus FROM series INNER JOIN series_books ON series.seriesId = series_books.seriesId INNER JOIN books ON books.bookId = series_books.bookId WHERE series.userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND books.bookStatus IN (");
    final int _inputSize = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ((books.title LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR books.summary LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR books.authors LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') OR (series.title LIKE '%' || ");
    _stringBuilder.append("?");
    // The sort placeholders come after the four filter placeholders, so their positions also shift
    // with the status count.
    _stringBuilder.append(" || '%')) ORDER BY CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ADDED_AT_ASC'               THEN series.addedAt END ASC, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'ADDED_AT_DESC'          THEN series.addedAt END DESC, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'TITLE_ASC'              THEN series.title END ASC, CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 'TITLE_DESC'             THEN series.title END DESC;");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // With one status, the positions are: user id 1, status 2, filter 3 to 6, sort text 7 to
        // 10.
        _argIndex = 2;
        for (BookStatus _item : statuses) {
          _stmt.bindText(_argIndex, __bookStatusConverter.fromBookStatus(_item));
          _argIndex++;
        }
        _argIndex = 2 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 3 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 4 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        _argIndex = 5 + _inputSize;
        _stmt.bindText(_argIndex, filter);
        // The first sort placeholder sits at n+6 and the last at n+9. A null converter result
        // binds NULL, which leaves every CASE inactive.
        _argIndex = 6 + _inputSize;
        final String _tmp_1;
        _tmp_1 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_1);
        }
        _argIndex = 7 + _inputSize;
        final String _tmp_2;
        _tmp_2 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_2);
        }
        _argIndex = 8 + _inputSize;
        final String _tmp_3;
        _tmp_3 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_3);
        }
        _argIndex = 9 + _inputSize;
        final String _tmp_4;
        _tmp_4 = __seriesSortTypeConverter.fromSeriesSortType(sortBy);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp_4);
        }
        // Fixed positions again match the explicit select list rather than the table's column
        // order.
        final int _cursorIndexOfSeriesid = 0;
        final int _cursorIndexOfUserid = 1;
        final int _cursorIndexOfExternalid = 2;
        final int _cursorIndexOfTitle = 3;
        final int _cursorIndexOfCreationtoken = 4;
        final int _cursorIndexOfAddedat = 5;
        final int _cursorIndexOfSyncstatus = 6;
        final List<SeriesEntity> _result = new ArrayList<SeriesEntity>();
        while (_stmt.step()) {
          final SeriesEntity _item_1;
          final long _tmpSeriesId;
          _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserid);
          final Long _tmpExternalId;
          if (_stmt.isNull(_cursorIndexOfExternalid)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_cursorIndexOfExternalid);
          }
          final String _tmpTitle;
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          final String _tmpCreationToken;
          if (_stmt.isNull(_cursorIndexOfCreationtoken)) {
            _tmpCreationToken = null;
          } else {
            _tmpCreationToken = _stmt.getText(_cursorIndexOfCreationtoken);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_cursorIndexOfAddedat)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedat);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_5;
          _tmp_5 = _stmt.getText(_cursorIndexOfSyncstatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_5);
          _item_1 = new SeriesEntity(_tmpSeriesId,_tmpUserId,_tmpExternalId,_tmpTitle,_tmpCreationToken,_tmpAddedAt,_tmpSyncStatus);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public final Object deleteByLocalId(final long seriesId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM series WHERE seriesId = ?;";
    final Object _result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seriesId);
        // A single `step` executes the DELETE, which returns no rows to iterate.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
    if (_result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  @Override
  @Nullable
  public final Object clearAll(final long userId, final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM series WHERE userId = ?;";
    final Object _result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // The DELETE runs once for all matching rows, within the write transaction opened by
        // `performSuspending`.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
    if (_result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return _result;
    }
    return Unit.INSTANCE;
  }

  /**
   * Holds the static-level data for this DAO, reached through the `Companion` field.
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * Reports that no converter has to be supplied from outside. The three converters are created
     * directly as fields of each DAO instance.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }

    /**
     * Public entry that delegates to the private constructor; the static `Companion` field calls
     * it with null.
     */
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }
  }
}
