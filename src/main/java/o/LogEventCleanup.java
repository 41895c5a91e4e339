/*
 * Runs as a database callback for an EventStore. Given the SQLiteDatabase, it deletes all rows
 * from the dropped-event table, sets the last metrics upload time to the store clock's current
 * reading, and returns null.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class LogEventCleanup implements EventStore.DatabaseFunction
{
    private EventStore toast;
    
    // Clears the dropped-event records and stamps the current metrics upload time.
    @Override
    public final Object run(final Object o) {
        final EventStore toast = this.toast;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        sqLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The statement has no WHERE clause, so it updates every row of the state table. The time
        // is built directly into the SQL text.
        sqLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + toast.clock.getTime()).execute();
        return null;
    }
    
    public LogEventCleanup(final EventStore toast) {
        this.toast = toast;
    }
}
