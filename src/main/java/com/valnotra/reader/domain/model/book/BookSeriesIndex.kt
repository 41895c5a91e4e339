/*
 * Holds a book's position within a series as an optional local id, an optional external id and a
 * decimal index, and lets it pass between Android components as a Parcelable. The Parcel
 * constructor must read fields in the same order writeToParcel writes them: a presence flag and id
 * for each id, then the serialized index.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.valnotra.reader.domain.model.series.Series
import java.math.BigDecimal

data class BookSeriesIndex(
  var localId: Long? = null,
  var externalId: Long? = null,
  var index: BigDecimal? = null
): Parcelable {
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else parcel.readLong(),
    parcel.readSerializable() as BigDecimal?
  )

  /**
   * Builds from a Series and leaves localId null. An empty index string becomes null and "2.5"
   * becomes BigDecimal 2.5, while non-numeric text makes toBigDecimal throw.
   */
  constructor(series: Series) : this(
    externalId = series.externalId,
    index = series.index?.let { if (it.isEmpty()) null else it.toBigDecimal() }
  )

  /**
   * Equality and hashCode look only at localId, so instances with different index or externalId
   * but the same localId are equal, including when both localIds are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BookSeriesIndex

    if (localId != other.localId) return false

    return true
  }

  override fun hashCode(): Int {
    return localId?.hashCode() ?: 0
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable Long gets a 0/1 flag first because writeLong cannot carry null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (localId == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(localId!!)
    }
    if (externalId == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(externalId!!)
    }

    parcel.writeSerializable(index)
  }

  companion object CREATOR : Parcelable.Creator<BookSeriesIndex> {
    override fun createFromParcel(parcel: Parcel): BookSeriesIndex {
      return BookSeriesIndex(parcel)
    }

    override fun newArray(size: Int): Array<BookSeriesIndex?> {
      return arrayOfNulls(size)
    }
  }
}
