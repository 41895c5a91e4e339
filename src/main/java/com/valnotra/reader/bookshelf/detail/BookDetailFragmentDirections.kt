/*
 * Builds the navigation action that opens a book's detail from another detail screen. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.valnotra.reader.bookshelf.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnotra.reader.bookshelf.R
import com.valnotra.reader.domain.model.book.Book

public class BookDetailFragmentDirections private constructor() {
  private data class ActionBookDetailToBookDetail(
    public val book: Book
  ) : NavDirections {
    public override val actionId: Int = R.id.action_book_detail_to_book_detail

    /**
     * Each read builds a fresh bundle holding only "book", so fromBundle on the target gets a null
     * readerInitState.
     */
    public override val arguments: Bundle
      get() = Bundle().apply { putParcelable("book", book) }
  }

  public companion object {
    public fun actionBookDetailToBookDetail(book: Book): NavDirections = ActionBookDetailToBookDetail(book)
  }
}
