/*
 * Three filter kinds: BOOKS, SERIES and HIGHLIGHTS, with no extra data.
 */
package com.valnotra.reader.bookshelf.search.filters;

public enum FilterType {
    BOOKS,
    SERIES,
    HIGHLIGHTS
}
