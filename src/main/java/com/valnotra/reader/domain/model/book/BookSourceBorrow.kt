/*
 * Holds the borrowing details of a book source, a title and disabledWith text, which Gson maps
 * from JSON. Both are parcelled as plain strings because writeString accepts null, so neither
 * needs a presence flag.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookSourceBorrow(
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("disabled_with")
  var disabledWith: String? = null,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()
  ) {
  }

  /**
   * This is written inline in BookSource's parcel, so exactly these two strings must be read back,
   * or whatever follows in the parcel is misread.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(disabledWith)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookSourceBorrow> {
    override fun createFromParcel(parcel: Parcel): BookSourceBorrow {
      return BookSourceBorrow(parcel)
    }

    override fun newArray(size: Int): Array<BookSourceBorrow?> {
      return arrayOfNulls(size)
    }
  }
}
