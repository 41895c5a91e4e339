/*
 * SQLite cursor factory that builds each cursor by passing the stored delegate with the driver,
 * edit table and query to a helper; the database argument is not passed on.
 */
package o;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class callMethods implements SQLiteDatabase.CursorFactory {
   public final r8lambdaydcqhDdcao9qU1j0BfKRupaROu0 delegate;

   public callMethods(r8lambdaydcqhDdcao9qU1j0BfKRupaROu0 delegate) {
      this.delegate = delegate;
   }

   public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
      return FlowLiveDataConversionsasLiveData1.getDefaultImpl(this.delegate, driver, editTable, query);
   }
}
