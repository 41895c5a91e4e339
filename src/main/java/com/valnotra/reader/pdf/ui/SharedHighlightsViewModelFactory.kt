/*
 * Builds a Koin view-model factory for PdfHighlightsViewModel. It takes its store from the owner
 * producer and its dependencies from the fragment's Koin scope, so the view model lives as long as
 * the supplied owner.
 */
package com.valnotra.reader.pdf.ui

import android.content.ComponentCallbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SharedHighlightsViewModelFactory(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
    // The owner is produced at each call and must implement ViewModelStoreOwner, or the cast
    // throws ClassCastException.
    val storeOwner = owner() as ViewModelStoreOwner
    val callbacks: ComponentCallbacks = fragment
    return getViewModelFactory(
        storeOwner,
        PdfHighlightsViewModel::class,
        qualifier,
        parameters,
        callbacks.getKoinScope(),
    )
  }
}
