package com.valnotra.reader.epub.core

/**
 * Carries the reader's highlight actions from the selection menu down to the chapters shown.
 */
interface EpubOnHighlightActionPerformListener {
    fun onHighlightAdd(selectedText: EpubSelectedText)

    fun onHighlightDelete(selectedText: EpubSelectedText)

    fun onHighlightsSet(highlights: List<EpubHighlight>)
}
