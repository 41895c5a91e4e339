/*
 * Returns the ViewModelStore of the producer's current owner each time it is invoked, caching
 * nothing.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import runtime.BookListUiConfig
import runtime.LambdaBase

public class BookshelfViewModelStoreProvider21(
    private val ownerProducer: BookListUiConfig<*>,
) : LambdaBase<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {
    /**
     * The cast fails with ClassCastException when the result is not an owner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
