/*
 * Orders filtered categories by name with compareValues. Null names come first, then
 * String.compareTo applies, so "B" precedes "a".
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryNameComparatorSecond<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BookCategory) first).getName(), ((BookCategory) second).getName());
    }
}
