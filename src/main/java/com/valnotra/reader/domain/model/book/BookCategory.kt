/*
 * Models a category with a numeric id and a name, parcelled as a long followed by a string that
 * the parcel constructor reads back in the same order.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookCategory(
    @SerializedName("id") var categoryId: Long,
    @SerializedName("name") var name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode use only categoryId, so two categories with id 5 but different names
     * count as the same, for example in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookCategory

        return categoryId == other.categoryId
    }

    override fun hashCode(): Int {
        return categoryId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<BookCategory> {
        override fun createFromParcel(parcel: Parcel): BookCategory = BookCategory(parcel)

        override fun newArray(size: Int): Array<BookCategory?> = arrayOfNulls(size)
    }
}
