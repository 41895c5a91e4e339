/*
 * Wraps a flow of book pages so that collecting it yields pages of BookView, built per bookshelf
 * by FilteredBooksMap2Collector.
 */
package com.valnotra.reader.bookshelf

import androidx.paging.PagingData
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooksMap2(private val source: Flow<PagingData<Book>>, private val model: BookshelfViewModel, private val bookshelf: Bookshelf) : Flow<PagingData<BookView>> {
    /**
     * Each collect call subscribes to source again through a new collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<BookView>>) {
        source.collect(FilteredBooksMap2Collector(collector, model, bookshelf))
    }
}
