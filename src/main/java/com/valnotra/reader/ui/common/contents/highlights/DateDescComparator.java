/*
 * Orders highlights newest first by swapping the arguments passed to compareValues, so highlights
 * with a null added date end up last.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import com.valnotra.common.model.BookHighlight;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DateDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Comparable) ((BookHighlight) t2).getAddedAt(), (Comparable) ((BookHighlight) t).getAddedAt());
    }
}
