/*
 * Carries the one required launchContext argument for the select-books screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "launchContext". Writing checks
 * BookshelfSelectBooksContext's class at runtime to choose Parcelable or Serializable storage.
 * Reading runs the same check, then rejects a missing key or a null value with
 * IllegalArgumentException. The key string must match in all four methods, or a round trip through
 * toBundle and fromBundle would lose the value.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BookshelfSelectBooksFragmentArgs(
    val launchContext: BookshelfSelectBooksContext,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a context type that implements both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
            result.putParcelable("launchContext", this.launchContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
            result.putSerializable("launchContext", this.launchContext as Serializable)
        } else {
            // Reached only when the context type implements neither interface; the call then fails
            // instead of returning a Bundle without the argument.
            throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type order as toBundle, so both forms of storage hold the value in the same way.
        if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
            result.set("launchContext", this.launchContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
            result.set("launchContext", this.launchContext as Serializable)
        } else {
            throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookshelfSelectBooksFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the context with
            // this app's classes.
            bundle.classLoader = BookshelfSelectBooksFragmentArgs::class.java.classLoader
            val __launchContext : BookshelfSelectBooksContext?
            if (bundle.containsKey("launchContext")) {
                if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
                    // bundle.get returns the value in whichever form it was stored, and this one
                    // cast covers both.
                    __launchContext =
                        bundle.get("launchContext") as BookshelfSelectBooksContext?
                } else {
                    throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, so the constructor never
                // receives null.
                if (__launchContext == null) {
                    throw IllegalArgumentException("Argument \"launchContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a Bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"launchContext\" is missing and does not have an android:defaultValue")
            }
            return BookshelfSelectBooksFragmentArgs(__launchContext)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookshelfSelectBooksFragmentArgs
            {
            val __launchContext : BookshelfSelectBooksContext?
            if (savedStateHandle.contains("launchContext")) {
                if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
                    // The typed get casts the stored object directly; the
                    // Parcelable-or-Serializable check above only gates the read.
                    __launchContext =
                        savedStateHandle.get<BookshelfSelectBooksContext?>("launchContext")
                } else {
                    throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launchContext == null) {
                    throw IllegalArgumentException("Argument \"launchContext\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same rule as fromBundle: without the key there is no value to fall back on.
                throw IllegalArgumentException("Required argument \"launchContext\" is missing and does not have an android:defaultValue")
            }
            return BookshelfSelectBooksFragmentArgs(__launchContext)
        }
    }
}
