/*
 * Builds the navigation actions that leave the all-books series screen, one toward book detail and
 * one toward book selection. Callers get them only from the companion factory functions, which
 * return them as NavDirections so the private data classes stay hidden. Each action pairs a fixed
 * action ID with a Bundle built fresh on every read of arguments.
 */
package com.valnotra.reader.bookshelf.series

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.bookshelf.BookshelfSelectBooksContext
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.Book
import java.io.Serializable

/**
 * The private constructor leaves this type usable only through its companion factories.
 */
class BookshelfSeriesAllBooksFragmentDirections private constructor() {
  private data class ActionAllBooksToBookDetail(
    val book: Book,
    val readerInitState: ReaderInitState? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_all_books_to_book_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class Book, not the object, so every Book takes the same
        // branch; Parcelable wins if both apply.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
          result.putParcelable("book", this.book as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
          result.putSerializable("book", this.book as Serializable)
        } else {
          // This fails when arguments is read, not when the action is built.
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The optional readerInitState has no throwing branch: if its type fits neither interface,
        // the key is omitted; otherwise a null value is still stored.
        if (Parcelable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putParcelable("readerInitState", this.readerInitState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putSerializable("readerInitState", this.readerInitState as Serializable?)
        }
        return result
      }
  }

  private data class ActionAllBooksToSelectBooks(
    val launchContext: BookshelfSelectBooksContext
  ) : NavDirections {
    override val actionId: Int = R.id.action_all_books_to_select_books

    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object {
    /**
     * readerInitState defaults to null, so a caller may pass only the book.
     */
    fun actionAllBooksToBookDetail(book: Book, readerInitState: ReaderInitState? = null):
        NavDirections = ActionAllBooksToBookDetail(book, readerInitState)

    fun actionAllBooksToSelectBooks(launchContext: BookshelfSelectBooksContext): NavDirections =
        ActionAllBooksToSelectBooks(launchContext)
  }
}
