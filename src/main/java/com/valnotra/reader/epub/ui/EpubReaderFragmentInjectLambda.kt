/*
 * Supplies a zero-argument function that, on each call, reaches Koin through the given
 * ComponentCallbacks and returns the Dependency instance for the stored qualifier and parameter
 * supplier.
 */
package com.valnotra.reader.epub.ui

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import o.Dependency
import o.KoinCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the injected dependency from the Koin root scope
class `EpubReaderFragment$$special$$inlined$inject$1`(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // A missing root scope throws IllegalStateException rather than returning null; this class
        // keeps no result, so every invoke repeats the lookup.
        return (KoinCompat.getKoin(this.callbacks).scopeRegistry.rootScope ?: throw IllegalStateException("No root scope"))
            .get(Dependency::class, this.qualifier, this.parameters)
    }
}
