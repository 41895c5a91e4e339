/*
 * Runs one SQL statement to completion and turns an error code into an
 * android.database.SQLException.
 */
package app;

import android.database.SQLException;

public final class SqlHelpers {
    // Prepares the statement, steps it once and closes it, keeping a close failure as suppressed.
    public static final void execSql(SqlConnection connection, String sql) {
        Checks.checkNotNullParameter(connection, "");
        Checks.checkNotNullParameter((Object) sql, "");
        // The prepared object is used both as AutoCloseable for closing and as SqlStatement for
        // stepping.
        AutoCloseable statement = (AutoCloseable) connection.prepare(sql);
        try {
            ((SqlStatement) statement).step();
        } catch (Throwable error) {
            // The rethrow sits in try/finally so the statement closes before the step error leaves
            // the method; the caller sees that step error, not the close error.
            try {
                throw error;
            } finally {
                if (statement != null) {
                    try {
                        Closeables.close(statement);
                    } catch (Throwable closeError) {
                        Checks.checkNotNullParameter(error, "");
                        Checks.checkNotNullParameter(closeError, "");
                        if (error != closeError) {
                            PlatformImpl.IMPLEMENTATION.addSuppressed(error, closeError);
                        }
                    }
                }
            }
        }
        // Reached only after a successful step; a close failure here propagates to the caller.
        if (statement != null) {
            Closeables.close(statement);
        }
    }

    /**
     * Never returns normally despite its Void type. Code 1 with message "bad" gives "Error code:
     * 1, message: bad", and a null message leaves only the code part.
     */
    public static final Void throwSqlException(int code, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error code: ".concat(String.valueOf(code)));
        if (message != null) {
            stringBuilder.append(", message: ".concat(String.valueOf(message)));
        }
        throw new SQLException(stringBuilder.toString());
    }
}
