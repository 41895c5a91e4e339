/*
 * Data access for the book_categories table, with each method handing a lambda to
 * DBUtil.performSuspending so its statement runs on a library-supplied connection and the result
 * returns through the coroutine continuation. Writes go through three adapters built once in the
 * constructor: a replacing insert, an ignoring insert and an update keyed on bookCategoryId. The
 * two reads prepare a statement, bind userId (and a search text), find the column positions by
 * name, then map each row into a BookCategoryEntity. The Companion reports an empty list of
 * required converters.
 */
package com.valnotra.reader.data.local.dao.book;

import com.valnotra.reader.data.model.book.BookCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Every method runs its statement through DBUtil.perform. Reads pass the flags (true,
 * false) and writes pass (false, true); keep that pairing when adding a query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookCategoryDao_Impl extends BookCategoryDao {
  public static final Companion Companion = new Companion(null);

  // Database handed to every DBUtil.performSuspending call; the adapters below hold no connection
  // of their own.
  private final RoomDatabase __db;

  // Replaces rows on conflict; used by insert.
  private final EntityInsertAdapter<BookCategoryEntity> __insertAdapterOfBookCategoryEntity;

  // Ignores rows on conflict; used by save.
  private final EntityInsertAdapter<BookCategoryEntity> __insertAdapterOfBookCategoryEntity_1;

  // Rewrites all four columns of the row whose bookCategoryId matches; OR ABORT makes a constraint
  // clash fail the statement.
  private final EntityDeleteOrUpdateAdapter<BookCategoryEntity> __updateAdapterOfBookCategoryEntity;

  public BookCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBookCategoryEntity = new EntityInsertAdapter<BookCategoryEntity>() {
      @Override
      public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table supplies the key; an id of 7 is
        // written as 7 and, if it clashes on a key, replaces the existing row.
        return "INSERT OR REPLACE INTO `book_categories` (`bookCategoryId`,`userId`,`categoryId`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected final void bind(SQLiteStatement statement, BookCategoryEntity value) {
        // Bind positions 1 to 4 must follow the column order in the query text.
        statement.bindLong(1, value.getBookCategoryId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getCategoryId());
        statement.bindText(4, value.getName());
      }
    };
    this.__insertAdapterOfBookCategoryEntity_1 = new EntityInsertAdapter<BookCategoryEntity>() {
      @Override
      public final String createQuery() {
        // Same column list and nullif rule as the replacing adapter, but a row that clashes on a
        // key is skipped and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `book_categories` (`bookCategoryId`,`userId`,`categoryId`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected final void bind(SQLiteStatement statement, BookCategoryEntity value) {
        statement.bindLong(1, value.getBookCategoryId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getCategoryId());
        statement.bindText(4, value.getName());
      }
    };
    this.__updateAdapterOfBookCategoryEntity = new EntityDeleteOrUpdateAdapter<BookCategoryEntity>() {
      @Override
      public final String createQuery() {
        return "UPDATE OR ABORT `book_categories` SET `bookCategoryId` = ?,`userId` = ?,`categoryId` = ?,`name` = ? WHERE `bookCategoryId` = ?";
      }

      @Override
      protected final void bind(SQLiteStatement statement, BookCategoryEntity value) {
        statement.bindLong(1, value.getBookCategoryId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getCategoryId());
        statement.bindText(4, value.getName());
        // The fifth parameter is the WHERE key and takes the same id bound to the SET, so an
        // update can change a row's other columns but never move it to a new id.
        statement.bindLong(5, value.getBookCategoryId());
      }
    };
  }

  @Override
  protected final Object insert(BookCategoryEntity note, Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookCategoryEntity.insertAndReturnId(connection, note);
    }, continuation);
  }

  @Override
  public final Object insert(List<? extends BookCategoryEntity> notes, Continuation<? super List<Long>> continuation) {
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookCategoryEntity.insertAndReturnIdsList(connection, notes);
    }, continuation);
  }

  @Override
  public final Object save(BookCategoryEntity bookCategoryEntity,
      Continuation<? super Long> continuation) {
    // Uses the ignoring adapter, so saving an entity whose key already exists leaves the stored
    // row unchanged instead of replacing it.
    return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      return __insertAdapterOfBookCategoryEntity_1.insertAndReturnId(connection, bookCategoryEntity);
    }, continuation);
  }

  @Override
  public final Object update(BookCategoryEntity bookCategoryEntity,
      Continuation<? super Unit> continuation) {
    Object result = DBUtil.performSuspending(this.__db, false, true, (connection) -> {
      __updateAdapterOfBookCategoryEntity.handle(connection, bookCategoryEntity);
      return Unit.INSTANCE;
    }, continuation);
    // Pass the suspension marker on; otherwise the update has already finished.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  @Override
  public final Object getCategories(long userId, Continuation<? super List<BookCategoryEntity>> continuation) {
    String _sql = "SELECT * FROM book_categories WHERE userId = ?;";
    // Column positions are looked up once before the loop; getColumnIndexOrThrow fails if the
    // table lacks one of these names.
    return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
      SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        int _columnIndexOfBookCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookCategoryId");
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        List<BookCategoryEntity> _result = new ArrayList<>();
        // step() returns false after the last row, so a user with no categories yields an empty
        // list rather than null.
        while (_stmt.step()) {
          long _tmpBookCategoryId = _stmt.getLong(_columnIndexOfBookCategoryId);
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          long _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
          String _tmpName = _stmt.getText(_columnIndexOfName);
          BookCategoryEntity _item = new BookCategoryEntity(_tmpBookCategoryId, _tmpUserId, _tmpCategoryId, _tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public final Object getCategoriesByQuery(long userId, String query,
      Continuation<? super List<BookCategoryEntity>> continuation) {
    // The search text is wrapped in % on both sides, giving a substring match: "sci" matches
    // "Science", and an empty query matches every category of the user; % or _ inside the query
    // act as wildcards.
    String _sql = "SELECT * FROM book_categories WHERE userId = ? AND (name LIKE '%' || ? || '%');";
    return DBUtil.performSuspending(this.__db, true, false, (connection) -> {
      SQLiteStatement _stmt = connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The query string is bound as a parameter rather than joined into the SQL text.
        _stmt.bindText(_argIndex, query);
        int _columnIndexOfBookCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookCategoryId");
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        List<BookCategoryEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          long _tmpBookCategoryId = _stmt.getLong(_columnIndexOfBookCategoryId);
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          long _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
          String _tmpName = _stmt.getText(_columnIndexOfName);
          BookCategoryEntity _item = new BookCategoryEntity(_tmpBookCategoryId, _tmpUserId, _tmpCategoryId, _tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  public static final class Companion {
    private Companion() {
    }

    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
