/*
 * Callback for the two actions on a bookshelf highlight: notes gets the whole highlight, share
 * only its offsets.
 */
package com.valnotra.reader.bookshelf.highlights;

import com.valnotra.reader.domain.model.book.BookHighlightOffsets;
import com.valnotra.reader.domain.model.book.BooksHighlight;

public interface OnBookshelfHighlightActionListener {
    void onHighlightNotesClicked(BooksHighlight booksHighlight);

    void onHighlightShareClicked(BookHighlightOffsets bookHighlightOffsets);
}
