/*
 * Carries an uploaded book with an optional upload URL, parameters, action and error details, and
 * writes it to and reads it from a Parcel by hand. writeToParcel and Creator.createFromParcel must
 * handle fields in the same order: book, url, a flag-prefixed map, action, errorCode, then
 * errorMessage.
 */
package com.valnotra.reader.domain.model.book

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class UploadBookResult(
    var book: Book,
    var url: String? = null,
    var uploadParams: Map<String, String>? = null,
    var action: String? = null,
    var errorCode: String? = null,
    var errorMessage: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The book writes itself first, so createFromParcel reads it back first through Book's
        // parcelable creator.
        book.writeToParcel(dest, flags)
        dest.writeString(url)

        dest.apply {
            val map = uploadParams
            // A 0 marks a null map; otherwise a 1 is written, then the entry count, then each key
            // and value string in iteration order.
            if (map == null) writeInt(0) else {
                writeInt(1)
                writeInt(map.size)
                map.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }

        dest.writeString(action)
        dest.writeString(errorCode)
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadBookResult> = Creator()
    }

    class Creator : Parcelable.Creator<UploadBookResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): UploadBookResult {
            return UploadBookResult(
                book = parcelableCreator<Book>().createFromParcel(source),
                url = source.readString(),
                uploadParams = source.run {
                    val containsMap = readInt()
                    if (containsMap == 0) null else {
                        val mapSize = readInt()
                        // LinkedHashMap keeps the written entry order; a stored count of 2 reads
                        // four strings as two key-value pairs.
                        val map = LinkedHashMap<String?, String?>(mapSize)
                        repeat(mapSize) { map[source.readString()] = source.readString() }
                        map as Map<String, String>
                    }
                },
                action = source.readString(),
                errorCode = source.readString(),
                errorMessage = source.readString()
            )
        }

        override fun newArray(size: Int): Array<UploadBookResult?> {
            return arrayOfNulls(size)
        }
    }
}
