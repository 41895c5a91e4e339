/*
 * Maps BookHighlightEntity objects to and from rows of the books_highlights table through SQLite
 * statements. Writes go through two adapters built in the constructor: an INSERT OR REPLACE and an
 * UPDATE keyed on highlightId, which bind the same 27 fields in one column order. Each read
 * prepares a SELECT *, resolves column indexes by name and rebuilds one entity per row. The two
 * converter fields are shared by all of these: list fields become single text columns and the sync
 * status becomes text, and reads reverse both. Ten methods suspend through
 * DBUtil.performSuspending, two return LiveData that re-runs its query when the table changes, and
 * deleteByExternalId blocks its caller.
 */
package com.valnotra.reader.data.local.dao.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.converter.StringListConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.book.BookHighlightEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertAdapter;
import kotlin.collections.CollectionsKt;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Every field is final and set by the time the constructor returns, and no method writes to a
 * field, so the object carries no state from one call to the next beyond what the database holds.
 * Its methods can therefore be called in any order once it is constructed. Each read and delete
 * method prepares its own statement and closes it in a finally block before its block returns.
 */
public final class BookHighlightDao_Impl extends BookHighlightDao {
  /**
   * This is the single Companion instance. Its private constructor leaves this field as the only
   * way to reach getRequiredConverters.
   */
  public static final BookHighlightDao_Impl.Companion Companion = new Companion();

  /**
   * One instance serves the insert bind, the update bind and every read. fromStringList turns
   * chapterPath and tags into one text value on the way in, and toStringList turns that text back
   * into a list on the way out. A list comes back as it went in only if these two methods undo
   * each other, because no other code here touches those columns.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * fromSyncStatus is used when binding the syncStatus column and when binding the status filter
   * of two queries; toSyncStatus is used on each row read. Because the filter text and the stored
   * text come from the same fromSyncStatus call, a highlight inserted with a given status is found
   * by getBookHighlights with that status.
   */
  private final SyncStatusConverter __syncStatusConverter = new SyncStatusConverter();

  /**
   * This is the database every method runs against. It is passed to each DBUtil call, and its
   * invalidation tracker builds the two LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert overloads, it binds an entity into the
   * INSERT OR REPLACE statement returned by its createQuery.
   */
  private final EntityInsertAdapter<BookHighlightEntity> __insertAdapterOfBookHighlightEntity;

  /**
   * Built once in the constructor and used only by update, although its type also serves deletes.
   * It binds an entity into the UPDATE statement and adds highlightId as the WHERE key.
   */
  private final EntityDeleteOrUpdateAdapter<BookHighlightEntity> __updateAdapterOfBookHighlightEntity;

  /**
   * The two converter fields are initialised before this body runs, so the adapters created here
   * can already call them from bind. Both adapters are kept for the object's whole lifetime and
   * are never replaced.
   */
  public BookHighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBookHighlightEntity = new EntityInsertAdapter<BookHighlightEntity>() {
      // The 27 question marks in this text match bind positions 1 to 27 one to one. If a column
      // moves here but not in bind, values land in the wrong columns, and for same-typed
      // neighbours such as startX and endX nothing reports the mismatch.
      @Override
      public final String createQuery() {
        // nullif(?, 0) turns a highlightId of 0 into NULL, so an entity built with id 0 is written
        // without an explicit id, while any other value, say 42, is written as 42. OR REPLACE
        // means a conflict on a key or unique column deletes the existing row and inserts this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `books_highlights` (`highlightId`,`userId`,`bookId`,`chapterIndex`,`quote`,`quoteHtml`,`comment`,`externalId`,`startOffset`,`endOffset`,`quoteUrl`,`startX`,`endX`,`startY`,`endY`,`chapterTitle`,`chapterPath`,`positionPercentage`,`addedAt`,`updatedAt`,`shareUrl`,`color`,`tags`,`quoteImageUrl`,`quoteImageWidth`,`quoteImageHeight`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field follows one pattern: read the getter into a local, bind NULL when it
      // is null, and otherwise bind the typed value. A null in the entity therefore becomes SQL
      // NULL rather than 0 or some default text.
      @Override
      protected final void bind(SQLiteStatement statement, BookHighlightEntity value) {
        // The raw id, including 0, is bound here; the nullif in the statement, not this code,
        // decides that 0 means no explicit id.
        statement.bindLong(1, value.getHighlightId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getBookId());
        statement.bindLong(4, value.getChapterIndex());
        // quote, like the four id and index fields above it, is bound with no null branch, and the
        // read methods take it back with getText and no isNull check.
        statement.bindText(5, value.getQuote());
        String quoteHtml = value.getQuoteHtml();
        if (quoteHtml == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, quoteHtml);
        }
        String comment = value.getComment();
        if (comment == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, comment);
        }
        // externalId is nullable, so NULL is stored when it is absent. Such rows are never matched
        // by the externalId = ? lookup or delete, because in SQL a comparison with NULL is not
        // true.
        Number externalId = value.getExternalId();
        if (externalId == null) {
          statement.bindNull(8);
        } else {
          // longValue keeps the full 64-bit id, so an externalId larger than an int is stored
          // without loss and read back as the same Long.
          statement.bindLong(8, externalId.longValue());
        }
        Number startOffset = value.getStartOffset();
        if (startOffset == null) {
          statement.bindNull(9);
        } else {
          // The offset is narrowed with intValue and bound as a 64-bit integer, so 1200 is stored
          // as 1200. Readers cast the stored long back to int, which returns the same number for
          // anything written through this bind.
          statement.bindLong(9, startOffset.intValue());
        }
        Number endOffset = value.getEndOffset();
        if (endOffset == null) {
          statement.bindNull(10);
        } else {
          // endOffset takes the same intValue path as startOffset, so the pair is stored
          // consistently and can be matched by the offsets query.
          statement.bindLong(10, endOffset.intValue());
        }
        String quoteUrl = value.getQuoteUrl();
        if (quoteUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, quoteUrl);
        }
        Number startX = value.getStartX();
        if (startX == null) {
          statement.bindNull(12);
        } else {
          // The four coordinates are bound as doubles through doubleValue. A Number holding the
          // integer 3 is stored as 3.0 and read back as the Double 3.0.
          statement.bindDouble(12, startX.doubleValue());
        }
        Number endX = value.getEndX();
        if (endX == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, endX.doubleValue());
        }
        Number startY = value.getStartY();
        if (startY == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, startY.doubleValue());
        }
        Number endY = value.getEndY();
        if (endY == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, endY.doubleValue());
        }
        String chapterTitle = value.getChapterTitle();
        if (chapterTitle == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, chapterTitle);
        }
        List<String> chapterPath = value.getChapterPath();
        // The null test below is on the converter's output, not on the list: whatever
        // fromStringList returns for this list decides between NULL and text.
        String chapterPathString = __stringListConverter.fromStringList(chapterPath);
        if (chapterPathString == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, chapterPathString);
        }
        // positionPercentage is bound as a double, so 0.25 goes in and comes back as the Double
        // 0.25 through getDouble.
        Number positionPercentage = value.getPositionPercentage();
        if (positionPercentage == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, positionPercentage.doubleValue());
        }
        Number addedAt = value.getAddedAt();
        if (addedAt == null) {
          statement.bindNull(19);
        } else {
          // addedAt and updatedAt are bound as longs and read back as Long; no unit or zone
          // conversion happens anywhere in this class.
          statement.bindLong(19, addedAt.longValue());
        }
        Number updatedAt = value.getUpdatedAt();
        if (updatedAt == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, updatedAt.longValue());
        }
        String shareUrl = value.getShareUrl();
        if (shareUrl == null) {
          statement.bindNull(21);
        } else {
          // shareUrl, like the other text fields, is stored exactly as the entity holds it;
          // nothing here trims or validates it.
          statement.bindText(21, shareUrl);
        }
        String color = value.getColor();
        if (color == null) {
          statement.bindNull(22);
        } else {
          // color is stored as plain text with no format check, so any string the entity carries
          // is accepted and returned unchanged.
          statement.bindText(22, color);
        }
        List<String> tags = value.getTags();
        // tags go through the same converter as chapterPath, so both list columns share one text
        // format.
        String tagsString = __stringListConverter.fromStringList(tags);
        if (tagsString == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, tagsString);
        }
        String quoteImageUrl = value.getQuoteImageUrl();
        if (quoteImageUrl == null) {
          statement.bindNull(24);
        } else {
          // quoteImageUrl is optional text with the same NULL-or-text rule as quoteUrl.
          statement.bindText(24, quoteImageUrl);
        }
        Number quoteImageWidth = value.getQuoteImageWidth();
        if (quoteImageWidth == null) {
          statement.bindNull(25);
        } else {
          // The image dimensions are stored as doubles like the coordinates, even when the entity
          // holds whole numbers.
          statement.bindDouble(25, quoteImageWidth.doubleValue());
        }
        Number quoteImageHeight = value.getQuoteImageHeight();
        if (quoteImageHeight == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, quoteImageHeight.doubleValue());
        }
        SyncStatus syncStatus = value.getSyncStatus();
        // syncStatus has no null branch. The converted text is bound unconditionally, and every
        // reader takes it back with getText and no isNull check. The write side and the read
        // side must stay paired on this: if one of them gains a null branch, the other needs it
        // too.
        statement.bindText(27, __syncStatusConverter.fromSyncStatus(syncStatus));
      }
    };
    // This adapter repeats the 27 field bindings of the insert adapter and adds a 28th for the
    // WHERE key. The two bind bodies must stay identical in positions 1 to 27, or an update writes
    // fields into the wrong columns.
    this.__updateAdapterOfBookHighlightEntity = new EntityDeleteOrUpdateAdapter<BookHighlightEntity>() {
      @Override
      public final String createQuery() {
        // The SET list also assigns highlightId, bound to the same value as the WHERE key, so the
        // key is rewritten with itself. When no row has that highlightId, nothing changes and no
        // error is raised. OR ABORT makes a constraint violation undo this one statement and raise
        // an error.
        return "UPDATE OR ABORT `books_highlights` SET `highlightId` = ?,`userId` = ?,`bookId` = ?,`chapterIndex` = ?,`quote` = ?,`quoteHtml` = ?,`comment` = ?,`externalId` = ?,`startOffset` = ?,`endOffset` = ?,`quoteUrl` = ?,`startX` = ?,`endX` = ?,`startY` = ?,`endY` = ?,`chapterTitle` = ?,`chapterPath` = ?,`positionPercentage` = ?,`addedAt` = ?,`updatedAt` = ?,`shareUrl` = ?,`color` = ?,`tags` = ?,`quoteImageUrl` = ?,`quoteImageWidth` = ?,`quoteImageHeight` = ?,`syncStatus` = ? WHERE `highlightId` = ?";
      }

      @Override
      protected final void bind(SQLiteStatement statement, BookHighlightEntity value) {
        // Position 1 feeds SET highlightId and position 28 feeds the WHERE key, and both read
        // getHighlightId. The row therefore keeps its id.
        statement.bindLong(1, value.getHighlightId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getBookId());
        statement.bindLong(4, value.getChapterIndex());
        // quote is bound without a null branch here too, matching the insert side.
        statement.bindText(5, value.getQuote());
        String quoteHtml = value.getQuoteHtml();
        if (quoteHtml == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, quoteHtml);
        }
        String comment = value.getComment();
        if (comment == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, comment);
        }
        Number externalId = value.getExternalId();
        if (externalId == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, externalId.longValue());
        }
        Number startOffset = value.getStartOffset();
        if (startOffset == null) {
          statement.bindNull(9);
        } else {
          // The same intValue narrowing as on insert is applied here, so an updated row stores its
          // offsets exactly as an inserted one would.
          statement.bindLong(9, startOffset.intValue());
        }
        Number endOffset = value.getEndOffset();
        if (endOffset == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, endOffset.intValue());
        }
        String quoteUrl = value.getQuoteUrl();
        if (quoteUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, quoteUrl);
        }
        Number startX = value.getStartX();
        if (startX == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, startX.doubleValue());
        }
        Number endX = value.getEndX();
        if (endX == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, endX.doubleValue());
        }
        Number startY = value.getStartY();
        if (startY == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, startY.doubleValue());
        }
        Number endY = value.getEndY();
        if (endY == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, endY.doubleValue());
        }
        String chapterTitle = value.getChapterTitle();
        if (chapterTitle == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, chapterTitle);
        }
        List<String> chapterPath = value.getChapterPath();
        // The converter call is the same as on insert, so an update writes the list in the same
        // text format an insert would and the reads decode both alike.
        String chapterPathString = __stringListConverter.fromStringList(chapterPath);
        if (chapterPathString == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, chapterPathString);
        }
        Number positionPercentage = value.getPositionPercentage();
        if (positionPercentage == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, positionPercentage.doubleValue());
        }
        Number addedAt = value.getAddedAt();
        if (addedAt == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, addedAt.longValue());
        }
        Number updatedAt = value.getUpdatedAt();
        if (updatedAt == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, updatedAt.longValue());
        }
        String shareUrl = value.getShareUrl();
        if (shareUrl == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, shareUrl);
        }
        String color = value.getColor();
        if (color == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, color);
        }
        List<String> tags = value.getTags();
        String tagsString = __stringListConverter.fromStringList(tags);
        if (tagsString == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, tagsString);
        }
        String quoteImageUrl = value.getQuoteImageUrl();
        if (quoteImageUrl == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, quoteImageUrl);
        }
        Number quoteImageWidth = value.getQuoteImageWidth();
        if (quoteImageWidth == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, quoteImageWidth.doubleValue());
        }
        Number quoteImageHeight = value.getQuoteImageHeight();
        if (quoteImageHeight == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, quoteImageHeight.doubleValue());
        }
        SyncStatus syncStatus = value.getSyncStatus();
        // The sync status is bound without a null branch, as on insert.
        statement.bindText(27, __syncStatusConverter.fromSyncStatus(syncStatus));
        // WHERE clause key
        statement.bindLong(28, value.getHighlightId());
      }
    };
  }

  /**
   * Inserts one entity in a write transaction through the insert adapter. Because the statement is
   * INSERT OR REPLACE, an entity that conflicts with an existing row on a key or unique column
   * replaces that row rather than failing. An entity with highlightId 0 is written without an
   * explicit id.
   */
  @Override
  protected final Object insert(final BookHighlightEntity highlight,
      final Continuation<? super Long> completion) {
    // Writes pass false, true to DBUtil.execute and reads pass true, false; new methods
    // should follow the same pairing. The returned Object is either the result or the coroutine
    // suspension marker, and in the second case the value arrives later through completion.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Boxed because the Continuation expects a Long. The value is the id the row ended up with.
      return Long.valueOf(__insertAdapterOfBookHighlightEntity.insertAndReturnId(_connection, highlight));
    }, completion);
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any entity rolls back the
   * rows written before it in the same call. The returned ids follow the order of the input list,
   * and an empty list inserts nothing and yields an empty list.
   */
  @Override
  public final Object insert(final List<? extends BookHighlightEntity> highlights,
      final Continuation<? super List<Long>> completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Each element goes through the same bind as the single insert, so the nullif and OR REPLACE
      // rules apply to every element, including repeated entries in the same list.
      return __insertAdapterOfBookHighlightEntity.insertAndReturnIdsList(_connection, highlights);
    }, completion);
  }

  /**
   * Writes every column of the row whose highlightId matches the entity. Unlike insert, it leaves
   * the table unchanged when no row matches, and the caller is not told which case happened.
   */
  @Override
  public final Object update(final BookHighlightEntity highlight,
      final Continuation<? super Unit> completion) {
    Object _result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle runs the UPDATE once for this entity. The count of changed rows it produces is
      // dropped, so a match and a miss look the same to the caller.
      __updateAdapterOfBookHighlightEntity.handle(_connection, highlight);
      // The block returns Unit because the continuation expects Unit.
      return Unit.INSTANCE;
    }, completion);
    // A suspended call hands the marker back to the caller unchanged.
    return _result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? _result : Unit.INSTANCE;
  }

  /**
   * Loads one highlight by its local id in a read-only call with no transaction. The continuation
   * receives null when no row has that id, for example after deleteByLocalId removed it.
   */
  @Override
  public final Object getBookHighlightByLocalId(final long highlightId,
      final Continuation<? super BookHighlightEntity> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // LIMIT 1 lets SQLite stop after the first match. The update adapter's WHERE clause uses the
      // same highlightId key.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE highlightId = ? LIMIT 1;");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, highlightId);
        // Indexes are looked up by name once, before any row is stepped, so the row code reads by
        // position. getColumnIndexOrThrow fails when the result has no column of that name, so a
        // table missing a column fails here instead of yielding a partial entity.
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        // Java's definite assignment rule makes both branches below set this final local before it
        // is returned.
        final BookHighlightEntity _result;
        // step steps to the next row and reports whether one exists. Here it is called
        // once, so only the first row is read, and an empty result leaves _result null.
        if (_stmt.step()) {
          final long _tmpHighlightId;
          // highlightId, userId and bookId are read with getLong and no isNull check, so each row
          // is taken to hold a value in these columns.
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          // chapterIndex is read as a long and narrowed to int. Values written through the
          // adapters come from an int and survive unchanged, while a stored 4294967299 would come
          // back as 3, because only the low 32 bits are kept.
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          // isNull is checked before getText, so a NULL column becomes a Java null rather than
          // whatever getText yields for NULL.
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            // externalId is boxed into a Long only when present, so a null in the entity means the
            // column was NULL.
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            // The stored long is cast to int and then boxed into Integer, the same narrowing
            // applied to chapterIndex.
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            // getDouble on a column that holds an integer returns it as a double, so a stored 3
            // reaches the entity as 3.0.
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          // toStringList is called on both branches, so a NULL chapterPath column reaches the
          // converter as null, and the converter alone decides which list the entity gets.
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          // tags take the same path as chapterPath: NULL or text goes straight into toStringList.
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          // The arguments follow the entity constructor's parameter order, which matches the
          // column order here. Swapping two same-typed neighbours such as startY and endY would
          // still compile but would swap their values.
          _result = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
        } else {
          // No row matched, so the value delivered through the continuation is null.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws. The exception then reaches the caller through performSuspending.
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Returns LiveData whose value is recomputed whenever a write invalidates books_highlights,
   * including writes to other rows, so observers can receive an unchanged entity again. The value
   * is null while no row has this id.
   */
  @Override
  public final LiveData<BookHighlightEntity> getBookHighlightByLocalIdObservable(final long highlightId) {
    // The table array names the only table whose changes trigger a rerun, and false runs the query
    // outside a transaction. The query runs once the LiveData is observed and again after each
    // invalidation, not at this call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"books_highlights"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE highlightId = ? LIMIT 1;");
      try {
        int _argIndex = 1;
        // highlightId is captured by the lambda, so every rerun queries the same id.
        _stmt.bindLong(_argIndex, highlightId);
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        // These lookups are repeated on each rerun, because the statement is prepared anew every
        // time the lambda runs.
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final BookHighlightEntity _result;
        // Only the first row is read, as in the suspending lookup by local id.
        if (_stmt.step()) {
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          // chapterIndex is narrowed to int in the same way as in getBookHighlightByLocalId.
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            // Coordinates come back as boxed Doubles, with null standing for a NULL column.
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          // A NULL chapterPath reaches toStringList as null here too.
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          // The sync status text is converted exactly as in the other reads, with no isNull check.
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          _result = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
        } else {
          // Observers are given null while the row is missing, for example after it was deleted.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed after each run, and the next invalidation prepares a new one.
        _stmt.close();
      }
    });
  }

  /**
   * Finds a highlight by its externalId. LIMIT 1 with no ORDER BY means that when several rows
   * share the externalId, the query does not fix which one comes back. An id held by no row yields
   * null.
   */
  @Override
  public final Object getBookHighlightByExternalId(final long externalId,
      final Continuation<? super BookHighlightEntity> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE externalId = ? LIMIT 1;");
      try {
        int _argIndex = 1;
        // A long is bound, so a row whose externalId is NULL cannot match; entities without an
        // externalId are not found by this method.
        _stmt.bindLong(_argIndex, externalId);
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final BookHighlightEntity _result;
        if (_stmt.step()) {
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            // The loaded entity carries the externalId it was found by, boxed as a Long.
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          // The entity is built the same way as in the local-id lookup, so both lookups produce
          // equal entities for the same row.
          _result = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
        } else {
          // null is delivered when no row has this externalId.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, like in the other reads.
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Observes the highlight of one user and book at a given chapter and exact offset pair. All five
   * criteria must hold, so a row that differs only in endOffset, say 250 instead of 251, is not
   * matched and the LiveData holds null.
   */
  @Override
  public final LiveData<BookHighlightEntity> getBookHighlightByOffsetsObservable(final long userId,
      final long bookId, final int chapterIndex, final int startOffset, final int endOffset) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"books_highlights"}, false, (_connection) -> {
      // The offsets are compared with IS rather than =. The bound values are ints and cannot be
      // NULL, so for them IS behaves like =: startOffset 40 matches only a stored 40, and a row
      // whose startOffset is NULL is not matched.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE userId = ? AND bookId = ? AND chapterIndex = ? AND startOffset IS ? AND endOffset IS ? LIMIT 1;");
      try {
        int _argIndex = 1;
        // Placeholders are filled left to right, positions 1 to 5 in the order of the WHERE
        // clause; _argIndex is simply reassigned before each bind.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 3;
        // chapterIndex and both offsets are ints widened to long for binding, which matches how
        // the adapters store them.
        _stmt.bindLong(_argIndex, chapterIndex);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, startOffset);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, endOffset);
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final BookHighlightEntity _result;
        // There is a single step under LIMIT 1: if several rows match, one is returned and the
        // query fixes no order among them.
        if (_stmt.step()) {
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          // The entity is constructed exactly as in the other reads.
          _result = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
        } else {
          // Observers receive null while no row matches all five criteria.
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed after each run, as in the other observable query.
        _stmt.close();
      }
    });
  }

  /**
   * Searches one book's highlights for text in quote or comment. Results come back in the order
   * SQLite yields them, because the statement has no ORDER BY. A search with no hits gives an
   * empty list, not null.
   */
  @Override
  public final Object getBookHighlights(final long bookId, final String query,
      final Continuation<? super List<BookHighlightEntity>> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Each LIKE wraps the query in % on both sides, so it matches anywhere in the text: a query
      // of tea matches a quote of Green tea or a comment of teapot. SQLite's LIKE ignores case for
      // ASCII letters by default, and a % or _ inside the query acts as a wildcard because nothing
      // escapes it. A NULL comment makes its LIKE yield NULL, so such a row matches on quote
      // alone.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE bookId = ? AND (quote LIKE '%' || ? || '%' OR comment LIKE '%' || ? || '%');");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        // The same query string fills both placeholders, once for quote here and once for comment
        // below.
        _stmt.bindText(_argIndex, query);
        _argIndex = 3;
        _stmt.bindText(_argIndex, query);
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        // The list is filled in step order and stays empty if no row matches.
        final List<BookHighlightEntity> _result = new ArrayList<BookHighlightEntity>();
        // Unlike the single-row lookups, this loop keeps stepping until step reports no
        // more rows.
        while (_stmt.step()) {
          final BookHighlightEntity _item;
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          // chapterIndex is narrowed per row exactly as in the single-row reads.
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          // The list columns are converted inside the loop, one converter call per list column per
          // row, so a search returning 50 rows makes 100 toStringList calls.
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          // _item is built from scratch for each row; nothing from the previous row is reused.
          _item = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
          // Entities are appended in the order step returns rows.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Loads all highlights of one book, whatever their sync status, user or chapter. The order is
   * whatever SQLite yields, since no ORDER BY is given. A book without highlights gives an empty
   * list.
   */
  @Override
  public final Object getBookHighlights(final long bookId,
      final Continuation<? super List<BookHighlightEntity>> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Only bookId filters, so highlights of different users for the same book are all returned.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE bookId = ?;");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        // The list starts empty, so a book with no rows returns an empty list rather than null.
        final List<BookHighlightEntity> _result = new ArrayList<BookHighlightEntity>();
        // The loop reads every matching row: for a book with 3 highlights it runs 3 times, and the
        // fourth step returns false.
        while (_stmt.step()) {
          final BookHighlightEntity _item;
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          _item = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
          // Entities are appended in step order.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Loads one book's highlights that have the given sync status. The status is turned into text by
   * the same converter the adapters use, so the comparison is on the stored text. A status held by
   * no row yields an empty list.
   */
  @Override
  public final Object getBookHighlights(final long bookId, final SyncStatus syncStatus,
      final Continuation<? super List<BookHighlightEntity>> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE bookId = ? AND syncStatus = ?;");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        // fromSyncStatus turns the enum into the text the column holds, and = then compares text
        // with text.
        _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(syncStatus));
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        // The list is empty when no row has both this book and this status.
        final List<BookHighlightEntity> _result = new ArrayList<BookHighlightEntity>();
        while (_stmt.step()) {
          final BookHighlightEntity _item;
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          // Each entity returned here has stored status text equal to the filter text, and
          // toSyncStatus turns that text back into a SyncStatus.
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          _item = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Runs the same statement with the same bindings as the syncStatus overload of getBookHighlights
   * and returns full entities, not only their tags. For equal arguments the two methods return
   * equal lists, unless something writes to the table between the calls.
   */
  @Override
  public final Object getBookHighlightsTags(final long bookId, final SyncStatus syncStatus,
      final Continuation<? super List<BookHighlightEntity>> completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // This statement text is identical to the one in getBookHighlights with a status argument.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM books_highlights WHERE bookId = ? AND syncStatus = ?;");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        // The status filter is bound exactly as in that overload.
        _stmt.bindText(_argIndex, __syncStatusConverter.fromSyncStatus(syncStatus));
        final int _columnIndexOfHighlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "highlightId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
        final int _columnIndexOfChapterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterIndex");
        final int _columnIndexOfQuote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quote");
        final int _columnIndexOfQuoteHtml = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteHtml");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        final int _columnIndexOfStartOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startOffset");
        final int _columnIndexOfEndOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endOffset");
        final int _columnIndexOfQuoteUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteUrl");
        final int _columnIndexOfStartX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startX");
        final int _columnIndexOfEndX = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endX");
        final int _columnIndexOfStartY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startY");
        final int _columnIndexOfEndY = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endY");
        final int _columnIndexOfChapterTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterTitle");
        final int _columnIndexOfChapterPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterPath");
        final int _columnIndexOfPositionPercentage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "positionPercentage");
        final int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfShareUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareUrl");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfQuoteImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageUrl");
        final int _columnIndexOfQuoteImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageWidth");
        final int _columnIndexOfQuoteImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quoteImageHeight");
        final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
        final List<BookHighlightEntity> _result = new ArrayList<BookHighlightEntity>();
        while (_stmt.step()) {
          final BookHighlightEntity _item;
          final long _tmpHighlightId;
          _tmpHighlightId = _stmt.getLong(_columnIndexOfHighlightId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final long _tmpBookId;
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
          final int _tmpChapterIndex;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfChapterIndex);
          _tmpChapterIndex = (int) _tmp;
          final String _tmpQuote;
          _tmpQuote = _stmt.getText(_columnIndexOfQuote);
          final String _tmpQuoteHtml;
          if (_stmt.isNull(_columnIndexOfQuoteHtml)) {
            _tmpQuoteHtml = null;
          } else {
            _tmpQuoteHtml = _stmt.getText(_columnIndexOfQuoteHtml);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final Long _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getLong(_columnIndexOfExternalId);
          }
          final Integer _tmpStartOffset;
          if (_stmt.isNull(_columnIndexOfStartOffset)) {
            _tmpStartOffset = null;
          } else {
            final int _tmpStartOffsetInt;
            _tmpStartOffsetInt = (int) _stmt.getLong(_columnIndexOfStartOffset);
            _tmpStartOffset = _tmpStartOffsetInt;
          }
          final Integer _tmpEndOffset;
          if (_stmt.isNull(_columnIndexOfEndOffset)) {
            _tmpEndOffset = null;
          } else {
            final int _tmpEndOffsetInt;
            _tmpEndOffsetInt = (int) _stmt.getLong(_columnIndexOfEndOffset);
            _tmpEndOffset = _tmpEndOffsetInt;
          }
          final String _tmpQuoteUrl;
          if (_stmt.isNull(_columnIndexOfQuoteUrl)) {
            _tmpQuoteUrl = null;
          } else {
            _tmpQuoteUrl = _stmt.getText(_columnIndexOfQuoteUrl);
          }
          final Double _tmpStartX;
          if (_stmt.isNull(_columnIndexOfStartX)) {
            _tmpStartX = null;
          } else {
            _tmpStartX = _stmt.getDouble(_columnIndexOfStartX);
          }
          final Double _tmpEndX;
          if (_stmt.isNull(_columnIndexOfEndX)) {
            _tmpEndX = null;
          } else {
            _tmpEndX = _stmt.getDouble(_columnIndexOfEndX);
          }
          final Double _tmpStartY;
          if (_stmt.isNull(_columnIndexOfStartY)) {
            _tmpStartY = null;
          } else {
            _tmpStartY = _stmt.getDouble(_columnIndexOfStartY);
          }
          final Double _tmpEndY;
          if (_stmt.isNull(_columnIndexOfEndY)) {
            _tmpEndY = null;
          } else {
            _tmpEndY = _stmt.getDouble(_columnIndexOfEndY);
          }
          final String _tmpChapterTitle;
          if (_stmt.isNull(_columnIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle);
          }
          final String _tmpChapterPathString;
          if (_stmt.isNull(_columnIndexOfChapterPath)) {
            _tmpChapterPathString = null;
          } else {
            _tmpChapterPathString = _stmt.getText(_columnIndexOfChapterPath);
          }
          final List<String> _tmpChapterPath;
          _tmpChapterPath = __stringListConverter.toStringList(_tmpChapterPathString);
          final Double _tmpPositionPercentage;
          if (_stmt.isNull(_columnIndexOfPositionPercentage)) {
            _tmpPositionPercentage = null;
          } else {
            _tmpPositionPercentage = _stmt.getDouble(_columnIndexOfPositionPercentage);
          }
          final Long _tmpAddedAt;
          if (_stmt.isNull(_columnIndexOfAddedAt)) {
            _tmpAddedAt = null;
          } else {
            _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
          }
          final Long _tmpUpdatedAt;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final String _tmpShareUrl;
          if (_stmt.isNull(_columnIndexOfShareUrl)) {
            _tmpShareUrl = null;
          } else {
            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl);
          }
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final String _tmpTagsString;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTagsString = null;
          } else {
            _tmpTagsString = _stmt.getText(_columnIndexOfTags);
          }
          final List<String> _tmpTags;
          // The tags column is converted like any other column read; the caller takes the tags
          // from the returned entities.
          _tmpTags = __stringListConverter.toStringList(_tmpTagsString);
          final String _tmpQuoteImageUrl;
          if (_stmt.isNull(_columnIndexOfQuoteImageUrl)) {
            _tmpQuoteImageUrl = null;
          } else {
            _tmpQuoteImageUrl = _stmt.getText(_columnIndexOfQuoteImageUrl);
          }
          final Double _tmpQuoteImageWidth;
          if (_stmt.isNull(_columnIndexOfQuoteImageWidth)) {
            _tmpQuoteImageWidth = null;
          } else {
            _tmpQuoteImageWidth = _stmt.getDouble(_columnIndexOfQuoteImageWidth);
          }
          final Double _tmpQuoteImageHeight;
          if (_stmt.isNull(_columnIndexOfQuoteImageHeight)) {
            _tmpQuoteImageHeight = null;
          } else {
            _tmpQuoteImageHeight = _stmt.getDouble(_columnIndexOfQuoteImageHeight);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmpSyncStatusString;
          _tmpSyncStatusString = _stmt.getText(_columnIndexOfSyncStatus);
          _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmpSyncStatusString);
          // Each full entity is built as in the other list reads.
          _item = new BookHighlightEntity(_tmpHighlightId,_tmpUserId,_tmpBookId,_tmpChapterIndex,_tmpQuote,_tmpQuoteHtml,_tmpComment,_tmpExternalId,_tmpStartOffset,_tmpEndOffset,_tmpQuoteUrl,_tmpStartX,_tmpEndX,_tmpStartY,_tmpEndY,_tmpChapterTitle,_tmpChapterPath,_tmpPositionPercentage,_tmpAddedAt,_tmpUpdatedAt,_tmpShareUrl,_tmpColor,_tmpTags,_tmpQuoteImageUrl,_tmpQuoteImageWidth,_tmpQuoteImageHeight,_tmpSyncStatus);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, completion);
  }

  /**
   * Deletes the row with this highlightId in a write transaction. No matching row is not an error:
   * nothing is removed and the call still completes with Unit. The number of rows removed is not
   * reported.
   */
  @Override
  public final Object deleteByLocalId(final long highlightId,
      final Continuation<? super Unit> completion) {
    Object _result = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // highlightId is the key the update adapter matches on, so this removes the same rows an
      // update with that id would change.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM books_highlights WHERE highlightId = ?;");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, highlightId);
        // Runs the delete; no rows are read.
        _stmt.step();
        // Unit is returned once step has run, whether or not a row was removed.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, completion);
    // The return rule is the same as in update: Unit when the block finished at once, otherwise
    // the marker.
    return _result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? _result : Unit.INSTANCE;
  }

  /**
   * Blocks the calling thread until the delete finishes and takes no Continuation, unlike every
   * other method here. Every row with this externalId is removed, whereas
   * getBookHighlightByExternalId returns only one of them. Rows whose externalId is NULL are never
   * matched.
   */
  @Override
  public final void deleteByExternalId(final long externalId) {
    // performBlocking runs the block with the same false, true write flags as the suspending
    // writes, so the caller's thread waits for the delete and its commit before this method
    // returns.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM books_highlights WHERE externalId = ?;");
      try {
        int _argIndex = 1;
        // The long parameter is bound directly, and nothing checks first that a matching row
        // exists; with zero matches nothing is deleted.
        _stmt.bindLong(_argIndex, externalId);
        // Executes the DELETE; the count of removed rows is not read.
        _stmt.step();
        // The block has to return a value, and the method discards this Unit.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * A static companion that holds only getRequiredConverters.
   */
  public static final class Companion {
    /**
     * The constructor is private, so the static Companion field holds the only instance.
     */
    private Companion() {
    }

    /**
     * Returns an empty list: the two converters this class uses are created by its own field
     * initialisers rather than handed to it.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }
}
