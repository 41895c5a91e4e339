/*
 * Looks up the ViewModelStore of the owner returned by the captured producer. This gives a view
 * model request the store that holds its instances.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$viewModel$default$3`(
    private val `$ownerProducer`: BookListUiConfig<ViewModelStoreOwner>
) : accessgetBookshelfp<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // If the producer's owner changes between calls, later calls return the new owner's store.
        val viewModelStore = this.`$ownerProducer`.invoke().viewModelStore
        return viewModelStore
    }
}
