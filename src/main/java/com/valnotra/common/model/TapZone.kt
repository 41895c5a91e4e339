package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable
import app.TapAction
import app.TapPlace

/**
 * Pairs a tap place with the action a tap there triggers.
 */
data class TapZone(
  val place: TapPlace,
  val action: TapAction,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<TapZone> {
    /**
     * Both enums travel as constant names, place first. valueOf throws IllegalArgumentException
     * for a name with no matching TapPlace or TapAction constant.
     */
    override fun createFromParcel(parcel: Parcel): TapZone {
      return TapZone(
          place = TapPlace.valueOf(parcel.readString()!!),
          action = TapAction.valueOf(parcel.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<TapZone?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(place.name)
    parcel.writeString(action.name)
  }
}
