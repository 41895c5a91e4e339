package com.valnotra.reader.epub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Returns the view-model store of the owner produced by [ownerProducer].
class EpubBookFragmentStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    /**
     * ownerProducer runs on every call, so the returned store follows its current owner.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
