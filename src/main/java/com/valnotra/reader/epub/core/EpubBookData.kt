/*
 * Carries a book's ids, storage path, encryption type, number, title and cover details between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. Each nullable Long is preceded by an int flag, 0 for null and 1 for
 * present, and encType is sent as its enum name.
 */
package com.valnotra.reader.epub.core

import android.os.Parcel
import android.os.Parcelable

data class EpubBookData(
    var localId: Long,
    var externalId: Long? = null,
    var encType: EpubEncType,
    var path: String,
    var number: Long? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var coverFile: String? = null,
) : Parcelable {
    class Creator : Parcelable.Creator<EpubBookData> {
        override fun newArray(size: Int): Array<EpubBookData?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): EpubBookData {
            // Reads the fields back in the order writeToParcel wrote them. enumValueOf throws if
            // the stored name matches no EpubEncType constant.
            return EpubBookData(
                localId = source.readLong(),
                externalId = if (source.readInt() == 0) null else source.readLong(),
                encType = enumValueOf(source.readString()!!),
                path = source.readString()!!,
                number = if (source.readInt() == 0) null else source.readLong(),
                title = source.readString(),
                coverUrl = source.readString(),
                coverFile = source.readString(),
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(localId)
        // The flag lets the reader tell null from a real value; for example, externalId = 7 writes
        // 1 and then 7.
        externalId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(encType.name)
        dest.writeString(path)
        number.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        dest.writeString(title)
        dest.writeString(coverUrl)
        dest.writeString(coverFile)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpubBookData> = Creator()
    }
}
