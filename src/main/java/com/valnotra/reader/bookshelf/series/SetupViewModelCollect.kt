/*
 * Collects filteredBooksFlow into booksAdapter; collectLatest drops an unfinished submission
 * whenever the view model emits a newer PagingData.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.BookshelfViewModel
import kotlinx.coroutines.flow.collectLatest

public suspend inline fun BookshelfSeriesSearchBooksFragment.collectSetupViewModel(viewModel: BookshelfViewModel) {
                viewModel.filteredBooksFlow.collectLatest {
                    booksAdapter.submitData(it)
                }
            }
