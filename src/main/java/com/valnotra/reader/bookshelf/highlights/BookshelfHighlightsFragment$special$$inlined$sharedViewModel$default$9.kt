/*
 * Returns the ViewModelStore belonging to the owner that the producer yields at call time.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$sharedViewModel$default$9`(
    private val `$ownerProducer`: BookListUiConfig<ViewModelStoreOwner>
) : accessgetBookshelfp<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // No store is kept between calls; each invoke runs the producer, which must be able to
        // return an owner at that moment.
        val viewModelStore = this.`$ownerProducer`.invoke().viewModelStore
        return viewModelStore
    }
}
