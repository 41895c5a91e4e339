/*
 * Produces a Koin ViewModelProvider.Factory for BookshelfBookEditViewModel on invoke, using the
 * owner from the producer and the Koin scope of the fragment.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookshelfBookListDelegateSharedViewModelDefault8(
    internal val owner: () -> ViewModelStoreOwner,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
    internal val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is fetched before the scope on each invoke, so the factory binds whatever
        // owner is current at that moment, never a cached one.
        val viewModelStoreOwner = owner()
        val scope = fragment.getKoinScope()
        // A non-null qualifier selects a named Koin definition; parameters, if given, are
        // evaluated by Koin when the view model is created.
        return getViewModelFactory(viewModelStoreOwner, BookshelfBookEditViewModel::class, qualifier, parameters, scope)
    }
}
