/*
 * Holds a library's numeric id and slug for a book source, mapped from JSON by Gson and parcelled
 * inline inside BookSource's parcel.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookSourceLibrary(
  @SerializedName("id")
  var id: Long? = null,
  @SerializedName("slug")
  var slug: String? = null,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The id takes a 0/1 flag because writeLong cannot carry null, but slug can be null through
    // writeString. Borrow data follows this in BookSource's parcel, so this order must match the
    // constructor.
    if (id == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(id!!)
    }
    parcel.writeString(slug)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookSourceLibrary> {
    override fun createFromParcel(parcel: Parcel): BookSourceLibrary {
      return BookSourceLibrary(parcel)
    }

    override fun newArray(size: Int): Array<BookSourceLibrary?> {
      return arrayOfNulls(size)
    }
  }
}
