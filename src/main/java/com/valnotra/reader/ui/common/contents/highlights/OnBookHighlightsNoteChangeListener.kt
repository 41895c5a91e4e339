package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlight

/** Told by HighlightNotesDialogFragment when the user saves a highlight's note. */
interface OnBookHighlightsNoteChangeListener {
    fun onBookHighlightsNoteChanged(highlight: BookHighlight)
}
