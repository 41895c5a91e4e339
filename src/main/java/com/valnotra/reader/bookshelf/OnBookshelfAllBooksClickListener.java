/*
 * Callback for an all-books click that passes back a caller-typed parent object.
 */
package com.valnotra.reader.bookshelf;

public interface OnBookshelfAllBooksClickListener<Parent> {
    void onBookshelfAllBooksClicked(Parent parent);
}
