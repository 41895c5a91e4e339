/*
 * Carries the book detail screen's navigation arguments. fromBundle reads the required book from
 * the "book" key and the optional reader state from the "readerInitState" key.
 */
package com.valnotra.reader.bookshelf.detail

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.domain.model.book.Book

/** The book detail's arguments (action_bookshelf_to_book_detail and the other actions to it). */
public data class BookDetailFragmentArgs(
  public val book: Book,
  public val readerInitState: ReaderInitState? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BookDetailFragmentArgs {
      // The app's class loader is set on the bundle before reading, so the Book and
      // ReaderInitState parcels can be rebuilt. A missing readerInitState key gives null, the same
      // as the default.
      bundle.classLoader = BookDetailFragmentArgs::class.java.classLoader
      val book = BundleCompat.getParcelable(bundle, "book", Book::class.java)
        ?: throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      return BookDetailFragmentArgs(book, BundleCompat.getParcelable(bundle, "readerInitState", ReaderInitState::class.java))
    }
  }
}
