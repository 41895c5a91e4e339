/*
 * Single-method callback that receives a BookshelfState value when one is reported.
 */
package com.valnotra.reader.bookshelf;

public interface OnBookshelfStateChangeListener {
    void onNoBookshelfStateReceived(BookshelfState bookshelfState);
}
