/*
 * Builds the ViewModelProvider.Factory for BookshelfSearchViewModel by handing the store owner,
 * qualifier, parameters and this fragment's Koin scope to addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import o.addUpdatedBook
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun Fragment.sharedViewModelFactory(
    owner: () -> ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): ViewModelProvider.Factory {
    // The owner lambda is called right away, so its ViewModelStoreOwner must already exist when
    // the factory is requested.
    return addUpdatedBook.onTransact(
        owner(),
        BookshelfSearchViewModel::class,
        qualifier,
        parameters,
        getKoinScope(),
    )
}
