/*
 * Yields the ViewModelStore of whatever owner the captured producer returns when invoked.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import o.BookListUiConfig
import o.accessgetBookshelfp

class `BookshelfHighlightsFragment$special$$inlined$sharedViewModel$default$6`(
    private val `$ownerProducer`: BookListUiConfig<ViewModelStoreOwner>
) : accessgetBookshelfp<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The producer is called anew each time, so the returned store always follows its current
        // result.
        val viewModelStore = this.`$ownerProducer`.invoke().viewModelStore
        return viewModelStore
    }
}
