/*
 * Carries a borrow check's outcome (allowed flag, optional message, optional book) through Android
 * parcels. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through it.
 */
package com.valnotra.reader.domain.model.libraries

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.valnotra.reader.domain.model.book.Book

data class BoorowBookResult(
    var canBorrow: Boolean = false,
    var message: String? = null,
    var book: Book? = null,
) : Parcelable {
    /**
     * A 0 flag leaves book null and reads nothing more, while 1 means the book's own parcel data
     * follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Book>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (canBorrow) 1 else 0).also {
        parcel.writeString(message)
        book?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)

        } ?: parcel.writeInt(0)
    }


    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BoorowBookResult> {
        override fun createFromParcel(parcel: Parcel): BoorowBookResult = BoorowBookResult(parcel)

        override fun newArray(size: Int): Array<BoorowBookResult?> = arrayOfNulls(size)
    }
}
