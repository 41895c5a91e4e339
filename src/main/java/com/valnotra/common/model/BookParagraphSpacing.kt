/*
 * Holds a paragraph spacing value that moves in 0.125 steps between 0.0 and 5.0 and parcels it as
 * a single double.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

data class BookParagraphSpacing(
  var value: Double = PARAGRAPH_SPACING_DEFAULT_VALUE,
) : Parcelable {
  companion object {
    const val PARAGRAPH_SPACING_MIN_VALUE = 0.0
    const val PARAGRAPH_SPACING_MAX_VALUE = 5.0
    const val PARAGRAPH_SPACING_DEFAULT_VALUE = 1.0
    const val PARAGRAPH_SPACING_STEP_VALUE = 0.125

    @JvmField
    val CREATOR: Parcelable.Creator<BookParagraphSpacing> = object : Parcelable.Creator<BookParagraphSpacing> {
      override fun createFromParcel(source: Parcel): BookParagraphSpacing = BookParagraphSpacing(source.readDouble())
      override fun newArray(size: Int): Array<BookParagraphSpacing?> = arrayOfNulls(size)
    }
  }

  /**
   * This check and increaseEnabled mirror the guards in decrease and increase, so a disabled
   * control matches a call that would do nothing.
   */
  fun decreaseEnabled(): Boolean = value > PARAGRAPH_SPACING_MIN_VALUE

  fun increaseEnabled(): Boolean = value < PARAGRAPH_SPACING_MAX_VALUE

  fun increase() {
    // The bound is checked before stepping. Starting from 1.0, the exact binary step reaches 5.0
    // after 32 increases and 0.0 after 8 decreases.
    if (value < PARAGRAPH_SPACING_MAX_VALUE) value += PARAGRAPH_SPACING_STEP_VALUE
  }

  fun decrease() {
    if (value > PARAGRAPH_SPACING_MIN_VALUE) value -= PARAGRAPH_SPACING_STEP_VALUE
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(value)
  }
}
