/*
 * Callback that receives the list of books picked on a bookshelf.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.book.Book;

import java.util.List;

public interface OnBookshelfBooksSelectListener {
    void onBookshelfBooksSelected(List<Book> selectedBooks);
}
