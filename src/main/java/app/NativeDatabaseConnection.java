/*
 * Wraps an Android SQLiteDatabase as a DatabaseConnection, building statements through
 * StatementFactory and closing the underlying database.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class NativeDatabaseConnection implements DatabaseConnection {
  public final SQLiteDatabase database;

  public NativeDatabaseConnection(SQLiteDatabase database) {
    this.database = database;
  }

  public final DatabaseStatement prepare(String sql) {
    if (!this.database.isOpen()) {
      // 21 is SQLITE_MISUSE
      SQLiteErrors.throwError(21, "connection is closed");
      // Makes sure the branch can never go on to prepare on a closed database, even if throwError
      // returns.
      throw new SQLiteFailure();
    }
    StatementFactory.Companion companion = StatementFactory.Companion;
    return (DatabaseStatement) StatementFactory.Companion.create(this.database, sql);
  }

  public final void close() {
    this.database.close();
  }
}
