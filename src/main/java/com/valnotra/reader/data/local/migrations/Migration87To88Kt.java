/*
 * Room migration from schema 87 to 88 that rewrites every user_settings row so its dictionary and
 * translate columns keep only the packageId string taken from the JSON they held before. All rows
 * are read through one cursor, each JSON value is parsed with org.json, and one UPDATE per row is
 * issued by userSettingsId. The cursor is closed on both the normal and the failing path, and any
 * error reaches Room unchanged.
 */
package com.valnotra.reader.data.local.migrations;

import android.database.Cursor;

import java.io.Closeable;

import kotlin.Unit;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONObject;

public final class Migration87To88Kt {
    /**
     * Step from version 87 to 88; MigrationsKt lists it next to the other steps.
     */
    private static final Migration MIGRATION_87_88 = new Migration(87, 88) {
        @Override
        public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            try {
                Closeable query;
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "");
                // The loop reads columns by index 0, 1 and 2, so the order of this select list
                // must not change.
                query = supportSQLiteDatabase.query("SELECT userSettingsId, dictionary, translate FROM user_settings");
                try {
                    Cursor cursor = (Cursor) query;
                    // Reduce the stored dictionary and translate JSON to their packageId
                    while (cursor.moveToNext()) {
                        long userSettingsId = cursor.getLong(0);
                        // A SQL NULL stays null and is written back as NULL.
                        String dictionaryJson = cursor.isNull(1) ? null : cursor.getString(1);
                        // For a value such as {"packageId":"abc","name":"x"} the column becomes
                        // "abc"; malformed JSON or JSON without packageId gives null, which clears
                        // the column.
                        String extractPackageId = dictionaryJson != null ? extractPackageId(dictionaryJson) : null;
                        String translateJson = cursor.isNull(2) ? null : cursor.getString(2);
                        // Arguments bind in placeholder order: new dictionary, new translate, then
                        // the row id.
                        supportSQLiteDatabase.execSQL("UPDATE user_settings SET dictionary = ?, translate = ? WHERE userSettingsId = ?", new Object[]{extractPackageId, translateJson != null ? extractPackageId(translateJson) : null, Long.valueOf(userSettingsId)});
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        if (query != null) {
                            try {
                                query.close();
                            } catch (Throwable closeError) {
                                // The close failure is attached as suppressed to the first error
                                // so that error stays the one thrown; self-suppression is not
                                // allowed, hence the identity check.
                                Intrinsics.checkNotNullParameter(e, "");
                                Intrinsics.checkNotNullParameter(closeError, "");
                                if (e != closeError) {
                                    ExceptionsKt.addSuppressed(e, closeError);
                                }
                            }
                        }
                    }
                }
                // Reached only when the loop ended without throwing, since the catch above always
                // rethrows.
                if (query != null) {
                    query.close();
                }
            } catch (Throwable th) {
                // Passes checked exceptions such as SQLException on without wrapping them.
                throw rethrow(th);
            }
        }

        // Returns the packageId field as a string, or null when parsing fails or the key is
        // absent.
        private final String extractPackageId(String dicJson) {
            try {
                return new JSONObject(dicJson).getString("packageId");
            } catch (Exception unused) {
                return null;
            }
        }

        // Rethrows any throwable unchanged, without declaring checked exceptions.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable is thrown as is; the return
            // type only lets callers write throw rethrow(th).
            throw (T) thrown;
        }
    };

    public static final Migration getMIGRATION_87_88() {
        return MIGRATION_87_88;
    }
}
