package com.valnotra.reader.data.local;

import shared.BaseDatabase;
import shared.NoArgFunction;
import shared.SqlDatabase;
import shared.UnitValue;

/* Runs the ready callback once the database is opened. */
public final class AppDatabase$Companion$DatabaseReadyCallback extends BaseDatabase.Callback {
    private NoArgFunction<UnitValue> onDatabaseReady;

    public AppDatabase$Companion$DatabaseReadyCallback(NoArgFunction<UnitValue> onDatabaseReady) {
        this.onDatabaseReady = onDatabaseReady;
    }

    /**
     * Calls onDatabaseReady whenever onOpen is delivered. A null callback would throw here, since
     * it is never checked.
     */
    @Override
    public final void onOpen(SqlDatabase database) {
        this.onDatabaseReady.invoke();
    }
}
