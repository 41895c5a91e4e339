/*
 * Builds a ViewModelProvider.Factory for EpubBookmarksViewModel on each invoke by handing
 * onLowMemory.e1 a store owner, the asBinder class token, the qualifier, the parameters and
 * onCreateAnimator.DS_ of the fragment.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel

import o.EditorInfoCompat
import o.onCreateAnimator
import o.onLowMemory
import o.requireArguments as Qualifier
import o.setLongClickable as ParametersDefinition

class BookmarksViewModelFactoryProvider(
    private val viewModelStoreOwnerProducer: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition<*>?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * viewModelStoreOwnerProducer runs again on every invoke, so the owner is read when the
     * factory is requested, not when this provider is built.
     */
    override fun invoke(): ViewModelProvider.Factory = onLowMemory.e1(viewModelStoreOwnerProducer.invoke(),
        EditorInfoCompat.asBinder(EpubBookmarksViewModel::class.java),
        qualifier,
        parameters,
        onCreateAnimator.DS_(fragment))
}
