/*
 * Argument-free callback for a request to add a new bookshelf.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

public interface OnBookshelfAddClickListener {
    void onAddBookshelfClicked();
}
