/*
 * Creates the Koin ViewModelProvider.Factory for BookshelfBookEditViewModel on demand, drawing
 * definitions from the fragment's Koin scope. The owner is resolved only when the factory is
 * requested.
 */
package com.valnotra.reader.bookshelf.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Opting in permits calls to Koin functions marked with KoinInternalApi, which getViewModelFactory
 * needs here.
 */
@OptIn(KoinInternalApi::class)
class BookshelfBookEditViewModelFactory(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * owner() is evaluated on each invoke and must be a ViewModelStoreOwner, or the cast throws
     * ClassCastException.
     */
    public override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner() as ViewModelStoreOwner,
            BookshelfBookEditViewModel::class,
            qualifier,
            parameters,
            null,
            fragment.getKoinScope()
        )

}
