/*
 * Creates a Koin ViewModelProvider.Factory for BookshelfViewModel on invoke, combining the owner
 * that the producer returns with the Koin scope of the fragment.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookshelfBookListDelegateSharedViewModelDefault5(
    internal val owner: () -> ViewModelStoreOwner,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
    internal val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = owner()
        val scope = fragment.getKoinScope()
        // The qualifier and parameters pass through unchanged; null for either means the
        // unqualified definition and no injected parameters.
        return getViewModelFactory(viewModelStoreOwner, BookshelfViewModel::class, qualifier, parameters, scope)
    }
}
