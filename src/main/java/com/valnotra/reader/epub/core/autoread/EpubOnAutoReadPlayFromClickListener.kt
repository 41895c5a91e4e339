/*
 * Callback that starts auto-read from a chapter position, with optional text.
 */
package com.valnotra.reader.epub.core.autoread

interface EpubOnAutoReadPlayFromClickListener {
    fun onAutoReadPlayFromClicked(chapterIndex: Int, positionInChapter: Int, text: String? = null)
}
