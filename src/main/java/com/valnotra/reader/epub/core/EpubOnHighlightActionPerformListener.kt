package com.valnotra.reader.epub.core

/**
 * Carries the reader's highlight actions from the selection menu down to the chapters shown.
 */
interface EpubOnHighlightActionPerformListener {
    fun onHighlightAdd(webView: EpubWebView, highlight: EpubHighlight)

    fun onHighlightDelete(highlight: EpubHighlight)

    fun onHighlightsSet(highlights: List<EpubHighlight>)
}
