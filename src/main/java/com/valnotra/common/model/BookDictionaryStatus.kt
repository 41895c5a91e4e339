/*
 * Carries two dictionary availability flags for a book through a Parcel, writing each Boolean as
 * the int 1 or 0.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookDictionaryStatus(
    val availableOnDevice: Boolean,
    var availableForUser: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in createFromParcel.
        parcel.writeInt(if (availableOnDevice) 1 else 0)
        parcel.writeInt(if (availableForUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookDictionaryStatus> {
        override fun createFromParcel(parcel: Parcel): BookDictionaryStatus {
            // Any nonzero int reads back as true; the first read fills availableOnDevice and the
            // second fills availableForUser.
            return BookDictionaryStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookDictionaryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
