/*
 * Two-valued enum selecting between BOOKSHELF and SERIES view modes.
 */
package com.valnotra.reader.bookshelf.allbooks;

public enum AllBooksViewMode {
    BOOKSHELF,
    SERIES
}
