package com.valnotra.reader.epub.core

/**
 * Told when a chapter's web view has applied a new reader state, with the chapter's index.
 */
interface EpubOnContentConfigurationFinishListener {
    fun onContentConfigurationFinished(index: Int)
}
