/*
 * Flattens a library's id, texts, count, optional type and two booleans into a Parcel and back.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them, so any field
 * added or moved must change both together.
 */
package com.valnotra.reader.domain.model.libraries

import android.os.Parcel
import android.os.Parcelable

data class Library(
    var externalId: Long = 0,
    var slug: String? = null,
    var name: String? = null,
    var bookCount: Int = 0,
    var type: LibraryType? = null,
    var logoUrl: String? = null,
    var description: String? = null,
    var joined: Boolean = false,
    var canJoin: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { LibraryType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(externalId)
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeInt(bookCount)
        if (type == null) parcel.writeInt(0)
        else parcel.also {
            it.writeInt(1); it.writeString(type!!.name)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(description)
        // Booleans travel as ints and are read back as true for any nonzero value.
        parcel.writeInt(if (joined) 1 else 0)
        parcel.writeInt(if (canJoin) 1 else 0)
    }


    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Library> {
        override fun createFromParcel(parcel: Parcel): Library = Library(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Library>(size)
    }
}
