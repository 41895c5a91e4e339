/*
 * Produces the ViewModelProvider.Factory for BookshelfViewModel on demand by passing the owner,
 * qualifier, parameter supplier and the fragment's getKoinFrom result to resolveViewModel.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.BookshelfViewModel
import o.ParametersHolder
import o.Qualifier
import o.getKoinFrom
import o.resolveViewModel

class BookshelfViewModelFactory(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved only at invocation and must be a ViewModelStoreOwner, or the cast
     * throws ClassCastException.
     */
    public override fun invoke(): ViewModelProvider.Factory =
        resolveViewModel(
            owner() as ViewModelStoreOwner,
            BookshelfViewModel::class,
            qualifier,
            parameters,
            fragment.getKoinFrom()
        )

}
