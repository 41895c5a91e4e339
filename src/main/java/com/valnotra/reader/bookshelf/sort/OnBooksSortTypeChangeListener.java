/*
 * Callback that receives the sort type picked from the bookshelf sort menu.
 */
package com.valnotra.reader.bookshelf.sort;

import com.valnotra.reader.domain.model.book.BookSortType;

public interface OnBooksSortTypeChangeListener {
    void onBooksSortTypeChanged(BookSortType bookSortType);
}
