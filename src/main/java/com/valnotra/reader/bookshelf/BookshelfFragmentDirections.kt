/*
 * Builds the navigation actions that leave the bookshelf screen. Each action pairs a destination
 * action id with the arguments it carries. Callers get actions only through the companion
 * functions. The private data classes keep the typed values and turn them into a Bundle only when
 * arguments is read. Each getter first tries Parcelable and then Serializable for the argument's
 * declared type, and throws for a required argument that is neither.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
class BookshelfFragmentDirections private constructor() {

    /**
     * readerInitState defaults to null, so the detail screen can be opened with just a book.
     */
    private data class ActionBookshelfToBookDetail(
        val book: Book,
        val readerInitState: ReaderInitState? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookshelf_to_book_detail

        /**
         * A new Bundle is built on every read, so values changed between reads are not cached.
         */
        override val arguments: Bundle
            /**
             * The casts below compile only under this suppression and are safe only because the
             * isAssignableFrom check on the same branch passed at runtime.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is made on the declared class, not the instance, so a Book type that
                // implements both interfaces always goes through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putParcelable("book", this.book as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putSerializable("book", this.book as Serializable)
                } else {
                    // The failure happens when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // There is no else branch here, so if ReaderInitState is neither Parcelable nor
                // Serializable the key is silently left out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
                    // A null readerInitState passes through the nullable cast and is stored as a
                    // null value under the key.
                    result.putParcelable("readerInitState", this.readerInitState as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
                    result.putSerializable("readerInitState", this.readerInitState as Serializable?)
                }
                return result
            }
    }

    private data class ActionBookshelfToBookshelfAllBooks(
        val bookshelf: Bookshelf,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookshelf_to_bookshelf_all_books

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Bookshelf::class.java)) {
                    result.putParcelable("bookshelf", this.bookshelf as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Bookshelf::class.java)) {
                    result.putSerializable("bookshelf", this.bookshelf as Serializable)
                } else {
                    throw UnsupportedOperationException(Bookshelf::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * BookshelfSelectBooksContext extends Parcelable, so this getter always takes the
     * putParcelable branch.
     */
    private data class ActionBookshelfToSelectBooks(
        val launchContext: BookshelfSelectBooksContext,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookshelf_to_select_books

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
                    result.putParcelable("launchContext", this.launchContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookshelfSelectBooksContext::class.java)) {
                    result.putSerializable("launchContext", this.launchContext as Serializable)
                } else {
                    throw UnsupportedOperationException(BookshelfSelectBooksContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBookshelfToSeriesAllBooks(
        val series: Series,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookshelf_to_series_all_books

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Series::class.java)) {
                    result.putParcelable("series", this.series as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Series::class.java)) {
                    result.putSerializable("series", this.series as Serializable)
                } else {
                    throw UnsupportedOperationException(Series::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * This action carries only the action id and has an empty argument set.
         */
        fun actionBookshelfToBookshelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookshelf_to_bookshelf)

        fun actionBookshelfToBookDetail(
            book: Book,
            readerInitState: ReaderInitState? = null,
        ): NavDirections = ActionBookshelfToBookDetail(book, readerInitState)

        fun actionBookshelfToBookshelfAllBooks(bookshelf: Bookshelf): NavDirections =
            ActionBookshelfToBookshelfAllBooks(bookshelf)

        fun actionBookshelfToSeriesAllBooks(series: Series): NavDirections = ActionBookshelfToSeriesAllBooks(series)

        fun actionBookshelfToSelectBooks(launchContext: BookshelfSelectBooksContext): NavDirections =
            ActionBookshelfToSelectBooks(launchContext)
    }
}
