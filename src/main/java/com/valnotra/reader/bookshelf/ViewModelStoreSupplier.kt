package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store of the produced owner.
internal class ViewModelStoreSupplier(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        val resolvedOwner = ownerProducer() as ViewModelStoreOwner
        return resolvedOwner.viewModelStore
    }
}
