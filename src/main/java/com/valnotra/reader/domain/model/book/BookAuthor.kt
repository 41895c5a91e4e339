/*
 * Carries a single optional author name that Gson fills from the JSON field name, and parcels it
 * between Android components as just that one string.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookAuthor(
    @SerializedName("name") var name: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * A null name prints as an empty string, so display code always gets text back.
     */
    override fun toString(): String = name ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BookAuthor

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<BookAuthor> {
        override fun createFromParcel(parcel: Parcel): BookAuthor = BookAuthor(parcel)

        override fun newArray(size: Int): Array<BookAuthor?> = arrayOfNulls(size)
    }
}
