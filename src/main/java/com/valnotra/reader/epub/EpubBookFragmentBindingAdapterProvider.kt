/*
 * Resolves an AutoReadProvider from the Koin scope of [callbacks] each time it is invoked, using
 * the optional qualifier and parameters.
 */
package com.valnotra.reader.epub

import android.content.ComponentCallbacks
import app.AutoReadProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the injected [AutoReadProvider] from the scope of [callbacks].
@OptIn(KoinInternalApi::class)
class EpubBookFragmentBindingAdapterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AutoReadProvider> {
    /**
     * The scope is looked up on every call, and a missing definition makes get throw instead of
     * returning null.
     */
    override fun invoke(): AutoReadProvider =
        callbacks.getKoinScope().get(AutoReadProvider::class, qualifier, parameters)
}
