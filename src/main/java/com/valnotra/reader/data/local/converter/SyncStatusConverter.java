/*
 * Reading compares names ignoring case, so text in any case still maps to a constant. Writing
 * always produces the exact constant name. Text that names no constant throws
 * IllegalArgumentException.
 */
package com.valnotra.reader.data.local.converter;

import com.valnotra.reader.domain.model.SyncStatus;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores SyncStatus as its constant name, the form the DAOs' queries compare with ('SUCCESS', 'FAIL', 'DELETED').
 * Neither direction accepts null.
 */
public final class SyncStatusConverter {
    public final SyncStatus toSyncStatus(String str) {
        SyncStatus syncStatus;
        Intrinsics.checkNotNullParameter(str, "");
        SyncStatus[] values = SyncStatus.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                syncStatus = null;
                break;
            }
            // The scan checks constants in declaration order and stops at the first match. No
            // match leaves syncStatus null and leads to the throw.
            syncStatus = values[i];
            String name = syncStatus.name();
            if (name == null ? str == null : name.equalsIgnoreCase(str)) {
                break;
            }
            i++;
        }
        if (syncStatus != null) {
            return syncStatus;
        }
        throw new IllegalArgumentException("Unknown enum value '" + str + "' for enum class " + SyncStatus.class.getSimpleName());
    }

    public final String fromSyncStatus(SyncStatus syncStatus) {
        Intrinsics.checkNotNullParameter(syncStatus, "");
        // The name is kept upper-case, unlike the lower-casing converters here, because stored
        // values must equal the constant names the queries compare against.
        return syncStatus.name();
    }
}
