/*
 * Holds one billing plan: its tier, name, detail lines, optional interval and limits, and the
 * store product and offer ids. It also turns the plan into an Android Parcel and back.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, or every
 * later read gets the wrong bytes. Each nullable enum or number is preceded by an int flag: 1
 * means a value follows, 0 means it is null. Equality and hashing depend only on the store ids.
 */
package com.valnotra.reader.domain.model.billing

import android.os.Parcel
import android.os.Parcelable

data class BillingPlan(
    var tier: Long,
    var topTier: Boolean,
    var name: String,
    var details: List<String>,
    var interval: BillingPlanIntervalType? = null,
    var booksLimit: Int? = null,
    var storageLimit: Long? = null,
    var fileSizeLimit: Long? = null,
    var productId: String? = null,
    var offerId: String? = null
) : Parcelable {

  //region Parcelable
  constructor(parcel: Parcel) : this(
      parcel.readLong(),
      parcel.readInt() != 0,
      parcel.readString()!!,
      parcel.createStringArrayList()!!,
      if (parcel.readInt() != 0)
        BillingPlanIntervalType.valueOf(parcel.readString()!!) else null,
      if (parcel.readInt() != 0) parcel.readInt() else null,
      if (parcel.readInt() != 0) parcel.readLong() else null,
      if (parcel.readInt() != 0) parcel.readLong() else null,
      parcel.readString(),
      parcel.readString()
  ) {
  }

  /**
   * Two plans are equal when both productId and offerId match, even if their tier, name, details
   * or limits differ; two null ids count as a match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BillingPlan

    if (productId != other.productId) return false
    if (offerId != other.offerId) return false

    return true
  }

  /**
   * Hashes productId alone. Plans that equals treats as equal share a productId, so they also
   * share a hash; a null productId hashes to 0.
   */
  override fun hashCode(): Int {
    var result = productId?.hashCode() ?: 0
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(tier)
    parcel.writeInt(if (topTier) 1 else 0)
    parcel.writeString(name)
    parcel.writeStringList(details)
    // When the interval is set, the writer sends 1 and then the constant's name. The reader
    // restores it with valueOf, which throws if that name is not a BillingPlanIntervalType
    // constant.
    if (interval == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeString(interval!!.name)
    }
    // For example, booksLimit = 5 writes 1 and then 5, while a null booksLimit writes only 0.
    if (booksLimit == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(booksLimit!!)
    }
    if (storageLimit == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(storageLimit!!)
    }
    if (fileSizeLimit == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(fileSizeLimit!!)
    }
    parcel.writeString(productId)
    parcel.writeString(offerId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BillingPlan> {
    override fun createFromParcel(parcel: Parcel): BillingPlan {
      return BillingPlan(parcel)
    }

    override fun newArray(size: Int): Array<BillingPlan?> {
      return arrayOfNulls(size)
    }
  }
  //endregion
}
