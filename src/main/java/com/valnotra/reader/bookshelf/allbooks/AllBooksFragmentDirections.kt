/*
 * Builds the navigation actions that leave the all-books screen, one for a book's detail and one
 * for the select-books screen. Callers get each action only as a NavDirections from a companion
 * factory. The factory stores the values in a private data class. The `arguments` getter turns
 * those values into a new Bundle each time it is read. For each value it checks at runtime whether
 * the type is Parcelable or Serializable and stores it that way.
 */
package com.valnotra.reader.bookshelf.allbooks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.bookshelf.selectbooks.SelectBooksMode
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.common.model.ReaderInitState
import java.io.Serializable

/**
 * The private constructor means the class is never created; the companion factories are the only
 * way in.
 */
public class AllBooksFragmentDirections private constructor() {
  private data class ActionAllBooksToBookDetail(
    public val book: Book,
    public val readerInitState: ReaderInitState? = null
  ) : NavDirections {
    /**
     * The action id is fixed per class, so the only thing that varies is the Bundle of arguments.
     */
    public override val actionId: Int = R.id.action_all_books_to_book_detail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The `else` branch throws only if Book is neither Parcelable nor Serializable, so the
        // failure shows up when `arguments` is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
          result.putParcelable("book", this.book as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
          result.putSerializable("book", this.book as Serializable)
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no `else` here, so if ReaderInitState were neither type, the "readerInitState"
        // key would be left out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putParcelable("readerInitState", this.readerInitState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
          result.putSerializable("readerInitState", this.readerInitState as Serializable?)
        }
        return result
      }
  }

  private data class ActionAllBooksToSelectBooks(
    public val mode: SelectBooksMode,
    public val bookshelf: Bookshelf?,
    public val series: Series?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_all_books_to_select_books

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectBooksMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(SelectBooksMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts allow a null shelf; for example, `actionAllBooksToSelectBooks(mode,
        // null, series)` stores "bookshelf" mapped to null rather than leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          result.putParcelable("bookshelf", this.bookshelf as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
          result.putSerializable("bookshelf", this.bookshelf as Serializable?)
        } else {
          throw UnsupportedOperationException(Bookshelf::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
          result.putParcelable("series", this.series as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
          result.putSerializable("series", this.series as Serializable?)
        } else {
          throw UnsupportedOperationException(Series::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * `readerInitState` defaults to null, so callers that pass only a book still get a
     * "readerInitState" entry holding null.
     */
    public fun actionAllBooksToBookDetail(book: Book, readerInitState: ReaderInitState? = null):
        NavDirections =
        ActionAllBooksToBookDetail(book, readerInitState)

    /**
     * Neither `bookshelf` nor `series` has a default, so each caller must state both, even when a
     * value is null.
     */
    public fun actionAllBooksToSelectBooks(
      mode: SelectBooksMode,
      bookshelf: Bookshelf?,
      series: Series?
    ): NavDirections = ActionAllBooksToSelectBooks(mode, bookshelf, series)
  }
}
