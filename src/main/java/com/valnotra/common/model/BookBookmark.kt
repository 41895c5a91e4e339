/*
 * Holds a bookmark at a chapter index and offset, with a chapter name and two optional ids, and
 * passes it between Android components through a Parcel. The writer and CREATOR must handle the
 * fields in the same order and format, and equality uses only localId.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

class BookBookmark(
    var localId: Long? = null,
    var externalId: Long? = null,
    var chapterName: String,
    chapterIndex: Int?,
    positionInChapter: Double? = null
) : BookPosition(chapterIndex, positionInChapter, 0.0, null, null, null, 0L) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag followed by its value, or as just 0;
        // for example, a null localId and an externalId of 7 write 0, 1, 7.
        localId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        externalId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        // Only this class's own fields are written, and the other BookPosition arguments are fixed
        // in the constructor, so a rebuilt bookmark gets them again.
        parcel.writeString(chapterName)
        chapterIndex?.let{
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        positionInChapter?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookBookmark> {
        override fun createFromParcel(parcel: Parcel): BookBookmark {
            // A flag of 0 means no value follows, so nothing more is read for that field.
            val localId = if (parcel.readInt() == 0)  null else parcel.readLong()
            val externalId = if (parcel.readInt() == 0)  null else parcel.readLong()
            val chapterName = parcel.readString()!!
            val chapterIndex = if (parcel.readInt() == 0)  null else parcel.readInt()
            val positionInChapter = if (parcel.readInt() == 0)  null else parcel.readDouble()
            return BookBookmark(localId, externalId, chapterName, chapterIndex, positionInChapter)
        }

        override fun newArray(size: Int): Array<BookBookmark?> {
            return arrayOfNulls(size)
        }
    }

    // Bookmarks are identified by their local id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BookBookmark
        // Two bookmarks with a null localId count as equal, even at different positions.
        return localId == other.localId
    }

    override fun hashCode(): Int {
        // Matches equals, so a null localId hashes to 0.
        return localId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BookBookmark(localId=$localId, externalId=$externalId, chapterName='$chapterName', chapterIndex=$chapterIndex, positionInChapter=$positionInChapter)"
    }
}
