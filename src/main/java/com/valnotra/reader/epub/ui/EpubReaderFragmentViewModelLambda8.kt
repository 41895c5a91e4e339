/*
 * Produces an EpubHighlightsViewModel on demand by forwarding the fragment, qualifier, optional
 * state supplier, owner supplier and parameter supplier to KoinCompat.getViewModel.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel
import kotlin.jvm.internal.Lambda
import o.KoinCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class `EpubReaderFragment$$special$$inlined$sharedViewModel$8`(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: Function0<*>?, private val owner: Function0<*>, private val parameters: Function0<ParametersHolder>?) :
    Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * Nullable qualifier, state and parameters pass through unchanged; the owner function selects
     * the store, and callers cast the ViewModel result to EpubHighlightsViewModel.
     */
    override fun invoke(): ViewModel {
        return KoinCompat.getViewModel(this.fragment, this.qualifier, this.state, this.owner, EpubHighlightsViewModel::class, this.parameters)
    }
}
