/*
 * Resolves an EpubCryptoProvider from the Koin scope of [callbacks] each time it is invoked, using
 * the optional qualifier and parameters.
 */
package com.valnotra.reader.epub

import android.content.ComponentCallbacks
import com.valnotra.reader.epub.core.EpubCryptoProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the injected [EpubCryptoProvider] from the scope of [callbacks].
@OptIn(KoinInternalApi::class)
class EpubBookFragmentLayoutPositionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<EpubCryptoProvider> {
    /**
     * The scope is looked up on every call, and a missing definition makes get throw instead of
     * returning null.
     */
    override fun invoke(): EpubCryptoProvider =
        callbacks.getKoinScope().get(EpubCryptoProvider::class, qualifier, parameters)
}
