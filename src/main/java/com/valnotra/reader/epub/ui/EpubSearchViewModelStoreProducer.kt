/*
 * Fetches the ViewModelStore from the owner ownerProducer returns, keeping no reference to either
 * between invoke calls.
 */
package com.valnotra.reader.epub.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import o.setBundle
import o.setLongClickable

class EpubSearchViewModelStoreProducer(
    private val ownerProducer: setLongClickable<*>,
): setBundle<ViewModelStore>(0), setLongClickable<ViewModelStore> {

    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
