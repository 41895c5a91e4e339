/*
 * Receives the tapped menu view and the highlight whose menu was opened.
 */
package com.valnotra.reader.bookshelf.highlights;

import android.view.View;

import com.valnotra.reader.domain.model.book.BooksHighlight;

public interface OnHighlightMenuClickListener {
    void onHighlightMenuClicked(View menuView, BooksHighlight highlight);
}
