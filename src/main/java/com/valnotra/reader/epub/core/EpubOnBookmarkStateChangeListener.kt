package com.valnotra.reader.epub.core

/**
 * Told when the navigation bar's bookmark toggle adds or removes the bookmark of the shown page.
 */
interface EpubOnBookmarkStateChangeListener {
    fun onBookmarkStateChanged(bookmark: EpubBookmark, state: Boolean)
}
