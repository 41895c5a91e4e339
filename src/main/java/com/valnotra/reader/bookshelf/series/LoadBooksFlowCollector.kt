/*
 * Streams paging snapshots from the flow into the controller and runs the post action after each
 * submission.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class LoadBooksFlowCollector<T : Any>(
    private val flow: Flow<PagingData<T>>,
    private val dataController: PagingDataEpoxyController<T>,
    private val postAction: (PagingData<T>) -> Unit
) {
    suspend operator fun invoke() {
        // A newer snapshot cancels a submission that is still suspended, so the post action for
        // the superseded snapshot never runs.
        flow.collectLatest {
            LoadBooksPageCollector(dataController, postAction)(it)
        }
    }
}
