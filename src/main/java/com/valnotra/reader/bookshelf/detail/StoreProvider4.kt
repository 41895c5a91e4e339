/*
 * Calls the producer whenever invoked and returns that owner's ViewModelStore; an uncastable
 * result throws ClassCastException.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider4(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
