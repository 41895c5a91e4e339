package com.valnotra.reader.epub.core

/**
 * Told when the reader's settings change in a way the shown content applies without a reload.
 */
interface EpubOnContentConfigurationChangeListener {
    fun onContentConfigurationChanged(readerState: EpubReaderState, configurationChangeMode: EpubConfigurationChangeMode)
}
