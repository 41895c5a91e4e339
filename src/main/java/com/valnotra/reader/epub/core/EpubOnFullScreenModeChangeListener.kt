package com.valnotra.reader.epub.core

/**
 * Asked to switch the reader in or out of full screen.
 */
interface EpubOnFullScreenModeChangeListener {
    fun onChangeFullScreenMode()
}
