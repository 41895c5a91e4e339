/*
 * Collects book open requests only while the given fragment's view lifecycle is at least the given
 * state, restarting collection each time it returns.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BookshelfFragment.launchBookOpenRequests(fragment: Fragment, state: Lifecycle.State) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
        collectBookOpenRequests()
    }
}
