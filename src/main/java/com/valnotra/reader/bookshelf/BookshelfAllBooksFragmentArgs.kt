/*
 * Carries the bookshelf argument of the all-books screen and converts it to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write the value under the key "bookshelf", and
 * fromBundle and fromSavedStateHandle read that same key, so both sides must keep the key
 * unchanged. Reading throws IllegalArgumentException when the key is missing or holds null,
 * because the argument has no default.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import java.io.Serializable

public data class BookshelfAllBooksFragmentArgs(
  public val bookshelf: Bookshelf
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // parcelable. A type implementing neither fails here at runtime with
    // UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
      result.putParcelable("bookshelf", this.bookshelf as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
      result.putSerializable("bookshelf", this.bookshelf as Serializable)
    } else {
      throw UnsupportedOperationException(Bookshelf::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same check order as toBundle, so both forms store the bookshelf the same way.
    if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
      result.set("bookshelf", this.bookshelf as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
      result.set("bookshelf", this.bookshelf as Serializable)
    } else {
      throw UnsupportedOperationException(Bookshelf::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BookshelfAllBooksFragmentArgs {
      // The class loader must be set before reading so that the Bookshelf class can be resolved
      // when the bundle is unparcelled.
      bundle.classLoader = BookshelfAllBooksFragmentArgs::class.java.classLoader
      val __bookshelf : Bookshelf?
      if (bundle.containsKey("bookshelf")) {
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) ||
            Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          // bundle.get returns the value whether it was stored as a parcelable or a serializable.
          // The cast throws ClassCastException if the key holds some other type.
          __bookshelf = bundle.get("bookshelf") as Bookshelf?
        } else {
          throw UnsupportedOperationException(Bookshelf::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so each
        // case gets its own error message.
        if (__bookshelf == null) {
          throw IllegalArgumentException("Argument \"bookshelf\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookshelf\" is missing and does not have an android:defaultValue")
      }
      return BookshelfAllBooksFragmentArgs(__bookshelf)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookshelfAllBooksFragmentArgs {
      val __bookshelf : Bookshelf?
      if (savedStateHandle.contains("bookshelf")) {
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) ||
            Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          __bookshelf = savedStateHandle.get<Bookshelf?>("bookshelf")
        } else {
          throw UnsupportedOperationException(Bookshelf::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookshelf == null) {
          throw IllegalArgumentException("Argument \"bookshelf\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookshelf\" is missing and does not have an android:defaultValue")
      }
      return BookshelfAllBooksFragmentArgs(__bookshelf)
    }
  }
}
