package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlightTag

/** Told by HighlightsTagsSelectableAdapter of the checked tags and whether the query can be added. */
interface OnBookHighlightsTagsSelectListener {
    fun onTagsSelected(bookHighlightsTags: List<BookHighlightTag>)
    fun onAddTagPossibilityChanged(isPossible: Boolean, searchQuery: String?)
}
