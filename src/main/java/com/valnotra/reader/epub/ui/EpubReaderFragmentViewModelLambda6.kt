/*
 * Produces an EpubTocViewModel on demand by passing the fragment, qualifier, optional state
 * supplier, owner supplier and parameter supplier to KoinCompat.getViewModel.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valnotra.reader.epub.ui.contents.toc.EpubTocViewModel
import kotlin.jvm.internal.Lambda
import o.KoinCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class `EpubReaderFragment$$special$$inlined$sharedViewModel$6`(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: Function0<*>?, private val owner: Function0<*>, private val parameters: Function0<ParametersHolder>?) :
    Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * Nullable qualifier, state and parameters are forwarded unchanged; the owner function picks
     * the store, and callers cast the ViewModel result to EpubTocViewModel.
     */
    override fun invoke(): ViewModel {
        return KoinCompat.getViewModel(this.fragment, this.qualifier, this.state, this.owner, EpubTocViewModel::class, this.parameters)
    }
}
