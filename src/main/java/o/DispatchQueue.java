/*
 * Reads SQLite connection counters with single-row queries. changeCount returns changes() for the
 * most recent statement, and lastInsertRowId returns last_insert_rowid() only when that count is
 * nonzero. Both methods step once, read column 0 as a long and close the statement on success and
 * on failure, attaching any close failure to the original error as suppressed.
 */
package o;

public final class DispatchQueue {
    public static final long lastInsertRowId(Database database) {
        Checks.checkNotNullParameter(database, "");
        // When the latest statement changed no rows, -1 is returned and the row-id query never
        // runs. This call runs its own query first.
        if (changeCount(database) == 0) {
            return -1;
        }
        AutoCloseable autoCloseable = (AutoCloseable) database.query("SELECT last_insert_rowid()");
        long rowId;
        try {
            Statement statement = (Statement) autoCloseable;
            // The step result is not checked, because a SELECT of a function with no FROM clause
            // yields exactly one row, so column 0 is read straight away.
            statement.hasRemaining();
            rowId = statement.getLong(0);
        } catch (Throwable error) {
            if (autoCloseable != null) {
                try {
                    Closer.close(autoCloseable);
                } catch (Throwable closeError) {
                    Checks.checkNotNullParameter(error, "");
                    Checks.checkNotNullParameter(closeError, "");
                    // Skips self-suppression, which Throwable.addSuppressed rejects with
                    // IllegalArgumentException.
                    if (error != closeError) {
                        ThrowableUtils.INSTANCE.addSuppressed(error, closeError);
                    }
                }
            }
            throw error;
        }
        if (autoCloseable != null) {
            Closer.close(autoCloseable);
        }
        return rowId;
    }

    public static final int changeCount(Database database) {
        Checks.checkNotNullParameter(database, "");
        AutoCloseable autoCloseable = (AutoCloseable) database.query("SELECT changes()");
        long changes;
        try {
            Statement statement = (Statement) autoCloseable;
            statement.hasRemaining();
            changes = statement.getLong(0);
        } catch (Throwable error) {
            if (autoCloseable != null) {
                try {
                    Closer.close(autoCloseable);
                } catch (Throwable closeError) {
                    Checks.checkNotNullParameter(error, "");
                    Checks.checkNotNullParameter(closeError, "");
                    if (error != closeError) {
                        ThrowableUtils.INSTANCE.addSuppressed(error, closeError);
                    }
                }
            }
            throw error;
        }
        // Narrowing to int keeps only the low 32 bits of the count.
        int i = (int) changes;
        if (autoCloseable != null) {
            Closer.close(autoCloseable);
        }
        return i;
    }
}
