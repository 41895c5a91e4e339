/*
 * Holds a list of billing plans, which may be null, plus an optional details URL and promo text,
 * and moves them through a Parcel. The list is written as a presence flag, then its size, then
 * each plan's own fields in order. This lets the constructor read back exactly that many plans
 * before it reads the two strings.
 */
package com.valnotra.reader.domain.model.billing

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BillingPlans(
    var plans: List<BillingPlan>?,
    var detailsUrl: String? = null,
    var promo: String? = null
) : Parcelable {

  //region Parcelable
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() != 0) {
        val plansSize = parcel.readInt()
        val plans = ArrayList<BillingPlan>(plansSize)
        repeat(plansSize) {
          plans.add(BillingPlan.CREATOR.createFromParcel(parcel))
        }
        plans
      } else null,
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null list writes only 0. An empty list writes 1 and then a size of 0, so the two cases
    // stay distinct after reading.
    if (plans == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(plans!!.size)
      plans!!.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(detailsUrl)
    parcel.writeString(promo)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BillingPlans> {
    override fun createFromParcel(parcel: Parcel): BillingPlans {
      return BillingPlans(parcel)
    }

    override fun newArray(size: Int): Array<BillingPlans?> {
      return arrayOfNulls(size)
    }
  }
  //endregion
}
