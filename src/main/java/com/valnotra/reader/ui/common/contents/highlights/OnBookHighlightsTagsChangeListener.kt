package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlightTag

/** Told by HighlightsTagsDialogFragment when the user changes the selected tags. */
interface OnBookHighlightsTagsChangeListener {
    fun onBookHighlightsTagsChanged(tags: List<BookHighlightTag>)
}
