/*
 * Orders ReaderSettings by their name field with Kotlin's compareValues. Under it a null name
 * sorts before any non-null one, and non-null names use their own compareTo.
 */
package com.valnotra.reader.ui.common.settings.readersettings;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public final class ReaderSettingsAdapter$special$$inlined$sortedBy$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable) ((ReaderSettings) first).name, (Comparable) ((ReaderSettings) second).name);
    }
}
