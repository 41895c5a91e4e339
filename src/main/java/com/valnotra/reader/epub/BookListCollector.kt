package com.valnotra.reader.epub

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import o.BookListState

/**
 * Suspends until the flow completes or the caller is cancelled; the zero-capacity buffer holds no
 * states between steps.
 */
@ExperimentalCoroutinesApi
internal suspend fun EpubBookFragment.collectBookList(flowState: Flow<BookListState>) {
    // Same pipeline as collectLatest: work on an older value is cancelled when a newer one arrives
    flowState.mapLatest(this::collectAutoRead)
    .buffer(0, BufferOverflow.SUSPEND)
    .collect()
}
