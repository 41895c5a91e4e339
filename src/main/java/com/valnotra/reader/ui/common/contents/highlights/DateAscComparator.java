/*
 * Orders highlights by when they were added, oldest first; Kotlin's compareValues puts highlights
 * with a null date before all dated ones.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import com.valnotra.common.model.BookHighlight;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DateAscComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Comparable) ((BookHighlight) t).getAddedAt(), (Comparable) ((BookHighlight) t2).getAddedAt());
    }
}
