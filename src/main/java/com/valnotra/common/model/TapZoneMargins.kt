/*
 * Holds four float margins and parcels them in left, top, right, bottom order. The OrDefault
 * accessors turn any side that is zero or negative into a fixed default, so the all-zero
 * constructor default resolves entirely to the defaults. The companion also provides a shared
 * default instance, rounding to two decimals, and a loop that walks a JSON object.
 */
package com.valnotra.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.stream.JsonReader
import java.io.IOException
import o.FieldNameReader
import java.util.Locale

data class TapZoneMargins(
  val left: Float = 0F,
  val top: Float = 0F,
  val right: Float = 0F,
  val bottom: Float = 0F,
) : Parcelable {
  companion object {
    private const val DEFAULT_LEFT = 0.15F
    private const val DEFAULT_RIGHT = 0.15F
    private const val DEFAULT_TOP = 0.33F
    private const val DEFAULT_BOTTOM = 0.33F

    @JvmField
    val CREATOR: Parcelable.Creator<TapZoneMargins> = object : Parcelable.Creator<TapZoneMargins> {
      override fun createFromParcel(parcel: Parcel): TapZoneMargins {
        return TapZoneMargins(
            left = parcel.readFloat(),
            top = parcel.readFloat(),
            right = parcel.readFloat(),
            bottom = parcel.readFloat(),
        )
      }

      override fun newArray(size: Int): Array<TapZoneMargins?> = arrayOfNulls(size)
    }

    fun defaultMargins(): TapZoneMargins = DEFAULT

    /**
     * This is one shared instance with read-only properties. It holds the same values the
     * OrDefault accessors fall back to.
     */
    private val DEFAULT = TapZoneMargins(
        DEFAULT_LEFT,
        DEFAULT_TOP,
        DEFAULT_RIGHT,
        DEFAULT_BOTTOM,
    )

    /**
     * Locale.US makes the formatted decimal separator a dot, which toFloat parses. A locale that
     * uses a comma would make toFloat throw NumberFormatException. For example, 0.156 becomes
     * "0.16" and then 0.16.
     */
    fun roundToTwoDecimals(value: Float): Float {
      val formatted = String.format(Locale.US, "%.2f", value)
      return formatted.toFloat()
    }

    /**
     * Walks the current JSON object, handing each entry to [fieldReader] and then skipping its value.
     */
    @Throws(IOException::class)
    fun readFields(reader: JsonReader, fieldReader: FieldNameReader) {
      // The reader must be positioned at the start of an object, or Gson's JsonReader throws.
      // endObject then consumes the matching close once hasNext returns false.
      reader.beginObject()

      while (reader.hasNext()) {
        fieldReader.readFieldId(reader)
        // skipValue runs after every readFieldId call, so the loop moves on even when the reader
        // reads nothing.
        reader.skipValue()
      }

      reader.endObject()
    }
  }

  // Non-positive values fall back to the given default.
  fun valueOrDefault(value: Float, default: Float): Float = if (value > 0) value else default

  /**
   * For example, a left of 0 or -0.1 returns 0.15, while a left of 0.2 returns 0.2.
   */
  fun leftOrDefault(): Float = valueOrDefault(left, DEFAULT_LEFT)

  fun topOrDefault(): Float = valueOrDefault(top, DEFAULT_TOP)

  fun rightOrDefault(): Float = valueOrDefault(right, DEFAULT_RIGHT)

  fun bottomOrDefault(): Float = valueOrDefault(bottom, DEFAULT_BOTTOM)

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(left)
    parcel.writeFloat(top)
    parcel.writeFloat(right)
    parcel.writeFloat(bottom)
  }
}
