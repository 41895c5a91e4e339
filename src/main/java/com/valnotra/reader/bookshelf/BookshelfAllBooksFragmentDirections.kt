/*
 * Builds the two navigation actions that leave the all-books screen: one opens book detail with a
 * book and an optional reader init state, and the other opens book selection with a launch
 * context. The constructor and action classes are private, so callers can obtain NavDirections
 * only through the two companion functions. Each arguments getter builds a new Bundle on every
 * read and stores each value as a parcelable when its type implements Parcelable, or as a
 * serializable otherwise.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.domain.model.book.Book
import java.io.Serializable

public class BookshelfAllBooksFragmentDirections private constructor() {
  private data class ActionAllBooksToBookDetail(
    public val book: Book,
    public val readerInitState: ReaderInitState? = null
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation graph, or navigation with these
     * directions fails.
     */
    public override val actionId: Int = R.id.action_all_books_to_book_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The book is required: if Book implements neither interface, reading the arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
          result.putParcelable("book", this.book as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
          result.putSerializable("book", this.book as Serializable)
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the book, an unsupported ReaderInitState type is silently left out instead of
        // throwing. A null state is still written under its key with a null value.
        if (Parcelable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putParcelable("readerInitState", this.readerInitState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putSerializable("readerInitState", this.readerInitState as Serializable?)
        }
        return result
      }
  }

  private data class ActionAllBooksToSelectBooks(
    public val launchContext: BookshelfSelectBooksContext
  ) : NavDirections {
    public override val actionId: Int = R.id.action_all_books_to_select_books

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The launch context follows the same required rule as the book.
        if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
          result.putParcelable("launchContext", this.launchContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
          result.putSerializable("launchContext", this.launchContext as Serializable)
        } else {
          throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * With only a book, for example actionAllBooksToBookDetail(book), the bundle holds the book
     * and a null readerInitState whenever that type is storable.
     */
    public fun actionAllBooksToBookDetail(book: Book, readerInitState: ReaderInitState? = null):
        NavDirections = ActionAllBooksToBookDetail(book, readerInitState)

    public fun actionAllBooksToSelectBooks(launchContext: BookshelfSelectBooksContext): NavDirections
        = ActionAllBooksToSelectBooks(launchContext)
  }
}
