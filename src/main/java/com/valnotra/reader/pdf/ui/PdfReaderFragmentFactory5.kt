/*
 * Produces the ViewModelProvider.Factory for PdfTocViewModel lazily. The owner producer is called
 * on each invoke rather than at construction, so no owner is fixed when this object is built.
 */
package com.valnotra.reader.pdf.ui

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocViewModel
import org.koin.core.qualifier.Qualifier

// Builds the Koin view model factory for the activity-shared PdfTocViewModel.
class PdfReaderFragmentFactory5(
    private val owner: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Fragment implements ComponentCallbacks, so this cast always holds. It only sets the receiver
     * type that koinScopeOf is called on.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        createViewModelFactory(
            owner.invoke() as ViewModelStoreOwner,
            PdfTocViewModel::class,
            qualifier,
            parameters,
            (fragment as ComponentCallbacks).koinScopeOf()
        )
}
