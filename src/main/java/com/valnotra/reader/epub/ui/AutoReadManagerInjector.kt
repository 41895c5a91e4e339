/*
 * Produces an EpubAutoReadManager on each invoke by passing the stored ComponentCallbacks to
 * onCreateAnimator.DS_ and calling e1 on the result.
 */
package com.valnotra.reader.epub.ui

import android.content.ComponentCallbacks

import com.valnotra.reader.epub.core.autoread.EpubAutoReadManager

import o.EditorInfoCompat
import o.onCreateAnimator
import o.requireArguments as Qualifier
import o.setLongClickable as ParametersDefinition

class AutoReadManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition<*>?,
) : Function0<EpubAutoReadManager> {
    /**
     * The class token goes through EditorInfoCompat.asBinder first, and qualifier and parameters
     * are forwarded unchanged, null included.
     */
    override fun invoke(): EpubAutoReadManager = onCreateAnimator.DS_(callbacks).e1<EpubAutoReadManager>(EditorInfoCompat.asBinder(EpubAutoReadManager::class.java), qualifier, parameters)
}
