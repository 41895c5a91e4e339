/*
 * Passes each emitted page window to CollectLatestHighlights, cancelling an unfinished run
 * whenever a newer window arrives. A run that is cancelled never updates lastLoadedWindow.
 */
package com.valnotra.reader.pdf.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.channels.BufferOverflow

internal class CollectLatestFlowCollect(
    private val flow: Flow<Iterable<Int>>,
    private val fragment: PdfReaderFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // For example, a window that moves from pages 3,4,5 to 4,5,6 unloads page 3 and loads page 6.
    flow
        .mapLatest(CollectLatestHighlights(fragment))
        .buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
        .collect()
  }
}
