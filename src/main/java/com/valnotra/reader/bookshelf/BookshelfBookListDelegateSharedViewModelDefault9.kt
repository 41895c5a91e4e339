/*
 * Looks up a ViewModelStore on demand by calling the owner producer on each invoke and returning
 * that owner's viewModelStore.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateSharedViewModelDefault9(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
