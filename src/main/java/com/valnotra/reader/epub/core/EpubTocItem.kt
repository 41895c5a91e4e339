package com.valnotra.reader.epub.core

import android.os.Parcel
import android.os.Parcelable
import com.valnotra.common.model.TocItem

/**
 * Represent position and label of one toc entry.
 */

class EpubTocItem(chapterIndex: Int = 0,
                       label: String? = null,
                       depth: Int = 0,

                       var href: String? = null) : TocItem(chapterIndex, label, depth), Parcelable {
    companion object {
        /**
         * Field CREATOR marked @ JvmField
         */
        @JvmField val CREATOR: Parcelable.Creator<EpubTocItem> = Creator()
    }

    /**
     * To parcel.
     *
     * @param dest  the dest
     * @param flags the flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (int, string, int, string) must match the read order in
        // createFromParcel. Swapping two fields of the same type would silently exchange
        // chapterIndex with depth, or label with href.
        with(dest) {
            writeInt(chapterIndex)
            writeString(label)
            writeInt(depth)
            writeString(href)
        }
    }

    /**
     * The Class Creator.
     */
    class Creator : Parcelable.Creator<EpubTocItem> {
        /**
         * New array.
         *
         * @param size the size
         * @return the epub toc item[]
         */
        override fun newArray(size: Int) = arrayOfNulls<EpubTocItem>(size)

        /**
         * From parcel.
         *
         * @param source the source
         * @return the epub toc item
         */
        override fun createFromParcel(source: Parcel) =
                EpubTocItem(source.readInt(), source.readString(), source.readInt(), source.readString())
    }
}
