/*
 * Holds a reader theme's three color ints and an optional high-contrast flag, and carries them
 * through a Parcel. writeToParcel and Creator must agree on order: three ints, then a presence
 * marker and, only when present, the flag.
 */
package com.valnotra.common.model.theme

import android.os.Parcel
import android.os.Parcelable
import com.valnotra.common.utils.scaleColor

data class ReaderThemeColors(var backgroundColor: Int, var itemsColor: Int, var linkColor: Int,
                             var highContrastColor: Boolean?) : Parcelable {
    @Suppress("MemberVisibilityCanBePrivate")
    fun itemSecondaryColor(): Int = itemsColor.scaleColor(SECONDARY_ITEMS_RATIO)

    /**
     * A null flag reads as false.
     */
    fun highContrastColor(): Boolean = highContrastColor ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundColor)
        parcel.writeInt(itemsColor)
        parcel.writeInt(linkColor)
        // The var property is copied to a local so the null check can smart-cast it to Boolean.
        val highContrastColor = highContrastColor
        // A leading 0 marks a missing value, otherwise 1 is followed by the flag itself
        if (highContrastColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (highContrastColor) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ReaderThemeColors> {
        override fun createFromParcel(parcel: Parcel): ReaderThemeColors {
            return ReaderThemeColors(
                backgroundColor = parcel.readInt(),
                itemsColor = parcel.readInt(),
                linkColor = parcel.readInt(),
                highContrastColor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReaderThemeColors?> = arrayOfNulls(size)
    }

    companion object {

        private const val SECONDARY_ITEMS_RATIO = 0.7f

        @JvmField
        val CREATOR: Parcelable.Creator<ReaderThemeColors> = Creator()
    }
}
