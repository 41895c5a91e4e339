/*
 * Describes where auto-read stands in a chapter, either by an integer offset or by a fractional
 * ratio.
 */
package com.valnotra.reader.epub.core.autoread

sealed class AutoReadPosition {
    abstract val chapterIndex: Int

    data class ByOffset(
            override val chapterIndex: Int,
            val offset: Int
    ) : AutoReadPosition()

    data class ByRatio(
            override val chapterIndex: Int,
            val ratio: Double
    ) : AutoReadPosition()
}
