/*
 * Runs book collection only while the fragment's view lifecycle is at least the given state, and
 * restarts it when that state is reached again.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LaunchAndRepeatOnStartedBlock(
  private val fragment: Fragment,
  private val state: Lifecycle.State,
  private val delegate: BookshelfBookListDelegate,
  private val controller: BookshelfBooksEpoxyController,
) {
  suspend fun run() {
    // repeatOnLifecycle cancels the block when the lifecycle drops below state, reruns it on
    // return, and suspends until the view lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
      // Each rerun builds a new CollectBooksBlock, so collection starts afresh.
      val collectBooksBlock = CollectBooksBlock(delegate, controller)
      collectBooksBlock.run()
    }
  }
}
