/*
 * Parcels a category's id and name as a long then a string, and reads them back in that order.
 */
package com.valnotra.reader.domain.model.libraries

import android.os.Parcel
import android.os.Parcelable

data class LibraryCategory(var externalId: Long, var name: String) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string at that position; writeToParcel always
     * writes the non-null name.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(externalId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LibraryCategory> {
        override fun createFromParcel(parcel: Parcel): LibraryCategory = LibraryCategory(parcel)

        override fun newArray(size: Int): Array<LibraryCategory?> = arrayOfNulls(size)
    }
}
