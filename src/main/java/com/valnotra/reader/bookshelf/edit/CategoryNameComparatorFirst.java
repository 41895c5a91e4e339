/*
 * Orders categories by name with compareValues. A null name sorts first, and other names compare
 * with String.compareTo, so "Zen" comes before "art".
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryNameComparatorFirst<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BookCategory) first).getName(), ((BookCategory) second).getName());
    }
}
