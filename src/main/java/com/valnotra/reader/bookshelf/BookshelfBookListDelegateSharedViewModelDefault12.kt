/*
 * Supplies a ViewModelStore on demand: each invoke calls the wrapped owner producer afresh and
 * returns that owner's viewModelStore.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateSharedViewModelDefault12(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The owner is not cached, so a producer returning a different owner later yields that
        // owner's store.
        return ownerProducer().viewModelStore
    }
}
