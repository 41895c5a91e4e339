/*
 * Passes one PagingData to booksAdapter, suspending the caller while the adapter's submitData call
 * runs.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookView

public suspend inline fun BookshelfSeriesSearchBooksFragment.submitSetupViewModelLatest(it: PagingData<BookView>) {
                    booksAdapter.submitData(it)
                }
