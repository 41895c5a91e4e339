/*
 * Watches combined load states and, for each one, has a refresh state collector tell the fragment
 * whether it is refreshing, judged with the controller's current item count.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.CombinedLoadStates
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class LoadBooksFlowRefreshCollector(
    private val flow: Flow<CombinedLoadStates>,
    private val dataController: PagingDataEpoxyController<*>,
    private val fragment: BookshelfSeriesFragment
) {
    suspend operator fun invoke() {
        flow.collectLatest {
            LoadBooksRefreshStateCollector(dataController, fragment)(it)
        }
    }
}
