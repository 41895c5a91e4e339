/*
 * Resolves a ViewModelStore lazily, calling the owner producer on each invoke and returning that
 * owner's store.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HighlightsViewModelStoreProvider(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val owner = ownerProducer()
    val viewModelStore = owner.viewModelStore
    return viewModelStore
  }
}
