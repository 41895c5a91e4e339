/*
 * Holds an optional user id that Gson maps from "id" and that is written to and rebuilt from an
 * Android Parcel by hand.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookSourceUser(
  @SerializedName("id")
  var id: Long? = null,
) : Parcelable {
  /**
   * Reads the presence flag first: 0 gives a null id and no long is read.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes 0 for null, else 1 then the long, matching the constructor's read order.
    if (id == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(id!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookSourceUser> {
    override fun createFromParcel(parcel: Parcel): BookSourceUser {
      return BookSourceUser(parcel)
    }

    override fun newArray(size: Int): Array<BookSourceUser?> {
      return arrayOfNulls(size)
    }
  }
}
