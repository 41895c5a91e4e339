/*
 * Builds a ViewModelProvider.Factory for PdfReaderViewModel on demand. The owner producer runs
 * only inside invoke. The qualifier, the parameters and the fragment's Koin scope are passed on
 * unchanged.
 */
package com.valnotra.reader.pdf.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

// Builds the Koin view model factory for the activity-shared PdfReaderViewModel.
class PdfReaderFragmentFactory2(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * A producer that returns anything other than a ViewModelStoreOwner makes this call fail with
     * ClassCastException, each time it runs.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        createViewModelFactory(
            owner.invoke() as ViewModelStoreOwner,
            PdfReaderViewModel::class,
            qualifier,
            parameters,
            (fragment as ComponentCallbacks).koinScopeOf()
        )
}
