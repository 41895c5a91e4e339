/*
 * Resolves a ViewModelStore lazily: every invoke calls the owner producer afresh and reads the
 * store from what it returns.
 */
package com.valnotra.reader.bookshelf.series

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import o.BookListUiConfig
import o.accessgetBookshelfp

// Supplies the view model store of the produced owner.
class BookshelfSeriesSharedStore3(
    internal val ownerProducer: BookListUiConfig<*>
) : accessgetBookshelfp<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // This cast throws ClassCastException if the producer yields a non-owner.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        return viewModelStore
    }
}
