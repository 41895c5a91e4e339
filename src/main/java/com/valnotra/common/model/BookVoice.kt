/*
 * Holds a voice's language, identifier and source, and parcels them as three strings, with the
 * source written as its enum constant name.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookVoice(
  var language: String,
  var identifier: String,
  var source: VoiceSource = VoiceSource.SYSTEM,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<BookVoice> {
    override fun createFromParcel(parcel: Parcel): BookVoice {
      return BookVoice(
          parcel.readString()!!,
          parcel.readString()!!,
          VoiceSource.valueOf(parcel.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<BookVoice?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(language)
    parcel.writeString(identifier)
    parcel.writeString(source.name)
  }

  override fun describeContents(): Int = 0
}
