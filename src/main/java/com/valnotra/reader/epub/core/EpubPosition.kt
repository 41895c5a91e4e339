/*
 * Holds a reading position and converts it to and from a fraction of the whole book, giving every
 * chapter an equal share. changed() compares offset, overlay id and cfi as well, so two positions
 * that are equal can still count as changed.
 */
package com.valnotra.reader.epub.core

/**
 * A position is a chapter index plus a fraction within that chapter. Equality uses only these two
 * fields.
 */
// Percentage defaults to 0.0 rather than null, and origin defaults to PositionOrigin.DEFAULT.
open class EpubPosition @JvmOverloads constructor(
    open var chapterIndex: Int = 0,
    open var positionInChapter: Double = 0.0,
    open var percentage: Double? = 0.0,
    open var offset: Int? = null,
    open var mediaOverlayRefId: String? = null,
    open var positionOrigin: PositionOrigin = PositionOrigin.DEFAULT,
    open var cfi: String? = null
) {

    /**
     * Example: chapter 2 plus 0.5, in a book of 5 chapters, gives 2.5 / 5 = 0.5.
     */
    fun positionInBook(chapterCount: Int): Double {
        return correctValueIfNeeded((chapterIndex + positionInChapter) / chapterCount)
    }

    /**
     * This reverses positionInBook using this position's own chapterIndex. Example: 0.5 of 5
     * chapters in chapter 2 gives 2.5 - 2 = 0.5. A book position outside this chapter gives 0.0.
     */
    fun positionInChapter(bookPosition: Double, chapterCount: Int): Double {
        return correctValueIfNeeded((chapterCount * bookPosition) - chapterIndex)
    }

    fun changed(position: EpubPosition): Boolean {
        return chapterIndex != position.chapterIndex || positionInChapter != position.positionInChapter || offset != position.offset || mediaOverlayRefId != position.mediaOverlayRefId || cfi != position.cfi
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as EpubPosition
        return chapterIndex == other.chapterIndex && positionInChapter == other.positionInChapter
    }

    override fun hashCode(): Int {
        return (chapterIndex * 31) + positionInChapter.hashCode()
    }

    override fun toString(): String {
        return "[chapterIndex=$chapterIndex, positionInChapter=$positionInChapter], cfi=$cfi, origin=$positionOrigin]"
    }

    /**
     * Out-of-range values are reset to 0.0, not clamped, so 1.2 becomes 0.0 rather than 1.0.
     */
    private fun correctValueIfNeeded(d: Double): Double {
        return if (d < 0.0 || d > 1.0) 0.0 else d
    }
}
