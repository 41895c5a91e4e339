package app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotra.android.reader.R
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.libraries.Library

/**
 * Navigation directions leaving a category's book list (Safe Args form): a book's details, with
 * the library as "library" and the book as "book".
 */
class LibrariesAllBooksFragmentDirections private constructor() {
    data class AllBooksToBookDetailAction(val library: Library, val book: Book) : NavDirections {
        override val actionId: Int = R.id.action_all_books_to_book_detail
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("library", library)
                putParcelable("book", book)
            }
    }

    companion object
}
