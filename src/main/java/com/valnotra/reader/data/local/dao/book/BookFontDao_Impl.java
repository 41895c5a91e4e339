/*
 * Implements BookFontDao for the book_font table, running single statements through
 * DBUtil.performSuspending and exposing one query as a Room flow. One replacing insert adapter
 * serves insert, list insert and insertFont, so the three behave alike. A BookFontStyleConverter
 * owned by the instance turns the style enum into text when binding and back when reading; both
 * reads reject a row whose style converts to null. The delete binds user and family, steps once
 * and reports Unit.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.data.local.converter.BookFontStyleConverter;
import com.valnotra.reader.data.model.book.BookFontEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookFontDao_Impl extends BookFontDao {
  public static final Companion Companion = new Companion(null);

  private final RoomDatabase __db;

  private final EntityInsertAdapter<BookFontEntity> __insertAdapterOfBookFontEntity;

  // Shared by the insert binding and both reads, so the text written for a style must be what
  // toBookFontStyle accepts back.
  private final BookFontStyleConverter __bookFontStyleConverter = new BookFontStyleConverter();

  public BookFontDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBookFontEntity = new EntityInsertAdapter<BookFontEntity>() {
      @Override
      public final String createQuery() {
        // An id of 0 is bound as NULL through nullif so the table assigns the key; a nonzero id
        // that clashes replaces the stored row.
        return "INSERT OR REPLACE INTO `book_font` (`bookFontId`,`userId`,`fontFamily`,`style`,`filePath`,`extension`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected final void bind(SQLiteStatement statement, BookFontEntity value) {
        statement.bindLong(1, value.getBookFontId());
        statement.bindLong(2, value.getUserId());
        statement.bindText(3, value.getFontFamily());
        String _tmp = BookFontDao_Impl.this.__bookFontStyleConverter.fromBookFontStyle(value.getStyle());
        // A style the converter maps to null is bound as SQL NULL instead of text.
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        statement.bindText(5, value.getFilePath());
        statement.bindText(6, value.getExtension());
      }
    };
  }

  @Override
  protected final Object insert(BookFontEntity bookFontEntity,
      Continuation<? super Long> continuation) {
    // Single-entity insert through the replacing adapter; returns the new row id.
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookFontEntity.insertAndReturnId(connection, bookFontEntity);
    }, continuation);
  }

  @Override
  public final Object insert(List<? extends BookFontEntity> notes, Continuation<? super List<Long>> continuation) {
    // Writes the whole list with the same adapter and returns one id per entity in input order.
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookFontEntity.insertAndReturnIdsList(connection, notes);
    }, continuation);
  }

  @Override
  public final Object insertFont(BookFontEntity bookFontEntity,
      Continuation<? super Long> continuation) {
    // Identical to the single insert above: same adapter, same replace-on-conflict behaviour.
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookFontEntity.insertAndReturnId(connection, bookFontEntity);
    }, continuation);
  }

  @Override
  public final Flow<List<BookFontEntity>> observeAllFonts(long userId) {
    String _sql = "\n            SELECT * FROM book_font\n            WHERE userId = ?\n            ORDER BY fontFamily, style;\n            ";
    // Re-runs the query whenever the book_font table changes.
    return FlowUtil.createFlow(this.__db, false, new String[] { "book_font" }, (connection) -> {
      SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        int _columnIndexOfBookFontId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookFontId");
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
        int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "style");
        int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        int _columnIndexOfExtension = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extension");
        List<BookFontEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          BookFontEntity _item;
          long _tmpBookFontId = _stmt.getLong(_columnIndexOfBookFontId);
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
          // A NULL style column is passed to the converter as null rather than read as text.
          String _tmp = _stmt.isNull(_columnIndexOfStyle) ? null : _stmt.getText(_columnIndexOfStyle);
          BookFontStyle _tmpStyle = __bookFontStyleConverter.toBookFontStyle(_tmp);
          // A style that converts to null throws here, which ends the whole read instead of
          // skipping the row.
          if (_tmpStyle == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.valnotra.common.model.BookFontStyle', but it was NULL.".toString());
          }
          String _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          String _tmpExtension = _stmt.getText(_columnIndexOfExtension);
          _item = new BookFontEntity(_tmpBookFontId, _tmpUserId, _tmpFontFamily, _tmpStyle, _tmpFilePath, _tmpExtension);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public final Object getFontsByFamily(long userId, String fontFamily,
      Continuation<? super List<BookFontEntity>> continuation) {
    // Same ordering as the full list but restricted to one family, so rows come back sorted by
    // style only.
    String _sql = "\n            SELECT * FROM book_font\n            WHERE userId = ? AND fontFamily = ?\n            ORDER BY style;\n            ";
    return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
      SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindText(_argIndex, fontFamily);
        int _columnIndexOfBookFontId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookFontId");
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfFontFamily = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontFamily");
        int _columnIndexOfStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "style");
        int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filePath");
        int _columnIndexOfExtension = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extension");
        List<BookFontEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          BookFontEntity _item;
          long _tmpBookFontId = _stmt.getLong(_columnIndexOfBookFontId);
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily);
          String _tmp = _stmt.isNull(_columnIndexOfStyle) ? null : _stmt.getText(_columnIndexOfStyle);
          BookFontStyle _tmpStyle = __bookFontStyleConverter.toBookFontStyle(_tmp);
          if (_tmpStyle == null) {
            throw new IllegalStateException("Expected NON-NULL 'com.valnotra.common.model.BookFontStyle', but it was NULL.".toString());
          }
          String _tmpFilePath = _stmt.getText(_columnIndexOfFilePath);
          String _tmpExtension = _stmt.getText(_columnIndexOfExtension);
          _item = new BookFontEntity(_tmpBookFontId, _tmpUserId, _tmpFontFamily, _tmpStyle, _tmpFilePath, _tmpExtension);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public final Object deleteFontFamily(long userId, String fontFamily,
      Continuation<? super Unit> continuation) {
    // Positional ? marks take the place of the :userId and :fontFamily names in the base class's
    // query text.
    String _sql = "\n            DELETE FROM book_font\n            WHERE userId = ? AND fontFamily = ?;\n            ";
    Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindText(_argIndex, fontFamily);
        // A single step runs the DELETE; matching no rows is not an error.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, continuation);
    // Pass the suspension marker on; otherwise the delete has already finished.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Returns an empty list because the style converter is built by this class's own field.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
