package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable
import com.valnotra.common.model.TapZoneAction
import com.valnotra.common.model.TapZonePlace

/**
 * Pairs a tap place with the action a tap there triggers.
 */
data class TapZone(
  val place: TapZonePlace,
  val action: TapZoneAction,
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<TapZone> {
    /**
     * Both enums travel as constant names, place first. valueOf throws IllegalArgumentException
     * for a name with no matching TapZonePlace or TapZoneAction constant.
     */
    override fun createFromParcel(parcel: Parcel): TapZone {
      return TapZone(
          place = TapZonePlace.valueOf(parcel.readString()!!),
          action = TapZoneAction.valueOf(parcel.readString()!!),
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
