/*
 * Produces the ViewModelProvider.Factory for BookshelfHighlightsSearchViewModel on demand. It
 * combines the owner from the producer, the class, an optional qualifier and parameters, and a
 * value obtained from the captured fragment.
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

class `BookshelfHighlightsFragment$special$$inlined$sharedViewModel$default$8`(
    private val `$owner`: BookListUiConfig<ViewModelStoreOwner>,
    private val `$qualifier`: accessgetBookRepositoryp?,
    private val `$parameters`: BookListUiConfig<*>?,
    private val `$this_viewModel`: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    // Builds the factory for BookshelfHighlightsSearchViewModel within the fragment's scope.
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment-derived argument comes from findUpdatedBookByUploadId.asBinder. It is
        // recomputed together with the owner on each call; neither result is stored.
        return addUpdatedBook.onTransact(this.`$owner`.invoke(), BookshelfHighlightsSearchViewModel::class, this.`$qualifier`, this.`$parameters`, findUpdatedBookByUploadId.asBinder(this.`$this_viewModel`))
    }
}
