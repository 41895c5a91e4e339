/*
 * Callback pair to toggle auto-read play/pause or to start from a chapter position.
 */
package com.valnotra.reader.epub.core.autoread

interface EpubOnAutoReadStateChangeListener {
    fun onPlayPauseClicked()
    fun onPlayFromClicked(chapterIndex: Int, positionInChapter: Int, text: String? = null)
}
