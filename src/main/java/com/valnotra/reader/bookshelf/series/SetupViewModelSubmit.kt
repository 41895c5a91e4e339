/*
 * Forwards a given PagingData of books to booksAdapter; this suspend call returns only when
 * submitData does.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookView

public suspend inline fun BookshelfSeriesSearchBooksFragment.submitSetupViewModel(it: PagingData<BookView>) {
                booksAdapter.submitData(it)
            }
