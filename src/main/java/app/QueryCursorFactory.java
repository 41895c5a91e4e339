/*
 * Adapts a four-argument function call into cursor creation: it casts three of the arguments to
 * their SQLite types and hands them, together with the stored function, to
 * CursorFactoryHelper.newCursor.
 */
package app;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements QuadFunction {
    public final r8lambdaydcqhDdcao9qU1j0BfKRupaROu0 function;

    public QueryCursorFactory(r8lambdaydcqhDdcao9qU1j0BfKRupaROu0 function) {
        this.function = function;
    }

    @Override
    public final Object invoke(Object database, Object driver, Object sql, Object query) {
        r8lambdaydcqhDdcao9qU1j0BfKRupaROu0 function = this.function;
        return CursorFactoryHelper.newCursor(function, (SQLiteCursorDriver) driver, (String) sql, (SQLiteQuery) query);
    }
}
