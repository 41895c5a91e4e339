/*
 * Drains the series flow, handing only the newest snapshot to the submit-then-notify step, with
 * zero buffering between the producer and the collector.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

internal suspend inline fun BookshelfSeriesFragment.loadSeriesCollectLatestFlowDefault1Inner(
    flow: Flow<PagingData<BookshelfSeriesView>>,
    noinline postAction: (PagingData<BookshelfSeriesView>) -> Unit
): Unit = flow.mapLatest {
    // If a newer snapshot arrives while this call is still suspended, mapLatest cancels the call,
    // so postAction may never run for the superseded snapshot.
    loadSeriesCollectLatestFlowDefault1Inner1Inner(it,postAction)
}
    .buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
    .collect()
