/*
 * Wraps one non-null tag name and parcels it as a single string.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookHighlightTag(
  val name: kotlin.String,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<BookHighlightTag> {
    override fun createFromParcel(parcel: Parcel): BookHighlightTag {
      return BookHighlightTag(
          parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<BookHighlightTag?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.writeString(name)
  }
}
