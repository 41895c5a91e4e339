/*
 * Carries the three navigation arguments for the book-selection screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "mode", "bookshelf" and "series". Both
 * companion factories read the keys in the fixed order mode, bookshelf, series and throw on the
 * first key that is missing. toBundle and toSavedStateHandle write all three keys, so each reader
 * can read back what its matching writer produced. Only mode must be non-null; bookshelf and
 * series must be present as keys but may hold null.
 */
package com.valnotra.reader.bookshelf.selectbooks

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import java.io.Serializable

/**
 * Holds the selection mode plus an optional bookshelf and series; as a data class, two instances
 * with equal fields compare equal.
 */
data class SelectBooksFragmentArgs(
    val mode: SelectBooksMode,
    val bookshelf: Bookshelf?,
    val series: Series?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectBooksFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal Parcelable
            // values of this app's classes; reading bookshelf or series without it could fail to
            // find their classes.
            bundle.classLoader = SelectBooksFragmentArgs::class.java.classLoader
            // Only an absent key is rejected here; a key that is present with a null value passes,
            // and a null mode is caught separately below.
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // These checks test the declared classes, not the stored values, so their outcome is
            // the same on every call; an enum class passes because every Java enum implements
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(SelectBooksMode::class.java) && !Serializable::class.java.isAssignableFrom(
                    SelectBooksMode::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    SelectBooksMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // bundle[key] is the untyped get, so the cast to a nullable type sends a stored
                // null to the elvis throw, while a value of some other type throws
                // ClassCastException instead.
                val selectBooksMode = bundle["mode"] as SelectBooksMode?
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("bookshelf")) {
                    throw IllegalArgumentException("Required argument \"bookshelf\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) && !Serializable::class.java.isAssignableFrom(
                        Bookshelf::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Bookshelf::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A null bookshelf is accepted as long as the key exists; for example, a
                    // Bundle holding mode=X, bookshelf=null and series=S yields args whose
                    // bookshelf is null.
                    val bookshelf = bundle["bookshelf"] as Bookshelf?
                    if (!bundle.containsKey("series")) {
                        throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
                    }
                    if (!Parcelable::class.java.isAssignableFrom(Series::class.java) && !Serializable::class.java.isAssignableFrom(
                            Series::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            Series::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        // Series is read last and passed straight to the constructor, so it too
                        // may be null.
                        return SelectBooksFragmentArgs(
                            selectBooksMode,
                            bookshelf,
                            bundle["series"] as Series?,
                        )
                    }
                }
            }
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, such as one built by toSavedStateHandle, with
         * the same key order and the same checks, but it sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectBooksFragmentArgs {
            if (!savedStateHandle.contains("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SelectBooksMode::class.java) && !Serializable::class.java.isAssignableFrom(
                    SelectBooksMode::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    SelectBooksMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val selectBooksMode: SelectBooksMode? = savedStateHandle["mode"]
                // The elvis result is discarded; the expression exists for its throw on null,
                // after which selectBooksMode is smart-cast to non-null for the constructor call.
                selectBooksMode
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("bookshelf")) {
                    throw IllegalArgumentException("Required argument \"bookshelf\" is missing and does not have an android:defaultValue")
                }
                if (!Parcelable::class.java.isAssignableFrom(Bookshelf::class.java) && !Serializable::class.java.isAssignableFrom(
                        Bookshelf::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Bookshelf::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // As in fromBundle, bookshelf may be null once its key is present.
                    val bookshelf: Bookshelf? = savedStateHandle["bookshelf"]
                    if (!savedStateHandle.contains("series")) {
                        throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
                    }
                    if (!Parcelable::class.java.isAssignableFrom(Series::class.java) && !Serializable::class.java.isAssignableFrom(
                            Series::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            Series::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    } else {
                        return SelectBooksFragmentArgs(
                            selectBooksMode,
                            bookshelf,
                            savedStateHandle["series"],
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes every field under its key, using putParcelable when the declared class is Parcelable
     * and putSerializable otherwise. Parcelable is tested first, so a class that implements both
     * is stored as Parcelable. The result can be passed straight to fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
            // mode is a non-null property, so this non-null cast never meets a null.
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(
                SelectBooksMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
            // The nullable cast lets a null bookshelf be stored, which keeps the key present so
            // fromBundle does not reject it as missing.
            result.putParcelable("bookshelf", this.bookshelf as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
            result.putSerializable("bookshelf", this.bookshelf as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Bookshelf::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
            // The same nullable cast keeps the "series" key present even when series is null.
            result.putParcelable("series", this.series as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
            result.putSerializable("series", this.series as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Series::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Builds a fresh handle with the same three keys and the same Parcelable-before-Serializable
     * choice as toBundle, so fromSavedStateHandle accepts its result. A null bookshelf or series
     * is written as an entry rather than left out, so its key still exists for the contains checks
     * on read.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
            result["mode"] = this.mode as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
            result["mode"] = this.mode as Serializable
        } else {
            throw UnsupportedOperationException(
                SelectBooksMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
            result["bookshelf"] = this.bookshelf as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
            result["bookshelf"] = this.bookshelf as Serializable?
        } else {
            throw UnsupportedOperationException(
                Bookshelf::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
            result["series"] = this.series as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
            result["series"] = this.series as Serializable?
        } else {
            throw UnsupportedOperationException(
                Series::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
