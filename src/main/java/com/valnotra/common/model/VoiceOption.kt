/*
 * Describes one selectable voice with its identifiers, language, network need and source, and
 * passes it through a Parcel. toBookVoice keeps only the language, identifier and source.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class VoiceOption(
    val identifier: String,
    val displayName: String,
    val language: String,
    val languageDisplayName: String,
    val isNetworkRequired: Boolean,
    val source: VoiceSource = VoiceSource.SYSTEM,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VoiceOption> {
        /**
         * Fields are read in exactly the order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel) = VoiceOption(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            VoiceSource.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int): Array<VoiceOption?> = arrayOfNulls(size)
    }

    fun toBookVoice(): BookVoice = BookVoice(language, identifier, source)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(displayName)
        parcel.writeString(language)
        parcel.writeString(languageDisplayName)
        // Written as 1 or 0 because the Creator reads it back with readInt.
        parcel.writeInt(if (isNetworkRequired) 1 else 0)
        parcel.writeString(source.name)
    }

    override fun describeContents(): Int = 0
}
