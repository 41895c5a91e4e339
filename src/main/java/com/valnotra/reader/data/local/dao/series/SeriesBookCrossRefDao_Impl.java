/*
 * Implements the series-book link DAO on a Room database, where each operation runs inside
 * DBUtil.performSuspending, which suspends the caller until the work on a database connection
 * finishes. Both insert methods and update go through two adapters built once in the constructor.
 * The read and delete methods prepare their own statement, bind arguments by 1-based position and
 * close it in a finally block. The two adapters and the two readers share the same two converter
 * instances, which turn the BigDecimal indexx into an integer column and SyncStatus into text, and
 * back again on reads.
 */
package com.valnotra.reader.data.local.dao.series;

import com.valnotra.reader.data.local.converter.BookSeriesIndexConverter;
import com.valnotra.reader.data.local.converter.SyncStatusConverter;
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity;
import com.valnotra.reader.domain.model.SyncStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.util.DBUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityInsertAdapter;
import kotlin.reflect.KClass;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;

public final class SeriesBookCrossRefDao_Impl extends SeriesBookCrossRefDao {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Database whose connections every operation here runs on; it is set once in the constructor.
    */
   private final RoomDatabase __db;

   /**
    * Converter instances are created here rather than supplied from outside, and the same objects
    * serve writes and reads, so a value written by an adapter is read back through the same
    * mapping.
    */
   private final BookSeriesIndexConverter __bookSeriesIndexConverter;

   private final SyncStatusConverter __syncStatusConverter;

   private final EntityInsertAdapter<SeriesBookCrossRefEntity> __insertAdapterOfSeriesBookCrossRefEntity;

   private final EntityDeleteOrUpdateAdapter<SeriesBookCrossRefEntity> __updateAdapterOfSeriesBookCrossRefEntity;

   public SeriesBookCrossRefDao_Impl(final RoomDatabase __db) {
      this.__bookSeriesIndexConverter = new BookSeriesIndexConverter();
      this.__syncStatusConverter = new SyncStatusConverter();
      this.__db = __db;
      // Binds in column order seriesId, bookId, indexx, syncStatus, matching the four placeholders
      // of the INSERT below one to one.
      this.__insertAdapterOfSeriesBookCrossRefEntity = new EntityInsertAdapter<SeriesBookCrossRefEntity>() {
         @Override
         protected final void bind(SQLiteStatement statement, SeriesBookCrossRefEntity entity) {
            statement.bindLong(1, entity.getSeriesId());
            statement.bindLong(2, entity.getBookId());
            statement.bindLong(3, __bookSeriesIndexConverter.fromBookSeriesIndex(entity.getIndexx()));
            statement.bindText(4, __syncStatusConverter.fromSyncStatus(entity.getSyncStatus()));
         }

         @Override
         public final String createQuery() {
            // With OR REPLACE, an insert that would break a uniqueness or primary-key constraint
            // deletes the clashing row and inserts this one, so saving an existing link overwrites
            // its indexx and syncStatus instead of throwing.
            return "INSERT OR REPLACE INTO `series_books` (`seriesId`,`bookId`,`indexx`,`syncStatus`) VALUES (?,?,?,?)";
         }
      };
      this.__updateAdapterOfSeriesBookCrossRefEntity = new EntityDeleteOrUpdateAdapter<SeriesBookCrossRefEntity>() {
         @Override
         protected final void bind(SQLiteStatement statement, SeriesBookCrossRefEntity entity) {
            // Placeholders 1 to 4 fill the SET list and 5 to 6 the WHERE clause. Both pairs take
            // the entity's own ids, so the row is found by its current seriesId and bookId and
            // those ids are written back unchanged.
            statement.bindLong(1, entity.getSeriesId());
            statement.bindLong(2, entity.getBookId());
            statement.bindLong(3, __bookSeriesIndexConverter.fromBookSeriesIndex(entity.getIndexx()));
            statement.bindText(4, __syncStatusConverter.fromSyncStatus(entity.getSyncStatus()));
            statement.bindLong(5, entity.getSeriesId());
            statement.bindLong(6, entity.getBookId());
         }

         @Override
         public final String createQuery() {
            // OR ABORT makes a constraint violation throw and undo this statement; if no row
            // matches both ids, nothing changes and no error is raised.
            return "UPDATE OR ABORT `series_books` SET `seriesId` = ?,`bookId` = ?,`indexx` = ?,`syncStatus` = ? WHERE `seriesId` = ? AND `bookId` = ?";
         }
      };
   }

   @Override
   protected final Object insert(final SeriesBookCrossRefEntity data,
      final Continuation<? super Long> $completion) {
      // The flags mean not read-only and run inside a transaction. The row id produced by the
      // insert adapter becomes the value resumed through $completion.
      return DBUtil.performSuspending(__db, false, true, (_connection) -> {
         return __insertAdapterOfSeriesBookCrossRefEntity.insertAndReturnId(_connection, data);
      }, $completion);
   }

   @Override
   public final Object insert(final List<? extends SeriesBookCrossRefEntity> data,
      final Continuation<? super List<Long>> $completion) {
      // The whole list is inserted in one transaction, so an exception on any element rolls back
      // the batch; the returned ids follow the order of the input list.
      return DBUtil.performSuspending(__db, false, true, (_connection) -> {
         return __insertAdapterOfSeriesBookCrossRefEntity.insertAndReturnIdsList(_connection, data);
      }, $completion);
   }

   @Override
   public final Object update(final SeriesBookCrossRefEntity data,
      final Continuation<? super Unit> $completion) {
      final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
         // The adapter's return value is dropped, so callers cannot tell whether a row was
         // actually matched.
         __updateAdapterOfSeriesBookCrossRefEntity.handle(_connection, data);
         return Unit.INSTANCE;
      }, $completion);
      // Pass the suspension marker through; otherwise the work is done
      if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return _outcome;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object getSeriesBook(final long seriesId, final long bookId,
      final Continuation<? super SeriesBookCrossRefEntity> $completion) {
      final String _sql = "SELECT * FROM series_books WHERE seriesId = ? AND bookId = ?;";
      // Read-only and without a transaction, unlike the writes above.
      return DBUtil.performSuspending(__db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, seriesId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, bookId);
            // Column positions are looked up by name instead of assumed from SELECT *;
            // getColumnIndexOrThrow throws if the result lacks one of these columns.
            final int _columnIndexOfSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
            final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
            final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexx");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final SeriesBookCrossRefEntity _result;
            // Only the first row is read; if the pair has no link the method resolves to null
            // rather than throwing.
            if (_stmt.step()) {
               final long _tmpSeriesId;
               _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId);
               final long _tmpBookId;
               _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
               final BigDecimal _tmpIndex;
               final int _tmp;
               // The stored indexx is read as a long and narrowed to int before the converter
               // turns it back into a BigDecimal.
               _tmp = (int) (_stmt.getLong(_columnIndexOfIndex));
               _tmpIndex = __bookSeriesIndexConverter.toBookSeriesIndex(_tmp);
               final SyncStatus _tmpSyncStatus;
               final String _tmp_1;
               _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus);
               _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
               _result = new SeriesBookCrossRefEntity(_tmpSeriesId,_tmpBookId,_tmpIndex,_tmpSyncStatus);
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
   public final Object getSeriesBooks(final long bookId,
      final Continuation<? super List<SeriesBookCrossRefEntity>> $completion) {
      final String _sql = "SELECT * FROM series_books WHERE bookId = ?;";
      // Same read-only, non-transactional mode as getSeriesBook.
      return DBUtil.performSuspending(__db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, bookId);
            final int _columnIndexOfSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesId");
            final int _columnIndexOfBookId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookId");
            final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexx");
            final int _columnIndexOfSyncStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncStatus");
            final List<SeriesBookCrossRefEntity> _result = new ArrayList<SeriesBookCrossRefEntity>();
            // Steps through every row for the book; a book with no links yields an empty list,
            // never null.
            while (_stmt.step()) {
               final SeriesBookCrossRefEntity _item;
               final long _tmpSeriesId;
               _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId);
               final long _tmpBookId;
               _tmpBookId = _stmt.getLong(_columnIndexOfBookId);
               final BigDecimal _tmpIndex;
               final int _tmp;
               _tmp = (int) (_stmt.getLong(_columnIndexOfIndex));
               _tmpIndex = __bookSeriesIndexConverter.toBookSeriesIndex(_tmp);
               final SyncStatus _tmpSyncStatus;
               final String _tmp_1;
               _tmp_1 = _stmt.getText(_columnIndexOfSyncStatus);
               _tmpSyncStatus = __syncStatusConverter.toSyncStatus(_tmp_1);
               _item = new SeriesBookCrossRefEntity(_tmpSeriesId,_tmpBookId,_tmpIndex,_tmpSyncStatus);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
      }, $completion);
   }

   @Override
   public final Object delete(final long seriesId, final long bookId,
      final Continuation<? super Unit> $completion) {
      final String _sql = "DELETE FROM series_books WHERE seriesId = ? AND bookId = ?;";
      // Runs as a transactional write. If no row matches both ids, nothing is deleted and no error
      // is raised.
      final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, seriesId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, bookId);
            // One step executes the DELETE; it returns no rows, so the result of step is not
            // needed.
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      }, $completion);
      // Same suspension-marker passthrough as in update.
      if (_outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return _outcome;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object delete(final long seriesId, final Continuation<? super Unit> $completion) {
      // Removes every link of the series, whatever book it points to.
      final String _sql = "DELETE FROM series_books WHERE seriesId = ?;";
      final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, seriesId);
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

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns an empty list, so this DAO declares no converters as required; the two it uses are
       * constructed directly in its constructor.
       */
      public final List<KClass<?>> getRequiredConverters() {
         return CollectionsKt.emptyList();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
