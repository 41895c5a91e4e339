/*
 * Returns the ViewModelStore of whichever owner the producer gives at call time, reading it again
 * on every invoke.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * The producer function is kept as is and only called inside invoke.
 */
class BookshelfBookListDelegateSharedViewModelDefault3(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
