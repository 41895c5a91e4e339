/*
 * Drops an index during a migration without letting a SQL failure stop the migration: the error
 * message is logged at ERROR priority and execution continues.
 */
package com.valnotra.reader.data.local.migrations;

import android.database.SQLException;

import kotlin.jvm.internal.Intrinsics;
import logcat.LogPriority;
import logcat.LogcatKt;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UtilKt {
    /**
     * indexName is joined into the SQL text as is, so it must be a plain index identifier; there
     * is no IF EXISTS, so a missing index ends up in the catch.
     */
    public static final void dropIndex(SupportSQLiteDatabase supportSQLiteDatabase, String indexName) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "");
        Intrinsics.checkNotNullParameter(indexName, "");
        try {
            supportSQLiteDatabase.execSQL("DROP INDEX ".concat(String.valueOf(indexName)));
        } catch (SQLException e) {
            String message = e.getMessage();
            if (message == null) {
                // A SQLException without a message logs an empty string.
                message = "";
            }
            // A failed drop is only logged, the migration goes on
            final String logMessage = message;
            LogcatKt.logcat(supportSQLiteDatabase, LogPriority.ERROR, null, () -> logMessage);
        }
    }
}
