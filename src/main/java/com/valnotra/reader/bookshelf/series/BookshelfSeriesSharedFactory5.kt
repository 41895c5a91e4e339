/*
 * Creates a ViewModelProvider.Factory for BookshelfSeriesViewModel when invoked. It resolves the
 * owner producer, casts the result to ViewModelStoreOwner, and forwards it with the class, the
 * optional qualifier and parameters, and a value from the fragment to addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import o.BookListUiConfig
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

// Builds the factory for the shared BookshelfSeriesViewModel in the fragment's scope.
class BookshelfSeriesSharedFactory5(
    internal val owner: BookListUiConfig<*>,
    internal val qualifier: accessgetBookRepositoryp?,
    internal val parameters: BookListUiConfig<*>?,
    internal val fragment: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The producer runs again on every call because no result is stored; a non-owner result
        // fails the cast with ClassCastException.
        return addUpdatedBook.onTransact(owner.invoke() as ViewModelStoreOwner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfSeriesViewModel::class.java), qualifier, parameters, findUpdatedBookByUploadId.asBinder(fragment))
    }
}
