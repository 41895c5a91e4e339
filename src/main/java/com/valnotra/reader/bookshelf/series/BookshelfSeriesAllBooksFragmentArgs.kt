/*
 * Carries the single required Series argument for the series all-books screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "series". Each writer picks Parcelable or
 * Serializable storage by checking the Series class at run time and throws
 * UnsupportedOperationException if neither applies. Each reader throws IllegalArgumentException
 * when the key is absent or holds null, so a built instance always holds a non-null Series.
 */
package com.valnotra.reader.bookshelf.series

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnotra.reader.domain.model.series.Series
import java.io.Serializable

data class BookshelfSeriesAllBooksFragmentArgs(
    val series: Series
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Series implementing both interfaces is stored as
        // Parcelable; the check is on the class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
            result.putParcelable("series", series as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
            result.putSerializable("series", series as Serializable)
        } else {
            throw UnsupportedOperationException(Series::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same storage order and the same failure.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
            result.set("series", series as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
            result.set("series", series as Serializable)
        } else {
            throw UnsupportedOperationException(Series::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookshelfSeriesAllBooksFragmentArgs {
            // Sets the class loader before any read so the bundle can rebuild the Series class
            // when it is unparcelled; the default loader may not see app classes.
            bundle.classLoader = BookshelfSeriesAllBooksFragmentArgs::class.java.classLoader
            val __series : Series?
            if (bundle.containsKey("series")) {
                if (Parcelable::class.java.isAssignableFrom(Series::class.java) ||
                        Serializable::class.java.isAssignableFrom(Series::class.java)) {
                    // A value of another type under the key fails this cast with
                    // ClassCastException rather than with the argument errors below.
                    __series = bundle.get("series") as Series?
                } else {
                    throw UnsupportedOperationException(Series::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null, e.g. after putParcelable("series", null),
                // is rejected here, separately from a missing key.
                if (__series == null) {
                    throw IllegalArgumentException("Argument \"series\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"series\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return BookshelfSeriesAllBooksFragmentArgs(__series)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookshelfSeriesAllBooksFragmentArgs {
            val __series : Series?
            if (savedStateHandle.contains("series")) {
                if (Parcelable::class.java.isAssignableFrom(Series::class.java) ||
                        Serializable::class.java.isAssignableFrom(Series::class.java)) {
                    __series = savedStateHandle.get<Series?>("series")
                } else {
                    throw UnsupportedOperationException(Series::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as fromBundle: a handle that has the key with a null value throws
                // here.
                if (__series == null) {
                    throw IllegalArgumentException("Argument \"series\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"series\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return BookshelfSeriesAllBooksFragmentArgs(__series)
        }
    }
}
