/*
 * Working states of the bookshelf screen, starting from initialization.
 */
package com.valnotra.reader.bookshelf;

public enum BookshelfWorkMode {
    INITIALIZATION,
    BOOKSHELVES,
    ALL_BOOKS
}
