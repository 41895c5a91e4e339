/*
 * Two ways of showing books: grouped by bookshelf, or all together.
 */
package com.valnotra.reader.bookshelf;

public enum BooksMode {
    BOOKSHELVES,
    ALL_BOOKS;
}
