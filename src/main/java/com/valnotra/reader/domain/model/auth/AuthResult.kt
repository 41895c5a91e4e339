/*
 * Bundles an auth outcome as an optional user and token, seven error strings and an optional error
 * resource id. It is parcelable, and writing and reading follow one order: user flag, user, the
 * strings, then the resource id flag and value.
 */
package com.valnotra.reader.domain.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.valnotra.reader.domain.model.user.User

data class AuthResult(var user: User? = null,
                      var token: String? = null,
                      var nameError: String? = null,
                      var emailError: String? = null,
                      var passwordError: String? = null,
                      var birthDateError: String? = null,
                      var fullNameError: String? = null,
                      var error: String? = null,
                      var errorResId: Int? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * Any new field must be added at the same position here and in the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
        parcel.writeString(nameError)
        parcel.writeString(emailError)
        parcel.writeString(passwordError)
        parcel.writeString(birthDateError)
        parcel.writeString(fullNameError)
        parcel.writeString(error)
        errorResId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthResult> {
        override fun createFromParcel(parcel: Parcel): AuthResult {
            return AuthResult(parcel)
        }

        override fun newArray(size: Int): Array<AuthResult?> {
            return arrayOfNulls(size)
        }
    }
}
