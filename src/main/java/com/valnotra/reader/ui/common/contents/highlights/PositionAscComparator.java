/*
 * Orders highlights by their position percentage in the book, earliest first; compareValues ranks
 * a null percentage ahead of every non-null one.
 */
package com.valnotra.reader.ui.common.contents.highlights;

import com.valnotra.common.model.BookHighlight;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionAscComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues((Comparable) ((BookHighlight) t).getPositionPercentage(), (Comparable) ((BookHighlight) t2).getPositionPercentage());
    }
}
