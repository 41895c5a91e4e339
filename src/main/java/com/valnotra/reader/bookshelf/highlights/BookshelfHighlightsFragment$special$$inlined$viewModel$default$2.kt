/*
 * Supplies the ViewModelProvider.Factory for BookshelfViewModel, imported from the parent
 * bookshelf package. It passes the current owner, the class, the nullable qualifier and
 * parameters, and a fragment-derived value to addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valnotra.reader.bookshelf.BookshelfViewModel

import o.BookListUiConfig
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

class `BookshelfHighlightsFragment$special$$inlined$viewModel$default$2`(
    private val `$owner`: BookListUiConfig<ViewModelStoreOwner>,
    private val `$qualifier`: accessgetBookRepositoryp?,
    private val `$parameters`: BookListUiConfig<*>?,
    private val `$this_viewModel`: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    // Builds the factory for BookshelfViewModel within the fragment's scope.
    override fun invoke(): ViewModelProvider.Factory {
        // Both the owner producer and asBinder run each time invoke is called, and their results
        // are not stored. A later call therefore reflects whatever owner the producer returns
        // then.
        return addUpdatedBook.onTransact(this.`$owner`.invoke(), BookshelfViewModel::class, this.`$qualifier`, this.`$parameters`, findUpdatedBookByUploadId.asBinder(this.`$this_viewModel`))
    }
}
