/*
 * Produces the ViewModelProvider.Factory for EpubReaderViewModel, resolving the
 * ViewModelStoreOwner only when invoke runs rather than at construction.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import o.EditorInfoCompat
import o.onCreateAnimator
import o.onLowMemory
import o.requireArguments
import o.setBundle
import o.setLongClickable

class EpubReaderViewModelFactory(
    private val ownerProvider: setLongClickable<*>,
    private val qualifier: requireArguments?,
    private val parametersProvider: setLongClickable<*>?,
    private val fragment: Fragment,
) : setBundle<ViewModelProvider.Factory>(0), setLongClickable<ViewModelProvider.Factory> {

    /**
     * qualifier and parametersProvider may be null and are passed through unchanged; the fragment
     * reaches onLowMemory.e1 only through onCreateAnimator.DS_.
     */
    override fun invoke(): ViewModelProvider.Factory = onLowMemory.e1(
        ownerProvider.invoke() as ViewModelStoreOwner,
        EditorInfoCompat.asBinder(EpubReaderViewModel::class.java),
        qualifier,
        parametersProvider,
        onCreateAnimator.DS_(fragment)
    )
}
