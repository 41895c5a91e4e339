/*
 * The remote data groups that can be requested for the bookshelf.
 */
package com.valnotra.reader.bookshelf;

public enum NetworkSource {
    CURRENT_BOOKS,
    BOOKS,
    BOOKSHELVES
}
