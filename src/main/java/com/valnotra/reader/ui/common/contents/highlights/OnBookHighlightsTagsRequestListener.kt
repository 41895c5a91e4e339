package com.valnotra.reader.ui.common.contents.highlights

/** Asked by HighlightsTagsDialogFragment for the user's highlight tags, optionally of one book. */
interface OnBookHighlightsTagsRequestListener {
    fun onBookHighlightsTagsRequested(bookHashId: String? = null)
}
