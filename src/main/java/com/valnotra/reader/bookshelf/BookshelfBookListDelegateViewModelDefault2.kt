/*
 * Creates a Koin ViewModelProvider.Factory for BookshelfStateViewModel on invoke, joining the
 * owner from the producer with the fragment's own Koin scope.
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

class BookshelfBookListDelegateViewModelDefault2(
    internal val owner: () -> ViewModelStoreOwner,
    internal val qualifier: Qualifier?,
    internal val parameters: ParametersDefinition?,
    internal val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val viewModelStoreOwner = owner()
        // The fragment supplies the scope no matter which owner the producer returns, so lookups
        // go through the fragment's Koin scope.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(viewModelStoreOwner, BookshelfStateViewModel::class, qualifier, parameters, scope)
    }
}
