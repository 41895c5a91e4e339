/*
 * Removes a book from the device: deletes its repository entry when it has a local id, deletes its
 * file if one exists at its path, then publishes a one-shot event carrying the book.
 */
package com.valnotra.reader.common

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.Book
import java.io.File

internal class BookViewModelRemoveBookFromDeviceLambda(
  private val book: Book,
  private val model: BookViewModel
) {
  suspend operator fun invoke() {
    book.run {
      localId?.let { model.bookRepository.deleteBookByLocalId(it) }
      val path = path
      if (path != null) {
        val file = File(path)
        if (file.exists()) {
          file.delete()
        }
      }
      model._deleteLocalBook.value = SingleEvent(book)
    }
  }
}
