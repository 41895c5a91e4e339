package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlightSortType

/** Told by HighlightSortManager of the sort type picked in the sort menu. */
interface OnHighlightSortTypeChangeListener {
    fun onBookSortTypeChange(sortType: BookHighlightSortType)
}
