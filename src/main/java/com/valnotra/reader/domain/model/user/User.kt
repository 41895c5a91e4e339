/*
 * User account record that can be written to and rebuilt from an Android Parcel. writeToParcel and
 * the secondary constructor must handle fields in exactly the same order, since a Parcel is read
 * back sequentially by position. Nullable Long and Boolean fields are each written as an int
 * presence flag, followed by the value only when it is present.
 */
package com.valnotra.reader.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class User(val id: Long? = null,
                val externalId: String? = null,
                var email: String? = null,
                var fullName :String? = null,
                var password: String? = null,
                var newPassword: String? = null,
                var bio: String? = null,
                val analyticsId: String? = null,
                var timestamp: Date = Date(),
                var kindleName: String? = null,
                var birthDate: Long? = null,
                var facebookName: String? = null,
                var loyal:Boolean? = null):Parcelable{

    /**
     * Reads back what writeToParcel wrote. A flag of 0 means null, and nothing further is read for
     * that field. For example, a null birthDate consumes one int, while birthDate 5 consumes int 1
     * and then long 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it==0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date,
            parcel.readString(),
            parcel.readInt().let { if(it==0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readInt().let{if(it==0) null else parcel.readInt()!=0}) {
    }

    /**
     * Returns null when externalId is null, and true only for a non-empty string, so callers must
     * treat the result as a nullable Boolean.
     */
    fun valid(): Boolean?{
        return externalId?.isNotEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id == null) parcel.writeInt(0) else run {parcel.writeInt(1); parcel.writeLong(id!!)}
        parcel.writeString(externalId)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(password)
        parcel.writeString(newPassword)
        parcel.writeString(bio)
        parcel.writeString(analyticsId)
        // timestamp is a non-null Date, so the constructor's cast of readSerializable to Date
        // receives a value.
        parcel.writeSerializable(timestamp)
        parcel.writeString(kindleName)
        if(birthDate == null) parcel.writeInt(0) else run {parcel.writeInt(1); parcel.writeLong(birthDate!!)}
        parcel.writeString(facebookName)
        // loyal takes two ints when present: the flag 1, then 1 for true or 0 for false.
        if(loyal == null) parcel.writeInt(0) else run {parcel.writeInt(1); parcel.writeInt(if(loyal!!) 1 else 0)}
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds User instances from a Parcel through this creator, which delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
