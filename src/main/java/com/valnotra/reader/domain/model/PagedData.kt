/*
 * Holds one page of a parcelable list with its page number and total count. It writes itself to a
 * Parcel and reads itself back in a fixed field order that the reading constructor must mirror
 * exactly.
 */
package com.valnotra.reader.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PagedData<T : Parcelable>(
    var pageNumber: Int = 0,
    var totalCount: Int = 0,
    var data: List<T>? = null
) : Parcelable {
    /**
     * More pages remain while totalCount exceeds the loaded items, and null data counts as zero,
     * so totalCount 5 with 3 items gives true.
     */
    fun hasMorePages() = (totalCount > (data?.size ?: 0))

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            MutableList<T>(size) { parcel.readParcelable<T>(PagedData::class.java.classLoader) as T }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNumber)
        parcel.writeInt(totalCount)
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data?.let {
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagedData<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): PagedData<Parcelable> {
            return PagedData(parcel)
        }

        override fun newArray(size: Int): Array<PagedData<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }
}
