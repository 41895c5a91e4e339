/*
 * Stores a highlight color with the time it was last used, and carries it through a Parcel as the
 * string followed by the long, the order CREATOR reads them back.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookHighlightColor(
    var color: String,
    var usedAt: Long = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeLong(usedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookHighlightColor> =
            object : Parcelable.Creator<BookHighlightColor> {
                override fun createFromParcel(source: Parcel): BookHighlightColor {
                    return BookHighlightColor(
                        source.readString()!!,
                        source.readLong()
                    )
                }

                override fun newArray(size: Int): Array<BookHighlightColor?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
