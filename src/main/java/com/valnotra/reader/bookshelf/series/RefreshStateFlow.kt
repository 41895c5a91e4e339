/*
 * Narrows a CombinedLoadStates flow to its refresh LoadState, the single state NoDataLabelUpdater
 * accepts.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStateFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {

    override suspend fun collect(collector: FlowCollector<LoadState>) {
        // Each upstream value is passed on unfiltered, so repeated identical refresh states arrive
        // as duplicates.
        source.collect { loadStates ->
            collector.emit(loadStates.refresh)
        }
    }
}
