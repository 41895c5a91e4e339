/*
 * Holds a bookshelf's local and remote ids, name, flags and state, and lets it be passed between
 * Android components as a Parcelable. Equality comes only from externalId and creationToken, so
 * copies that differ in localId or name still compare equal. writeToParcel and
 * Creator.createFromParcel must use the same field order.
 */
package com.valnotra.reader.domain.model.bookshelf

import android.os.Parcel
import android.os.Parcelable

data class Bookshelf(
        var localId: Long? = null,
        var externalId: Long? = null,
        var name: String = "",
        val creationToken: String? = null,
        val smart: Boolean? = null,
        val state: State = State.REAL
) : Parcelable {

    /**
     * Both externalId and creationToken must be equal, and two nulls count as equal; localId,
     * name, smart and state are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bookshelf

        if (externalId != other.externalId) return false
        if (creationToken != other.creationToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals and counts null parts as 0, so externalId 5 with a null token gives 31 *
        // 5 + 0 = 155.
        var result = externalId?.hashCode() ?: 0
        result = 31 * result + (creationToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Bookshelf(localId=$localId, name='$name', externalId=$externalId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a nullable Long, null writes flag 0 alone, and otherwise the writer puts flag 1
        // before the value, so the reader knows whether a long follows.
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
        parcel.writeString(name)
        parcel.writeString(creationToken)
        // Nullable boolean: presence flag followed by the value
        if (smart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (smart) 1 else 0)
        }
        // State is written by its constant name and read back with valueOf.
        parcel.writeString(state.name)
    }

    class Creator : Parcelable.Creator<Bookshelf> {
        override fun createFromParcel(parcel: Parcel): Bookshelf {
            val localId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val externalId: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val creationToken = parcel.readString()
            // A second int is read only when the presence flag is nonzero, and any nonzero value
            // means true.
            val smart: Boolean? = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // writeToParcel always writes name and state.name as non-null strings, so the !!
            // assertions hold for parcels it produced.
            return Bookshelf(localId, externalId, name!!, creationToken, smart, State.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Bookshelf?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<Bookshelf> = Creator()
    }
}
