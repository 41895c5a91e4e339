package com.valnotra.reader.epub.core

/**
 * Shows and hides the reader's stub (the placeholder over the content while it is laid out).
 */
interface EpubOnReaderStubListener {
    fun onStubShow()

    fun onStubHide()
}
