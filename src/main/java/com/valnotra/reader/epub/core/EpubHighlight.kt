package com.valnotra.reader.epub.core

import com.google.gson.annotations.SerializedName

/**
 * Represents single highlight of specified [quote] in specific [chapterIndex].
 * By default instance of this class could be converted to JSON by Gson library straightforward. That is why
 * Gson annotations appeared above [quote] and [quoteHtml].
 */
data class EpubHighlight(
    var localId: Long? = null,
    var externalId: Long? = null,
    var chapterIndex: Int = 0,
    @SerializedName("text") var quote: String? = null,
    @SerializedName("textHtml") var quoteHtml: String? = null,
    var note: String? = null,
    var startOffset: Int? = null,
    var endOffset: Int? = null,
    var quoteUrl: String? = null,
    var chapterTitle: String? = null,
    var chapterPath: List<String>? = null,
    var positionPercentage: Double? = null,
    var addedAt: Long? = null,
    var shareUrl: String? = null,
    var color: String? = null,
    var tags: List<String>? = null,
    var x: Double = 0.0,
    var y: Double = 0.0,
) {

    /**
     * Only chapterIndex and both offsets define identity, so highlights differing just in note,
     * color, ids or tags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EpubHighlight

        if (chapterIndex != other.chapterIndex) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false

        return true
    }

    /**
     * Must use the same fields as equals. A null offset hashes like 0, so those collide, but
     * equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = chapterIndex
        result = 31 * result + (startOffset ?: 0)
        result = 31 * result + (endOffset ?: 0)
        return result
    }
}
