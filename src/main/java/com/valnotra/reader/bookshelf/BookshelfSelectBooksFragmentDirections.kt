/*
 * Builds the navigation action from the select-books screen to the book detail screen. It packs
 * the chosen Book and an optional ReaderInitState into the arguments Bundle under the keys "book"
 * and "readerInitState". The outer class and the action type are private, so callers go through
 * the companion factory and see the result only as NavDirections.
 */
package com.valnotra.reader.bookshelf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnotra.common.model.ReaderInitState
import com.valnotra.reader.domain.model.book.Book
import java.io.Serializable

class BookshelfSelectBooksFragmentDirections private constructor() {
    private data class ActionSelectBooksToBookDetail(
        val book: Book,
        val readerInitState: ReaderInitState? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_select_books_to_book_detail

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putParcelable("book", this.book as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putSerializable("book", this.book as Serializable)
                } else {
                    throw UnsupportedOperationException(Book::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike book, a ReaderInitState type that implements neither interface raises no
                // error and the key is simply left out. A null readerInitState is still written,
                // as null.
                if (Parcelable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
                    result.putParcelable("readerInitState", this.readerInitState as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ReaderInitState::class.java)) {
                    result.putSerializable("readerInitState", this.readerInitState as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * readerInitState defaults to null, so callers may pass only the book.
         */
        fun actionSelectBooksToBookDetail(book: Book, readerInitState: ReaderInitState? = null):
                NavDirections = ActionSelectBooksToBookDetail(book, readerInitState)
    }
}
