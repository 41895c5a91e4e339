/*
 * Wraps a no-argument function as a Room callback, so the caller's action runs from onOpen
 * whenever Room opens the database.
 */
package com.valnotra.reader.data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Runs the ready callback once the database is opened. */
public final class AppDatabase$Companion$DatabaseReadyCallback extends RoomDatabase.Callback {
    private Function0<Unit> onDatabaseReady;

    public AppDatabase$Companion$DatabaseReadyCallback(Function0<Unit> onDatabaseReady) {
        this.onDatabaseReady = onDatabaseReady;
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        // Room hands over the opened database, but it is ignored; only the stored function is
        // called.
        this.onDatabaseReady.invoke();
    }
}
