/*
 * Produces the ViewModelProvider.Factory for BookDetailViewModel on demand by passing the owner,
 * qualifier, parameter supplier and the fragment's getKoinFrom result to resolveViewModel.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import o.ParametersHolder
import o.Qualifier
import o.getKoinFrom
import o.resolveViewModel

class BookDetailViewModelFactory(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * owner() runs on every invoke and must return a ViewModelStoreOwner; otherwise the cast
     * throws ClassCastException.
     */
    public override fun invoke(): ViewModelProvider.Factory =
        resolveViewModel(
            owner() as ViewModelStoreOwner,
            BookDetailViewModel::class,
            qualifier,
            parameters,
            fragment.getKoinFrom()
        )

}
