/*
 * Callbacks for actions on one highlight; the notes, tags and delete callbacks also take an
 * optional source of any type, defaulting to null.
 */
package com.valnotra.reader.ui.common.contents.highlights

import com.valnotra.common.model.BookHighlight

interface OnHighlightActionListener {
    fun <P> onHighlightNotesClicked(source: P? = null, highlight: BookHighlight)
    fun <P> onHighlightEditTagsClicked(source: P? = null, highlight: BookHighlight)
    fun <P> onHighlightDeleteClicked(source: P? = null, highlight: BookHighlight)
    fun onHighlightCopyClicked(highlight: BookHighlight)
    fun onHighlightShareClicked(highlight: BookHighlight)
}
