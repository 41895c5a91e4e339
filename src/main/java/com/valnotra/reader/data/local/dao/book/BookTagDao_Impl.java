/*
 * Implements book tag data access on a Room database. Write methods pass the entity to one of
 * three statement adapters, and read methods run a SELECT on book_tags and turn each row into a
 * BookTagEntity. Each method runs its work through DBUtil.performSuspending, so the caller
 * suspends until the database work ends. Writes run read-write inside a transaction, and reads run
 * read-only without one. The constructor creates the adapters once, and every call reuses them.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookTagEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.collections.CollectionsKt;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class BookTagDao_Impl extends BookTagDao {
  public static final Companion Companion = new Companion();

  private final RoomDatabase __db;

  /**
   * The two insert adapters differ on key conflicts: this one replaces an existing row that has
   * the same key, while the _1 adapter keeps the existing row and drops the new one.
   */
  private final EntityInsertAdapter<BookTagEntity> __insertAdapterOfBookTagEntity;

  private final EntityInsertAdapter<BookTagEntity> __insertAdapterOfBookTagEntity_1;

  /**
   * Matches rows by bookTagId, so update changes nothing unless a row with the entity's id already
   * exists.
   */
  private final EntityDeleteOrUpdateAdapter<BookTagEntity> __updateAdapterOfBookTagEntity;

  public BookTagDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertAdapterOfBookTagEntity = new BookTagInsertOrReplaceAdapter();
    this.__insertAdapterOfBookTagEntity_1 = new BookTagInsertOrIgnoreAdapter();
    this.__updateAdapterOfBookTagEntity = new BookTagUpdateAdapter();
  }

  @Override
  protected final Object insert(final BookTagEntity entity,
      final Continuation<? super Long> $completion) {
    // The flags mean read-write and in a transaction, so a failing insert is rolled back.
    return DBUtil.performSuspending(__db, false, true, connection -> {
      return __insertAdapterOfBookTagEntity.insertAndReturnId(connection, entity);
    }, $completion);
  }

  @Override
  public final Object insert(final List<? extends BookTagEntity> list,
      final Continuation<? super List<Long>> $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      // The whole list is written in one transaction, so a failure partway through leaves none of
      // it written.
      return __insertAdapterOfBookTagEntity.insertAndReturnIdsList(connection, list);
    }, $completion);
  }

  @Override
  public final Object save(final BookTagEntity entity,
      final Continuation<? super Long> $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      // Unlike insert, save uses INSERT OR IGNORE, so saving a tag whose key is already stored
      // leaves that row untouched.
      return __insertAdapterOfBookTagEntity_1.insertAndReturnId(connection, entity);
    }, $completion);
  }

  @Override
  public final Object update(final BookTagEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, connection -> {
      __updateAdapterOfBookTagEntity.handle(connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object getTags(final long userId,
      final Continuation<? super List<BookTagEntity>> $completion) {
    final String _sql = "SELECT * FROM book_tags WHERE userId = ?;";
    return DBUtil.performSuspending(__db, true, false, connection -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        // Column positions are looked up once, before the loop, and reused for every row; if a
        // column is missing, the lookup throws before any row is read.
        final int _cursorIndexOfBookTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookTagId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<BookTagEntity> _result = new ArrayList<BookTagEntity>();
        // Each step call moves to the next row and returns false after the last one, so a user
        // with no tags gets an empty list, not null.
        while (_stmt.step()) {
          final BookTagEntity _item;
          final long _tmpBookTagId;
          _tmpBookTagId = _stmt.getLong(_cursorIndexOfBookTagId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _stmt.getText(_cursorIndexOfName);
          _item = new BookTagEntity(_tmpBookTagId,_tmpUserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a column throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public final Object getTagsByQuery(final long userId, final String querySearch,
      final Continuation<? super List<BookTagEntity>> $completion) {
    // The pattern puts % on both sides of querySearch, so the text can match anywhere in the name:
    // sci matches a tag named Science Fiction, because SQLite's LIKE ignores case for ASCII
    // letters by default. A % or _ typed in querySearch also acts as a wildcard.
    final String _sql = "SELECT * FROM book_tags WHERE userId = ? AND (name LIKE '%' || ? || '%');";
    return DBUtil.performSuspending(__db, true, false, connection -> {
      final SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindText(2, querySearch);
        final int _cursorIndexOfBookTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookTagId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<BookTagEntity> _result = new ArrayList<BookTagEntity>();
        while (_stmt.step()) {
          final BookTagEntity _item;
          final long _tmpBookTagId;
          _tmpBookTagId = _stmt.getLong(_cursorIndexOfBookTagId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = _stmt.getText(_cursorIndexOfName);
          _item = new BookTagEntity(_tmpBookTagId,_tmpUserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * The list is empty because every column maps straight to a long or a String.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }
}
