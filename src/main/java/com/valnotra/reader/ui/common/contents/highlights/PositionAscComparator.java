package com.valnotra.reader.ui.common.contents.highlights;

import com.valnotra.common.model.BookHighlight;

import java.util.Comparator;

import shared.ComparableUtils;

/**
 * Orders highlights by positionPercentage, smallest first. Elements that aren't BookHighlight
 * throw ClassCastException.
 */
public final class PositionAscComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparableUtils.compare((Comparable) ((BookHighlight) t).getPositionPercentage(), (Comparable) ((BookHighlight) t2).getPositionPercentage());
    }
}
