/*
 * Creates the ViewModelProvider.Factory used for EpubSearchViewModel: each invoke call runs
 * ownerProvider, casts its result to ViewModelStoreOwner and forwards it with
 * EpubSearchViewModel's class reference to onLowMemory.e1.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel
import o.EditorInfoCompat
import o.onCreateAnimator
import o.onLowMemory
import o.requireArguments
import o.setBundle
import o.setLongClickable

class EpubSearchViewModelFactory(
    private val ownerProvider: setLongClickable<*>,
    private val qualifier: requireArguments?,
    private val parametersProvider: setLongClickable<*>?,
    private val fragment: Fragment,
) : setBundle<ViewModelProvider.Factory>(0), setLongClickable<ViewModelProvider.Factory> {

    /**
     * Nothing is cached here, so two invoke calls run ownerProvider twice and call onLowMemory.e1
     * twice.
     */
    override fun invoke(): ViewModelProvider.Factory = onLowMemory.e1(
        ownerProvider.invoke() as ViewModelStoreOwner,
        EditorInfoCompat.asBinder(EpubSearchViewModel::class.java),
        qualifier,
        parametersProvider,
        onCreateAnimator.DS_(fragment)
    )
}
