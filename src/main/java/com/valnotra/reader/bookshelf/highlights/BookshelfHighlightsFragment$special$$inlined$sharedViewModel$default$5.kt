/*
 * Supplies a ViewModelProvider.Factory for BookshelfHighlightsViewModel on demand. Each invoke
 * asks the captured owner producer for a ViewModelStoreOwner. It passes that owner, the class, the
 * nullable qualifier and parameters, and a value derived from the fragment to
 * addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import o.BookListUiConfig
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

class `BookshelfHighlightsFragment$special$$inlined$sharedViewModel$default$5`(
    private val `$owner`: BookListUiConfig<ViewModelStoreOwner>,
    private val `$qualifier`: accessgetBookRepositoryp?,
    private val `$parameters`: BookListUiConfig<*>?,
    private val `$this_viewModel`: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    // Builds the factory for BookshelfHighlightsViewModel within the fragment's scope.
    override fun invoke(): ViewModelProvider.Factory {
        // Nothing is cached: the owner producer and asBinder both run on every call. A null
        // qualifier or parameters value is forwarded as is.
        return addUpdatedBook.onTransact(this.`$owner`.invoke(), BookshelfHighlightsViewModel::class, this.`$qualifier`, this.`$parameters`, findUpdatedBookByUploadId.asBinder(this.`$this_viewModel`))
    }
}
