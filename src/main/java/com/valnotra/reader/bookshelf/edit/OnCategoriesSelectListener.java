/*
 * Receives the list of book categories the user has selected.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import java.util.List;

public interface OnCategoriesSelectListener {
	void onCategoriesSelected(List<BookCategory> list);
}
