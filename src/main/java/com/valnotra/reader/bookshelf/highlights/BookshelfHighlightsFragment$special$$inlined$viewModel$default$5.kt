/*
 * Builds a ViewModelProvider.Factory for BookshelfStateViewModel, from the parent bookshelf
 * package, whenever invoked. It resolves the owner through the producer and forwards the class,
 * qualifier, parameters and fragment-derived value to addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valnotra.reader.bookshelf.BookshelfStateViewModel

import o.BookListUiConfig
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

class `BookshelfHighlightsFragment$special$$inlined$viewModel$default$5`(
    private val `$owner`: BookListUiConfig<ViewModelStoreOwner>,
    private val `$qualifier`: accessgetBookRepositoryp?,
    private val `$parameters`: BookListUiConfig<*>?,
    private val `$this_viewModel`: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    // Builds the factory for BookshelfStateViewModel within the fragment's scope.
    override fun invoke(): ViewModelProvider.Factory {
        // A fresh owner and asBinder result are obtained per call. Qualifier and parameters may be
        // null and are forwarded unchanged.
        return addUpdatedBook.onTransact(this.`$owner`.invoke(), BookshelfStateViewModel::class, this.`$qualifier`, this.`$parameters`, findUpdatedBookByUploadId.asBinder(this.`$this_viewModel`))
    }
}
