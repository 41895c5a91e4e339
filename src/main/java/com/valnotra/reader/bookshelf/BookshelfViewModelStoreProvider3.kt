/*
 * Lazily exposes the store of an owner obtained from the producer on every invoke.
 */
package com.valnotra.reader.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import runtime.BookListUiConfig
import runtime.LambdaBase

public class BookshelfViewModelStoreProvider3(
    private val ownerProducer: BookListUiConfig<*>,
) : LambdaBase<ViewModelStore>(0), BookListUiConfig<ViewModelStore> {
    /**
     * The cast throws ClassCastException when the result is not an owner.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
