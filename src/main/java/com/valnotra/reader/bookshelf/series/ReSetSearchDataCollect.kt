/*
 * Submits each PagingData from the view model's filteredBooksFlow to booksAdapter, suspending
 * until the flow ends or the calling coroutine is cancelled.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.BookshelfViewModel
import kotlinx.coroutines.flow.collectLatest

public suspend inline fun BookshelfSeriesSearchBooksFragment.collectReSetSearchData(viewModel: BookshelfViewModel) {
                    viewModel.filteredBooksFlow.collectLatest {
                        booksAdapter.submitData(it)
                    }
                }
