/*
 * Resolves a ViewModelStore lazily: every invoke asks the owner producer for an owner and returns
 * its store.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateSharedViewModelDefault6(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * No store is held between calls.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
