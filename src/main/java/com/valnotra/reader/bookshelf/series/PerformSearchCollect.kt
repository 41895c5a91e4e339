/*
 * Pushes paged book results from a flow into booksAdapter, collecting only while the given
 * fragment's view lifecycle is at least state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

public suspend inline fun BookshelfSeriesSearchBooksFragment.collectPerformSearch(fragment: Fragment, state: Lifecycle.State, flow: Flow<PagingData<BookView>>) {
            fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
                // collectLatest cancels a pending submitData as soon as a newer PagingData
                // arrives.
                flow.collectLatest {
                    booksAdapter.submitData(it)
                }
            }
        }
