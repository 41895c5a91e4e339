/*
 * Resolves the ViewModelStore of the owner produced at call time by the captured producer.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$viewModel$default$6`(
    private val `$ownerProducer`: BookListUiConfig<ViewModelStoreOwner>
) : accessgetBookshelfp<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Nothing is cached, so every invoke calls the producer and reads that owner's
        // viewModelStore property.
        val viewModelStore = this.`$ownerProducer`.invoke().viewModelStore
        return viewModelStore
    }
}
