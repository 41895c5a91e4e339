/*
 * Two selection modes, BOOKSHELF and SERIES; the constants carry no data.
 */
package com.valnotra.reader.bookshelf.selectbooks;

public enum SelectBooksMode {
    BOOKSHELF,
    SERIES
}
