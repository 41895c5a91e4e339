/*
 * Callback that the delete dialog's parent implements to delete a book remotely.
 */
package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.domain.model.book.Book;

public interface OnDeleteBookRemotelyClickListener {
    void onDeleteBookRemotelyClicked(Book book);
}
