/*
 * Two search modes, VIEWABLE and SELECTABLE; the constants carry no data.
 */
package com.valnotra.reader.bookshelf.search;

public enum SearchMode {
    VIEWABLE,
    SELECTABLE
}
