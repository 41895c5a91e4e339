package com.valnotra.reader.epub.core

/**
 * Receives the CFI the page gives for a position in the chapter (only when it has one), and the
 * position the page finds for the reading position's CFI (null when there is none).
 */
interface EpubOnCfiPositionReceiveListener {
    fun onCfiByPositionReceived(cfi: String) {}

    fun onPositionByCfiReceived(position: EpubPosition?) {}
}
