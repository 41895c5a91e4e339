/*
 * Suspending block that sends the upload view model's uploadError emissions to an
 * UploadErrorCollector, but only while the fragment's view lifecycle is at least the given state.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LaunchAndRepeatOnStartedBlock(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val bookshelfFragment: BookshelfFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws while no view exists, so this must run after the view is
        // created.
        val owner = fragment.viewLifecycleOwner
        owner.repeatOnLifecycle(state) {
            bookshelfFragment.bookUploadViewModel.uploadError
                .collect(UploadErrorCollector(bookshelfFragment))
        }
    }
}
