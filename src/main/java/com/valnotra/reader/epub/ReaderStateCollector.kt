package com.valnotra.reader.epub

import com.valnotra.reader.epub.core.EpubReaderState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

/**
 * Suspends until the flow completes or the caller is cancelled; with zero buffer capacity no state
 * waits queued between saves.
 */
@ExperimentalCoroutinesApi
internal suspend fun EpubBookFragment.collectReaderState(flowState: Flow<EpubReaderState>) {
    // Same pipeline as collectLatest: work on an older state is cancelled when a newer one arrives
    flowState.mapLatest(this::updateReaderState)
        .buffer(0, BufferOverflow.SUSPEND)
        .collect()
}
