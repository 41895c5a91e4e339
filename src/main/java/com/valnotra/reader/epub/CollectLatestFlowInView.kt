package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects the latest values of [flow] while the view lifecycle is at least in [minState].
internal inline fun <T> Fragment.collectLatestFlow(
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    flow: Flow<T>,
    crossinline collect: suspend CoroutineScope.(T) -> Unit,
) {
    // Requires the fragment's view to exist: viewLifecycleOwner throws when there is none, and the
    // coroutine is cancelled when that view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(minState) {
            // collectLatest cancels an unfinished collect call when a newer value arrives.
            flow.collectLatest { value -> collect(value) }
        }
    }
}
