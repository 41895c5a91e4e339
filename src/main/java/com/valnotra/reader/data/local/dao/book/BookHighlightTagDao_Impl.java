/*
 * Implements the highlight tag DAO on one RoomDatabase. Writes go through three adapters built
 * once in the constructor: a replacing insert, an ignoring insert and an update. Reads prepare SQL
 * on the connection, bind arguments by position and map each row to a BookHighlightTagEntity.
 * Every method hands a lambda to DBUtil.performSuspending: writes pass read-only false and
 * in-transaction true, and reads pass true and false. Each prepared statement is closed in a
 * finally block, even when stepping throws.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookHighlightTagEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;
import kotlin.reflect.KClass;
import androidx.room.EntityDeleteOrUpdateAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookHighlightTagDao_Impl extends BookHighlightTagDao {
  // getRequiredConverters returns an empty list because the entity's columns are plain longs and
  // text, which need no type converter.
  public static final class Companion {
    private Companion() {
    }

    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
  public static final Companion Companion = new Companion(null);

  private final RoomDatabase __db;

  // The replacing insert adapter, used by both insert overloads.
  private final EntityInsertAdapter<BookHighlightTagEntity> __insertAdapterOfBookHighlightTagEntity;

  // The ignoring insert adapter, used only by save.
  private final EntityInsertAdapter<BookHighlightTagEntity> __insertAdapterOfBookHighlightTagEntity_1;

  private final EntityDeleteOrUpdateAdapter<BookHighlightTagEntity> __updateAdapterOfBookHighlightTagEntity;

  public BookHighlightTagDao_Impl(RoomDatabase __db) {
    super();
    Intrinsics.checkNotNullParameter(__db, "");
    this.__db = __db;
    this.__insertAdapterOfBookHighlightTagEntity = new BookHighlightTagDao_Impl$1();
    this.__insertAdapterOfBookHighlightTagEntity_1 = new BookHighlightTagDao_Impl$2();
    this.__updateAdapterOfBookHighlightTagEntity = new BookHighlightTagDao_Impl$3();
  }

  // Returns the rowid of the written row. Because of REPLACE, a tag whose id or unique value is
  // already present overwrites that row instead of failing.
  @Override
  protected final Object insert(final BookHighlightTagEntity highlightTag,
      final Continuation<? super Long> continuation) {
    final BookHighlightTagDao_Impl _this = BookHighlightTagDao_Impl.this;
    return DBUtil.performSuspending(__db, false, true, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      return _this.__insertAdapterOfBookHighlightTagEntity.insertAndReturnId(sQLiteConnection, highlightTag);
    }, continuation);
  }

  // Inserts the whole list in one transaction and returns the ids in the same order as the input,
  // so the index of an id matches the index of its tag.
  @Override
  public final Object insert(final List<? extends BookHighlightTagEntity> highlightTags,
      final Continuation<? super List<Long>> continuation) {
    final BookHighlightTagDao_Impl _this = BookHighlightTagDao_Impl.this;
    return DBUtil.performSuspending(__db, false, true, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      return _this.__insertAdapterOfBookHighlightTagEntity.insertAndReturnIdsList(sQLiteConnection, highlightTags);
    }, continuation);
  }

  // Unlike insert, a conflicting row is left untouched and the new tag is dropped. Room then
  // reports -1 instead of a new rowid, which lets callers tell an existing tag from a new one.
  @Override
  public final Object save(final BookHighlightTagEntity highlightTag,
      final Continuation<? super Long> continuation) {
    final BookHighlightTagDao_Impl _this = BookHighlightTagDao_Impl.this;
    return DBUtil.performSuspending(__db, false, true, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      return _this.__insertAdapterOfBookHighlightTagEntity_1.insertAndReturnId(sQLiteConnection, highlightTag);
    }, continuation);
  }

  @Override
  public final Object update(final BookHighlightTagEntity highlightTag,
      final Continuation<? super Unit> continuation) {
    final BookHighlightTagDao_Impl _this = BookHighlightTagDao_Impl.this;
    // The row count that handle returns is discarded, so updating a tag whose id has no row
    // finishes without an error.
    Object result = DBUtil.performSuspending(__db, false, true, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      _this.__updateAdapterOfBookHighlightTagEntity.handle(sQLiteConnection, highlightTag);
      return Unit.INSTANCE;
    }, continuation);
    // A suspended call hands the marker back to the caller
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  @Override
  public final Object getHighlightsTags(final long userId,
      final Continuation<? super List<BookHighlightTagEntity>> continuation) {
    // Returns every tag of one user in the order SQLite yields them, or an empty list when the
    // user has none.
    final String _sql = "SELECT * FROM books_highlights_tags WHERE userId = ?;";
    return DBUtil.performSuspending(__db, true, false, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      final SQLiteStatement _stmt = sQLiteConnection.prepare(_sql);
      try {
        final int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // Column positions are looked up by name once, before the loop, because SELECT * follows
        // the table's column order rather than the entity's.
        final int _columnIndexOfBookHighlightTagId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookHighlightTagId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final List<BookHighlightTagEntity> _result = new ArrayList<BookHighlightTagEntity>();
        while (_stmt.step()) {
          final BookHighlightTagEntity _item;
          final long _tmpBookHighlightTagId;
          _tmpBookHighlightTagId = _stmt.getLong(_columnIndexOfBookHighlightTagId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfName);
          _item = new BookHighlightTagEntity(_tmpBookHighlightTagId,_tmpUserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Matches on name alone, across all users. When several users share a name, LIMIT 1 without
  // ORDER BY returns any one of those rows, and null when there is none.
  @Override
  public final Object getHighlightTag(final String name,
      final Continuation<? super BookHighlightTagEntity> continuation) {
    final String _sql = "SELECT * FROM books_highlights_tags WHERE name = ? LIMIT 1;";
    return DBUtil.performSuspending(__db, true, false, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      final SQLiteStatement _stmt = sQLiteConnection.prepare(_sql);
      try {
        final int _argIndex = 1;
        _stmt.bindText(_argIndex, name);
        final int _columnIndexOfBookHighlightTagId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookHighlightTagId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final BookHighlightTagEntity _result;
        // A single step is enough, since at most one row can come back.
        if (_stmt.step()) {
          final long _tmpBookHighlightTagId;
          _tmpBookHighlightTagId = _stmt.getLong(_columnIndexOfBookHighlightTagId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfName);
          _result = new BookHighlightTagEntity(_tmpBookHighlightTagId,_tmpUserId,_tmpName);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public final Object getHighlightTagByQuery(final long userId, final String query,
      final Continuation<? super List<BookHighlightTagEntity>> continuation) {
    // The text is wrapped in % on both sides, so it matches anywhere in the name. For example,
    // "view" matches "Review" and "Preview", and an empty query matches all of the user's tags.
    // Any % or _ in the query acts as a wildcard, and SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM books_highlights_tags WHERE userId = ? AND (name LIKE '%' || ? || '%');";
    return DBUtil.performSuspending(__db, true, false, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      final SQLiteStatement _stmt = sQLiteConnection.prepare(_sql);
      try {
        int _argIndex;
        // Indices 1 and 2 follow the order of the two placeholders, userId first and then the
        // search text.
        _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindText(_argIndex, query);
        final int _columnIndexOfBookHighlightTagId = SQLiteStatementUtil.getColumnIndex(_stmt, "bookHighlightTagId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final List<BookHighlightTagEntity> _result = new ArrayList<BookHighlightTagEntity>();
        while (_stmt.step()) {
          final BookHighlightTagEntity _item;
          final long _tmpBookHighlightTagId;
          _tmpBookHighlightTagId = _stmt.getLong(_columnIndexOfBookHighlightTagId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpName;
          _tmpName = _stmt.getText(_columnIndexOfName);
          _item = new BookHighlightTagEntity(_tmpBookHighlightTagId,_tmpUserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public final Object deleteAllHighlightsTags(final long userId,
      final Continuation<? super Unit> continuation) {
    // Removes every tag of one user inside a transaction. A user with no tags deletes nothing and
    // raises no error.
    final String _sql = "DELETE FROM books_highlights_tags WHERE userId = ?;";
    Object result = DBUtil.performSuspending(__db, false, true, sQLiteConnection -> {
      Intrinsics.checkNotNullParameter(sQLiteConnection, "");
      final SQLiteStatement _stmt = sQLiteConnection.prepare(_sql);
      try {
        final int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        // One step runs the DELETE completely, because it returns no rows to iterate.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, continuation);
    // A suspended call hands the marker back to the caller
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
