/*
 * Holds a book highlight (quoted text or an image region, with its chapter, offsets, coordinates,
 * note, color and tags) and carries it through an Android Parcel. Identity comes from uniqueId(),
 * which drives equals and hashCode, while changed() compares only ids and user-edited fields.
 * writeToParcel and CREATOR must handle the same fields in the same order, with each nullable
 * number preceded by a presence flag.
 */
package com.valnotra.common.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashing are overridden below, so two instances with the same id count as equal in
 * sets and maps even when their other fields differ.
 */
data class BookHighlight(
    var localId: Long? = null,
    var externalId: Long? = null,
    var chapterIndex: Int = 0,
    var quote: String? = null,
    var quoteHtml: String? = null,
    var note: String? = null,
    var startOffset: Int? = null,
    var endOffset: Int? = null,
    var quoteUrl: String? = null,
    var startX: Double? = null,
    var endX: Double? = null,
    var startY: Double? = null,
    var endY: Double? = null,
    var chapterTitle: String? = null,
    var chapterPath: List<String>? = null,
    var positionPercentage: Double? = null,
    var addedAt: Long? = null,
    var updatedAt: Long? = null,
    var shareUrl: String? = null,
    var color: String? = null,
    var tags: List<String>? = null,
    var quoteImageUrl: String? = null,
    var quoteImageWidth: Double? = null,
    var quoteImageHeight: Double? = null,
    var rectBitmap: Bitmap? = null
) : Parcelable {
    /**
     * isFinite() is false for NaN and both infinities, so those count as incorrect along with
     * null.
     */
    fun incorrectPositionPercentage(): Boolean {
        return positionPercentage == null || !positionPercentage!!.isFinite()
    }

    /**
     * Only the two image dimensions are checked; quoteImageUrl may still be null.
     */
    fun imageHighlight(): Boolean {
        return quoteImageWidth != null && quoteImageHeight != null
    }

    /**
     * localId wins when present: localId 5 gives "l_5" whatever externalId holds, while localId
     * null and externalId 12 gives "e_12". The prefixes keep a local and an external id with the
     * same number distinct.
     */
    fun uniqueId(): String {
        return if (localId != null) "l_${localId}" else "e_${externalId}"
    }

    /**
     * Compares ids plus note, color and tags only, so edits to quote text, offsets or coordinates
     * report no change; tags lists compare element by element, and null differs from an empty
     * list.
     */
    @Suppress("RedundantIf")
    fun changed(newHighlight: BookHighlight): Boolean {
        if (localId != newHighlight.localId) return true
        if (externalId != newHighlight.externalId) return true
        if (note != newHighlight.note) return true
        if (color != newHighlight.color) return true
        if (tags != newHighlight.tags) return true

        return false
    }

    /**
     * Each nullable number is written as an int flag, either 0 for null or 1 followed by the
     * value, so null and zero stay distinguishable; strings and string lists carry their own null
     * marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val notNullFlag = 1
        if (localId == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeLong(localId!!)
        }
        if (externalId == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeLong(externalId!!)
        }
        // chapterIndex is non-null, so it is written bare with no flag.
        out.writeInt(chapterIndex)
        out.writeString(quote)
        out.writeString(quoteHtml)
        out.writeString(note)
        if (startOffset == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeInt(startOffset!!)
        }
        if (endOffset == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeInt(endOffset!!)
        }
        out.writeString(quoteUrl)
        if (startX == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(startX!!)
        }
        if (endX == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(endX!!)
        }
        if (startY == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(startY!!)
        }
        if (endY == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(endY!!)
        }
        out.writeString(chapterTitle)
        out.writeStringList(chapterPath)
        if (positionPercentage == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(positionPercentage!!)
        }
        if (addedAt == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeLong(addedAt!!)
        }
        if (updatedAt == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeLong(updatedAt!!)
        }
        out.writeString(shareUrl)
        out.writeString(color)
        out.writeStringList(tags)
        out.writeString(quoteImageUrl)
        if (quoteImageWidth == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(quoteImageWidth!!)
        }
        if (quoteImageHeight == null) out.writeInt(0) else {
            out.writeInt(notNullFlag)
            out.writeDouble(quoteImageHeight!!)
        }
        // The bitmap goes last and is flattened by its own Parcelable code, with flags passed
        // through unchanged.
        out.writeParcelable(rectBitmap, flags)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a subclass instance never equals a plain
        // BookHighlight.
        if (javaClass != other?.javaClass) return false

        other as BookHighlight

        return uniqueId() == other.uniqueId()
    }

    override fun hashCode(): Int {
        return uniqueId().hashCode()
    }

    /**
     * URLs, HTML, coordinates, timestamps, image fields and the bitmap are left out, so none of
     * them appear in this text.
     */
    override fun toString(): String {
        return "BookHighlight(localId=$localId, externalId=$externalId, chapterIndex=$chapterIndex, quote=$quote, note=$note, startOffset=$startOffset, endOffset=$endOffset, chapterTitle=$chapterTitle, chapterPath=$chapterPath, positionPercentage=$positionPercentage, color=$color)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookHighlight> =
            object : Parcelable.Creator<BookHighlight> {
                // Kotlin evaluates these named arguments in the order written, so the reads follow
                // writeToParcel field by field; any flag other than 0 counts as present, and
                // adding, removing or reordering a field on one side only shifts every later read.
                override fun createFromParcel(source: Parcel): BookHighlight {
                    return BookHighlight(
                        localId = if (source.readInt() == 0) null else source.readLong(),
                        externalId = if (source.readInt() == 0) null else source.readLong(),
                        chapterIndex = source.readInt(),
                        quote = source.readString(),
                        quoteHtml = source.readString(),
                        note = source.readString(),
                        startOffset = if (source.readInt() == 0) null else source.readInt(),
                        endOffset = if (source.readInt() == 0) null else source.readInt(),
                        quoteUrl = source.readString(),
                        startX = if (source.readInt() == 0) null else source.readDouble(),
                        endX = if (source.readInt() == 0) null else source.readDouble(),
                        startY = if (source.readInt() == 0) null else source.readDouble(),
                        endY = if (source.readInt() == 0) null else source.readDouble(),
                        chapterTitle = source.readString(),
                        chapterPath = source.createStringArrayList(),
                        positionPercentage = if (source.readInt() == 0) null else source.readDouble(),
                        addedAt = if (source.readInt() == 0) null else source.readLong(),
                        updatedAt = if (source.readInt() == 0) null else source.readLong(),
                        shareUrl = source.readString(),
                        color = source.readString(),
                        tags = source.createStringArrayList(),
                        quoteImageUrl = source.readString(),
                        quoteImageWidth = if (source.readInt() == 0) null else source.readDouble(),
                        quoteImageHeight = if (source.readInt() == 0) null else source.readDouble(),
                        rectBitmap = source.readParcelable(BookHighlight::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<BookHighlight?> = arrayOfNulls(size)
            }
    }
}
