/*
 * Builds a flow from the delegate's refresh trigger and the controller, then collects it with
 * setupViewModellambda030.onTransact until cancelled.
 */
package com.valnotra.reader.bookshelf

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import o.requestForcedBuildForController
import o.setupViewModellambda030

class CollectBooksBlock(
  private val delegate: BookshelfBookListDelegate,
  private val controller: BookshelfBooksEpoxyController,
) {
  suspend fun run() {
    // A buffer of capacity 0 with SUSPEND is a rendezvous, so the upstream waits for the collector
    // to take each value and nothing queues.
    requestForcedBuildForController.onTransact(
      delegate.refreshTrigger,
      submitBooksFlowBlock(controller),
    ).buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
      .collect(setupViewModellambda030.onTransact)
  }
}
