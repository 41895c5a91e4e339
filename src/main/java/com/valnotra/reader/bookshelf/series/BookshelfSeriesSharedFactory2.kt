/*
 * Builds a ViewModelProvider.Factory each time invoke runs. It resolves the owner through its
 * producer, casts it to ViewModelStoreOwner, and passes it to addUpdatedBook.onTransact with
 * BookViewModel's class, the qualifier and parameters (either may be null) and a value derived
 * from the fragment.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.common.BookViewModel
import o.BookListUiConfig
import o.BookshelfAllBooksFragmentExternalSyntheticLambda0
import o.accessgetBookRepositoryp
import o.accessgetBookshelfp
import o.addUpdatedBook
import o.findUpdatedBookByUploadId

// Builds the factory for the shared BookViewModel in the fragment's scope.
class BookshelfSeriesSharedFactory2(
    internal val owner: BookListUiConfig<*>,
    internal val qualifier: accessgetBookRepositoryp?,
    internal val parameters: BookListUiConfig<*>?,
    internal val fragment: Fragment
) : accessgetBookshelfp<ViewModelProvider.Factory>(0), BookListUiConfig<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is looked up at call time, not at construction; a producer result that is not
        // a ViewModelStoreOwner throws ClassCastException.
        return addUpdatedBook.onTransact(owner.invoke() as ViewModelStoreOwner, BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookViewModel::class.java), qualifier, parameters, findUpdatedBookByUploadId.asBinder(fragment))
    }
}
