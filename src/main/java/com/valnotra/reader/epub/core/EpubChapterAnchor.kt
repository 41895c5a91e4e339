/*
 * Maps an anchor id to its chapter and position within it.
 */
package com.valnotra.reader.epub.core

data class EpubChapterAnchor(
    val anchorId: String,
    val chapterIndex: Int,
    var positionInChapter: Double = 0.0,
)
