/*
 * Produces a ViewModelProvider.Factory for AutoReadViewModel when invoked, pairing the store owner
 * from [owner] with the Koin scope of [fragment].
 */
package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class EpubBookFragmentAutoReadViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Nothing is cached, so each call builds a new factory from the current owner and scope.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Runs on every call and before the scope lookup, so an exception here skips getKoinScope.
        val storeOwner = owner()
        val scope = fragment.getKoinScope()
        // The qualifier and parameters are passed through unchanged to pick and construct the Koin
        // definition.
        return getViewModelFactory(storeOwner, AutoReadViewModel::class, qualifier, parameters, null, scope)
    }
}
