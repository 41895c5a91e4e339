/*
 * Callback that receives the book list type picked in the bookshelf menu.
 */
package com.valnotra.reader.bookshelf.lists;

import com.valnotra.reader.domain.model.book.BooksListType;

public interface OnBooksListChangeListener {
    void onBooksListTypeChanged(BooksListType booksListType);
}
