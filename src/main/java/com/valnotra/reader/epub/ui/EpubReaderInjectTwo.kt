/*
 * Produces a getPaddingLeft value on each invoke through onCreateAnimator.DS_ applied to the
 * callbacks, followed by e1.
 */
package com.valnotra.reader.epub.ui

import android.content.ComponentCallbacks

import o.EditorInfoCompat
import o.getPaddingLeft
import o.onCreateAnimator
import o.requireArguments as Qualifier
import o.setLongClickable as ParametersDefinition

class EpubReaderInjectTwo(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition<*>?,
) : Function0<getPaddingLeft> {
    /**
     * The class token is getPaddingLeft::class.java run through EditorInfoCompat.asBinder, and
     * qualifier and parameters are forwarded unchanged.
     */
    override fun invoke(): getPaddingLeft = onCreateAnimator.DS_(callbacks).e1<getPaddingLeft>(EditorInfoCompat.asBinder(getPaddingLeft::class.java), qualifier, parameters)
}
