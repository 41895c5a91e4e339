package com.valnotra.reader.epub.core

/**
 * Told when a chapter turns scrolling off (while text is selected) and on again.
 */
interface EpubOnScrollEnablingChangeListener {
    fun onScrollEnablingChanged(enabled: Boolean)
}
