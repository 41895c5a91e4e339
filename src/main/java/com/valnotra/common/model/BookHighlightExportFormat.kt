/*
 * Holds an export format's name, content type and extension, all nullable, and parcels them as
 * three strings. createFromParcel reads them back by position, so its argument order must match
 * the write order in writeToParcel. A null that is written comes back as null.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookHighlightExportFormat(
  var name: String? = null,
  var contentType: String? = null,
  var extension: String? = null,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<BookHighlightExportFormat> {
    override fun createFromParcel(parcel: Parcel): BookHighlightExportFormat {
      return BookHighlightExportFormat(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<BookHighlightExportFormat?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(contentType)
    parcel.writeString(extension)
  }

  override fun describeContents(): Int = 0
}
