/*
 * Supplies an EpubCryptoProvider on demand by asking the component's Koin root scope each time it
 * is invoked.
 */
package com.valnotra.reader.epub.ui

import android.content.ComponentCallbacks
import com.valnotra.reader.epub.core.EpubCryptoProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Lazily resolves the EpubCryptoProvider from the Koin root scope of the given component.
internal class CryptoProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val reserved: Qualifier?,
    private val wrapper: ParametersDefinition?,
) : Function0<EpubCryptoProvider> {
    override fun invoke(): EpubCryptoProvider {
        // Throws an IllegalStateException when the registry has no root scope.
        val scope = callbacks.getKoin().scopeRegistry.rootScope
            ?: error("No root scope")
        // The qualifier and parameters pass through unchanged, so null values request the
        // unqualified definition with no arguments.
        return scope.get(
            clazz = EpubCryptoProvider::class,
            qualifier = reserved,
            parameters = wrapper,
        )
    }
}
