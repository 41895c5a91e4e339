/*
 * Pairs a billing plan with the books and storage used under it. It also holds an optional
 * purchase source, manage URL and purchase token, and parcels all of these. The plan is written
 * first with no presence flag, so a plan is always expected when reading.
 */
package com.valnotra.reader.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class BillingSubscription(
    var plan: BillingPlan,
    var source: BillingSourceType? = null,
    var booksUsage: Int,
    var storageUsage: Long,
    var manageUrl: String? = null,
    var purchaseToken: String? = null
) : Parcelable {
  /**
   * True only when the source is PLAY_STORE; a null source or any other source gives false.
   */
  fun own(): Boolean {
    return source == BillingSourceType.PLAY_STORE
  }

  //region Parcelable
  constructor(parcel: Parcel) : this(
      BillingPlan.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() != 0) BillingSourceType.valueOf(parcel.readString()!!) else null,
      parcel.readInt(),
      parcel.readLong(),
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    plan.writeToParcel(parcel, flags)
    // The source uses the same pattern as the plan's interval: a flag, then the enum name, which
    // is read back with valueOf.
    if (source == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeString(source!!.name)
    }
    parcel.writeInt(booksUsage)
    parcel.writeLong(storageUsage)
    parcel.writeString(manageUrl)
    parcel.writeString(purchaseToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BillingSubscription> {
    override fun createFromParcel(parcel: Parcel): BillingSubscription {
      return BillingSubscription(parcel)
    }

    override fun newArray(size: Int): Array<BillingSubscription?> {
      return arrayOfNulls(size)
    }
  }
  //endregion
}
