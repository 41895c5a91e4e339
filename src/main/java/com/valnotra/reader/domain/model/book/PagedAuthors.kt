/*
 * Holds one page of book authors together with its paging counters, and flattens it into an
 * Android Parcel and back. writeToParcel and createFromParcel must handle fields in the same
 * order: page number, total pages, a presence flag, then the author count and each author. Each
 * author is handled by BookAuthor's own parcel methods, so a null author list comes back as null,
 * not as an empty list.
 */
package com.valnotra.reader.domain.model.book

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PagedAuthors(
    var pageNumber : Int = 0, // Current page number
    var totalPages: Int = 0,  // Total pages available
    var authors : List<BookAuthor>? = null
) : Parcelable {

    fun hasMorePages(): Boolean {
        // True while totalPages exceeds the current page number, so
        // totalPages 3 with pageNumber 2 gives true.
        return totalPages > pageNumber
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNumber)
        parcel.writeInt(totalPages)
        // A 0 flag marks a null list. Any present list, even an empty one, is written with flag 1
        // and a size, so it comes back as an empty list.
        if (authors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authors!!.size)
            authors!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagedAuthors> {
        override fun createFromParcel(parcel: Parcel): PagedAuthors {
            val pageNumber = parcel.readInt()
            val totalPages = parcel.readInt()
            // Any nonzero flag counts as present. The reads here mirror writeToParcel step by
            // step.
            val authorsPresent = parcel.readInt() != 0
            val authorsList = if (authorsPresent) {
                val authorsSize = parcel.readInt()
                val list = ArrayList<BookAuthor>(authorsSize)
                repeat(authorsSize) {
                    // BookAuthor's creator must read exactly what BookAuthor writes, or every
                    // later value in the parcel is read from the wrong position.
                    list.add(BookAuthor.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return PagedAuthors(pageNumber, totalPages, authorsList)
        }

        override fun newArray(size: Int): Array<PagedAuthors?> {
            return arrayOfNulls(size)
        }
    }
}
