/*
 * Describes where a book comes from: its id, a source type, and optional user, library and borrow
 * details. Gson maps these from the JSON field names, and the class is passed between Android
 * components as a Parcelable. Each field is written as a 0/1 presence flag followed by its value.
 * Nested objects use their own writeToParcel and are read back through their CREATORs, so the
 * constructor and writeToParcel must keep the same field order.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookSource(
  @SerializedName("book_id")
  var id: Long? = null,
  @SerializedName("type")
  var type: BookSourceType? = null,
  @SerializedName("user")
  var user: BookSourceUser? = null,
  @SerializedName("library")
  var library: BookSourceLibrary? = null,
  @SerializedName("borrow")
  var borrow: BookSourceBorrow? = null,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else parcel.readLong(),
    if (parcel.readInt() == 0) null else BookSourceType.valueOf(parcel.readString()!!),
    if (parcel.readInt() == 0) null else BookSourceUser.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else BookSourceLibrary.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else BookSourceBorrow.createFromParcel(parcel)
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (id == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(id!!)
    }
    if (type == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeString(type?.name)
    }
    if (user == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      // Nested objects write their fields inline without a flag of their own. The flag written
      // here lets the reader skip createFromParcel when the value is null.
      user?.writeToParcel(parcel, flags)
    }
    if (library == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      library?.writeToParcel(parcel, flags)
    }
    if (borrow == null) parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      borrow?.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookSource> {
    override fun createFromParcel(parcel: Parcel): BookSource {
      return BookSource(parcel)
    }

    override fun newArray(size: Int): Array<BookSource?> {
      return arrayOfNulls(size)
    }
  }
}
