/*
 * Produces an EpubReaderStateViewModel on demand by handing the fragment, qualifier, state
 * supplier, owner supplier and parameter supplier to KoinCompat.getViewModel.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import o.KoinCompat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class `EpubReaderFragment$$special$$inlined$sharedViewModel$4`(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: Function0<*>?, private val owner: Function0<*>, private val parameters: Function0<ParametersHolder>?) :
    Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * Which store supplies the instance follows from the owner function; the return type is
     * ViewModel, so callers cast to EpubReaderStateViewModel.
     */
    override fun invoke(): ViewModel {
        return KoinCompat.getViewModel(this.fragment, this.qualifier, this.state, this.owner, EpubReaderStateViewModel::class, this.parameters)
    }
}
