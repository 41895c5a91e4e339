package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlightTag

/** Receives the highlight tags that a tags request brought back. */
interface OnBookHighlightsTagsReceiveListener {
    fun onBookHighlightsTagsReceived(tags: List<BookHighlightTag>?)
}
