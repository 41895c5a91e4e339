/*
 * Builds a Koin-backed ViewModelProvider.Factory for BookViewModel when invoked, pairing the store
 * owner from the owner producer with the fragment's Koin scope.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.common.BookViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookshelfBookListDelegateSharedViewModelDefault2(
    internal val owner: () -> ViewModelStoreOwner,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
    internal val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = owner()
        // The scope is taken from the fragment, not from the owner, so dependencies resolve in the
        // fragment's Koin scope even when the owner is a different object.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(viewModelStoreOwner, BookViewModel::class, qualifier, parameters, scope)
    }
}
