/*
 * Restarts the highlight collection each time the fragment's view lifecycle reaches the given
 * state, and cancels it when the lifecycle falls below that state.
 */
package com.valnotra.reader.pdf.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectLatestRepeatOnLifecycle(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Iterable<Int>>,
    private val readerFragment: PdfReaderFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the view lifecycle is destroyed. viewLifecycleOwner throws if the fragment
    // has no view.
    fragment.viewLifecycleOwner.repeatOnLifecycle(state, CollectLatestFlowCollect(flow, readerFragment))
  }
}
