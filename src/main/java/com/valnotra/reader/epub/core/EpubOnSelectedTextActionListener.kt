package com.valnotra.reader.epub.core

/**
 * Hears the text the reader selects in a chapter and the highlight the reader taps.
 */
interface EpubOnSelectedTextActionListener {
    fun onEpubTextChanged(currentWebView: EpubWebView, selectedText: EpubSelectedText)

    fun onEpubHighlightClicked(currentWebView: EpubWebView, highlight: EpubHighlight)
}
