/*
 * Callback fired with the new value when the book sort type changes.
 */
package com.valnotra.reader.bookshelf.sort;

import com.valnotra.reader.domain.model.book.BookSortType;

public interface OnBookSortTypeChangeListener {
    void onBookSortTypeChanged(BookSortType bookSortType);
}
