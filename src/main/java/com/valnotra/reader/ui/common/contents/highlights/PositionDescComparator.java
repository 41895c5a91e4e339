/*
 * Orders highlights by position percentage from the end of the book backwards, because the
 * arguments are swapped; null percentages sort last.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import com.valnotra.common.model.BookHighlight;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionDescComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Comparable) ((BookHighlight) t2).getPositionPercentage(), (Comparable) ((BookHighlight) t).getPositionPercentage());
    }
}
