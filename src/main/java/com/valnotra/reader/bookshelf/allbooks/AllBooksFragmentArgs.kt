package com.valnotra.reader.bookshelf.allbooks

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import java.io.Serializable

/**
 * {@linkAllBooksFragment} arguments.
 */
@kotlin.Suppress("MemberVisibilityCanBePrivate")
public data class AllBooksFragmentArgs(
  public val bookshelf: Bookshelf
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // This is checked against the class at run time. If Bookshelf implements both interfaces,
    // Parcelable wins. The key must match the one read in fromBundle.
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

  /**
   * This uses the same key and the same Parcelable-first order as toBundle, so
   * fromSavedStateHandle can read it back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    /**
     * @param bundle Bundle to extract the arguments from.
     * @return A AllBooksFragmentArgs object wrapping the arguments from a [Bundle].
     * @throwsIllegalArgumentException if the bundle does not have all of the required argumentsor if the arguments have wrong types
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AllBooksFragmentArgs {
      // The bundle's class loader is swapped for this class's loader before reading, so a
      // Parcelable Bookshelf can be unmarshalled from a restored bundle.
      bundle.classLoader = AllBooksFragmentArgs::class.java.classLoader
      val __bookshelf : Bookshelf?
      if (bundle.containsKey("bookshelf")) {
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) ||
            Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          // A non-null value of another type under this key fails here with ClassCastException.
          __bookshelf = bundle.get("bookshelf") as Bookshelf?
        } else {
          throw UnsupportedOperationException(Bookshelf::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present and still hold null. That is rejected because the property is
        // non-null.
        if (__bookshelf == null) {
          throw IllegalArgumentException("Argument \"bookshelf\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key always fails, because there is no default value to fall back on.
        throw IllegalArgumentException("Required argument \"bookshelf\" is missing and does not have an android:defaultValue")
      }
      return AllBooksFragmentArgs(__bookshelf)
    }

    /**
     * @param savedStateHandle SavedStateHandle of a bundle to extract the arguments from.
     * @return A AllBooksFragmentArgs object wrapping the arguments from a [SavedStateHandle].
     * @throwsIllegalArgumentException if the bundle does not have all of the required argumentsor if the arguments have wrong types
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllBooksFragmentArgs {
      val __bookshelf : Bookshelf?
      if (savedStateHandle.contains("bookshelf")) {
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) ||
            Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          __bookshelf = savedStateHandle["bookshelf"]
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
      return AllBooksFragmentArgs(__bookshelf)
    }
  }
}
