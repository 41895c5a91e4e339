/*
 * Pairs an optional book with an optional result value and parcels each one behind an int presence
 * flag.
 */
package com.valnotra.reader.domain.model.book

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BookResult(
    var book: Book? = null,
    var result: ResultType? = null
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the book's flag and data are read before the
     * result's flag; a null book with a set result reads 0, then 1 and the name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { value -> if (value == 0) null else parcelableCreator<Book>().createFromParcel(parcel) },
        parcel.readInt().let { value -> if (value == 0) null else ResultType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        book?.let { value ->
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        }.let { if (it == null) parcel.writeInt(0) }
        result?.let { value ->
            parcel.writeInt(1)
            // The result is stored by its name and restored with valueOf.
            parcel.writeString(value.name)
        }.let { if (it == null) parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookResult> {
        override fun createFromParcel(parcel: Parcel): BookResult = BookResult(parcel)

        override fun newArray(size: Int): Array<BookResult?> = arrayOfNulls(size)
    }
}
