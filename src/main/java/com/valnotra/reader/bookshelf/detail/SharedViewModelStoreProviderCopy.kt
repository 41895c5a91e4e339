/*
 * Resolves a ViewModelStore lazily: ownerProducer is called on each invocation, so the owner is
 * chosen at call time.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class SharedViewModelStoreProviderCopy(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
