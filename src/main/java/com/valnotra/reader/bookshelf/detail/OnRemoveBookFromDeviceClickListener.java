/*
 * Callback that the delete dialog's parent implements to remove a book from the device.
 */
package com.valnotra.reader.bookshelf.detail;

import com.valnotra.reader.domain.model.book.Book;

public interface OnRemoveBookFromDeviceClickListener {
    void onRemoveBookFromDeviceClicked(Book book);
}
