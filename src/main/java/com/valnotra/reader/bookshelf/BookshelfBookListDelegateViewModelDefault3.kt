/*
 * Returns the owner's ViewModelStore lazily, calling the producer again on every invoke instead of
 * keeping a reference.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class BookshelfBookListDelegateViewModelDefault3(
    internal val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Any exception thrown by the producer passes straight through to the caller.
        return ownerProducer().viewModelStore
    }
}
