/*
 * Hands one PagingData snapshot to booksAdapter, suspending for as long as submitData does.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookView

public suspend inline fun BookshelfSeriesSearchBooksFragment.submitReSetSearchData(it: PagingData<BookView>) {
            booksAdapter.submitData(it)
        }
