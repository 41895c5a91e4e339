/*
 * Flow collector that, for each emitted book, disables the offline mode switcher and then opens
 * the book from the fragment's activity.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.bookshelf.utils.openBook
import com.valnotra.reader.domain.model.book.Book
import kotlinx.coroutines.flow.FlowCollector

internal class BookOpenCollector(private val fragment: BookshelfFragment) : FlowCollector<Book> {
    override suspend fun emit(value: Book) {
        fragment.bookshelfViewModel.disableOfflineModeSwitcher()
        // requireActivity throws if the fragment is not attached to an activity when a book
        // arrives.
        fragment.requireActivity().openBook(value)
    }
}
