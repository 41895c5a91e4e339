/*
 * Builds, on request, the ViewModelProvider.Factory that creates EpubReflowableStateViewModel
 * through Koin. It pairs the store owner returned by the owner producer with the Koin scope of the
 * given fragment.
 */
package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Builds the Koin factory for the reflowable state view model shared with the host activity.
@OptIn(KoinInternalApi::class)
public class EpubBookReflowableViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    /**
     * The owner producer runs each time this is invoked, not when the object is built. So the
     * owner is looked up only when a factory is actually needed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner()
        // Definitions come from the fragment's scope, whichever component owns the store.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(storeOwner, EpubReflowableStateViewModel::class, qualifier, parameters, null, scope)
    }
}
