/*
 * A saved reading spot with optional ids, a chapter name and a last position.
 */
package com.valnotra.reader.epub.core

data class EpubBookmark(
    var localId: Long? = null,
    var externalId: Long? = null,
    var chapterName: String? = null,
    override var chapterIndex: Int = 0,
    override var positionInChapter: Double = 0.0,
    var lastPositionInChapter: Double = 0.0,
) : EpubPosition(chapterIndex, positionInChapter) {
    /**
     * Ids, chapterName and lastPositionInChapter are ignored, so bookmarks at the same spot
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as EpubBookmark

        if (chapterIndex != other.chapterIndex) return false
        if (positionInChapter != other.positionInChapter) return false
        return true
    }

    /**
     * Hashes only the fields that equals compares, so equal bookmarks get equal hashes.
     */
    override fun hashCode() = ((super.hashCode() * 31 + chapterIndex) * 31) + positionInChapter.hashCode()
}
