package com.valnotra.reader.epub.core

/**
 * Receives the CFI the page gives for a position in the chapter, or null when it has none.
 */
interface EpubOnCfiPositionReceiveListener {
    fun onCfiPositionReceived(cfi: String?)
}
