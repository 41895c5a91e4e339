/*
 * Receives the chosen bookshelves, and whether a shelf with the given name may be created.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

import java.util.List;

public interface OnBookshelvesSelectListener {
    void onBookshelvesSelected(List<Bookshelf> list);

    void onAddBookshelfPossibilityChanged(boolean canCreateNew, String name);
}
