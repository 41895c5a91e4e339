package com.valnotra.reader.epub.core

/**
 * Told when a view manager starts loading chapter content, so the cover progress can go.
 */
interface EpubOnContentLoadingListener {
    fun onContentLoadingStarted()
}
