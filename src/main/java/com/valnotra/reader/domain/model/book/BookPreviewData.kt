/*
 * Bundles a book's title, creator and cover file path, all optional, so they can travel in a
 * Parcel.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable

data class BookPreviewData(
    var title: String? = null,
    var creator: String? = null,
    var coverFilePath: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Strings go out in title, creator, path order to match the parcel constructor; a null is
     * written as null and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(creator)
        parcel.writeString(coverFilePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookPreviewData> {
        override fun createFromParcel(parcel: Parcel): BookPreviewData = BookPreviewData(parcel)

        override fun newArray(size: Int): Array<BookPreviewData?> = arrayOfNulls(size)
    }
}
