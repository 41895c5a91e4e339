/*
 * Converts each emitted book page before passing it downstream. Every book goes through
 * toBookItem, then separatorFor chooses what goes between neighbours for the given bookshelf.
 */
package com.valnotra.reader.bookshelf

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooksMap1Collector(private val downstream: FlowCollector<PagingData<BookView>>, private val model: BookshelfViewModel, private val bookshelf: Bookshelf) : FlowCollector<PagingData<Book>> {
    override suspend fun emit(value: PagingData<Book>) {
        // Paging's insertSeparators runs after map and passes null as before at the start and as
        // after at the end.
        downstream.emit(value.map { model.toBookItem(it) }.insertSeparators { before, after -> model.separatorFor(before, after, bookshelf) })
    }
}
