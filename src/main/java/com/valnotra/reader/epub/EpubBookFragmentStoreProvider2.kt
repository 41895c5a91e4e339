/*
 * Returns the view-model store of whatever owner the producer yields, calling the producer again
 * on every invocation.
 */
package com.valnotra.reader.epub

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EpubBookFragmentStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
