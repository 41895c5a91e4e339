/*
 * Gets the selected tags, and whether a new tag with the given name can be created.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookTag;

import java.util.List;

public interface OnTagsSelectListener {
    void onTagsSelected(List<BookTag> list);

    void onAddTagPossibilityChanged(boolean canCreateNew, String name);
}
