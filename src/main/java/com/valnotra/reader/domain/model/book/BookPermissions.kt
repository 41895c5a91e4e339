/*
 * Holds three optional permission flags read by Gson and parcels them so that an unknown value
 * (null) survives the round trip apart from false.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookPermissions(
    @SerializedName("update_metadata") var updateMetadata: Boolean? = null,
    @SerializedName("send_to_kindle") var sendToKindle: Boolean? = null,
    @SerializedName("export") var export: Boolean? = null
) : Parcelable {
    // Each value is stored as a presence flag followed by the value itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Fields go out in the order the constructor reads them; a set flag takes two ints and a null
     * one takes one, so false writes 1 then 0 while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner let yields Unit for a non-null flag, so the trailing let writes the 0 marker
        // only when the flag is null.
        updateMetadata?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }.let { if (it == null) parcel.writeInt(0) }

        sendToKindle?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }.let { if (it == null) parcel.writeInt(0) }

        export?.let { value ->
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }.let { if (it == null) parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookPermissions> {
        override fun createFromParcel(parcel: Parcel): BookPermissions = BookPermissions(parcel)

        override fun newArray(size: Int): Array<BookPermissions?> = arrayOfNulls(size)
    }
}
