/*
 * Represents a series in the app model and lets it travel through an Android Parcel. Equality and
 * hashCode use only localId and externalId, so two instances with different titles or timestamps
 * still compare equal. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 * Each nullable Long is written as an int flag, 0 for null and 1 for present, followed by the long
 * only when present.
 */
package com.valnotra.reader.domain.model.series

import android.os.Parcel
import android.os.Parcelable

data class Series(
    var localId: Long? = null,
    var externalId: Long? = null,
    var title: String = "",
    var index: String? = null,
    val creationToken: String? = null,
    var addedAt: Long? = null,
    var updatedAt: Long? = null
) : Parcelable {

    /**
     * Two series are equal only when both ids match, and a null id matches only another null id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Series

        if (externalId != other.externalId) return false
        if (localId != other.localId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null id, so externalId 5 with localId null
        // hashes to 31 * 5 + 0 = 155.
        var result = externalId.hashCode()
        result = 31 * result + localId.hashCode()
        return result
    }

    /**
     * Prefers the external id when it is set and non-zero, and otherwise falls back to the local
     * id. For example, externalId 0 with localId 7 gives "l_7", and two null ids give "l_null".
     */
    fun uniqueId(): String {
        return if (externalId != null && externalId != 0L) {
            "e_$externalId"
        } else {
            "l_$localId"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (localId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(localId!!)
        }

        if (externalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(externalId!!)
        }

        // title is non-nullable, so the !! in createFromParcel holds for data written here.
        parcel.writeString(title)
        parcel.writeString(index)
        parcel.writeString(creationToken)

        if (addedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addedAt!!)
        }

        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt!!)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            // Each nullable field reads its flag first and reads the long only when the flag is
            // non-zero, mirroring writeToParcel.
            val localId = if (parcel.readInt() == 0) null else parcel.readLong()
            val externalId = if (parcel.readInt() == 0) null else parcel.readLong()
            val title = parcel.readString()!!
            val index = parcel.readString()
            val creationToken = parcel.readString()
            val addedAt = if (parcel.readInt() == 0) null else parcel.readLong()
            val updatedAt = if (parcel.readInt() == 0) null else parcel.readLong()
            return Series(
                localId = localId,
                externalId = externalId,
                title = title,
                index = index,
                creationToken = creationToken,
                addedAt = addedAt,
                updatedAt = updatedAt
            )
        }

        /**
         * Supplies an empty, null-filled array when the platform unparcels arrays of Series.
         */
        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }
}
