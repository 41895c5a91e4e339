package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Produces the factory for [EpubReaderViewModel], resolved against the scope of [fragment].
@OptIn(KoinInternalApi::class)
class EpubBookFragmentReaderViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Store owner and scope come from separate sources, owner() and [fragment], so they need not
     * be the same object.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Runs on every call and before the scope lookup, so an exception here skips getKoinScope.
        val storeOwner = owner()
        val scope = fragment.getKoinScope()
        return getViewModelFactory(storeOwner, EpubReaderViewModel::class, qualifier, parameters, null, scope)
    }
}
