/*
 * Yields a CryptoProvider on each invoke the same way as the other injectors here:
 * onCreateAnimator.DS_ on the callbacks, then e1 with the asBinder class token.
 */
package com.valnotra.reader.epub.ui

import android.content.ComponentCallbacks

import o.EditorInfoCompat
import o.layoutChild as CryptoProvider
import o.onCreateAnimator
import o.requireArguments as Qualifier
import o.setLongClickable as ParametersDefinition

class CryptoProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition<*>?,
) : Function0<CryptoProvider> {
    /**
     * qualifier and parameters may be null and are passed as they are.
     */
    override fun invoke(): CryptoProvider = onCreateAnimator.DS_(callbacks).e1<CryptoProvider>(EditorInfoCompat.asBinder(CryptoProvider::class.java), qualifier, parameters)
}
