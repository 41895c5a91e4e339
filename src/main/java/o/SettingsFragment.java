/*
 * A block for TransactionRunner that, when called, begins a transaction on the SQLite database
 * given to its constructor and yields null.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class SettingsFragment implements TransactionRunner.Block {
    private SQLiteDatabase database;

    @Override // o.TransactionRunner.Block
    public final Object call() {
        this.database.beginTransaction();
        return null;
    }

    public SettingsFragment(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }
}
