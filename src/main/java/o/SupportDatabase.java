/*
 * Declares a closeable SQLite database facade over androidx.sqlite types, covering transactions,
 * raw and compiled SQL, queries with optional cancellation, updates and metadata.
 */
package o;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    Cursor query(SupportSQLiteQuery supportSQLiteQuery);

    void endTransaction();

    void flush();

    void execSQL(String sql) throws SQLException;

    void execSQL(String sql, Object[] bindArgs) throws SQLException;

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    boolean inTransaction();

    boolean isOpen();

    boolean isReadOnly();

    void read();

    Cursor rawQuery(String sql, Object[] bindArgs);

    SupportSQLiteStatement compileStatement(String sql);

    /**
     * By default write only calls flush, so an implementation that overrides flush changes write
     * as well.
     */
    default void write() {
        flush();
    }

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    Cursor query(String sql);

    /**
     * This overload lets a caller abort a running query through the signal, which the
     * single-argument form cannot do.
     */
    Cursor query(SupportSQLiteQuery supportSQLiteQuery, CancellationSignal cancellationSignal);

    void setVersion(int version);
}
