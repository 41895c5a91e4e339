package com.valnotra.reader.epub.core

/**
 * Told when a chapter's web view has applied a new reader state, with the chapter's index; a view
 * manager tells its own listener once all its chapters have, with no index (-1).
 */
interface EpubOnContentConfigurationFinishListener {
    fun onContentConfigurationFinished(index: Int = -1)
}
