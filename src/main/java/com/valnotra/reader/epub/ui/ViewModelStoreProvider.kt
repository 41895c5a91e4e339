/*
 * Resolves a ViewModelStore lazily: each invoke calls the owner producer and returns that owner's
 * viewModelStore, so the owner is not fixed at construction.
 */
package com.valnotra.reader.epub.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val viewModelStoreOwnerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = viewModelStoreOwnerProducer.invoke()
        return owner.viewModelStore
    }
}
