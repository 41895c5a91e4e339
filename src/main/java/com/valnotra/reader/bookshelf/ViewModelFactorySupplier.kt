/*
 * Lazily resolves the view model factory for BookshelfStateViewModel each time it is invoked.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import support.DependencyQualifier
import support.koinScope
import support.resolveViewModel

// Builds the factory for BookshelfStateViewModel from the owner, qualifier, parameters and the fragment's scope.
internal class ViewModelFactorySupplier(
    private val ownerProvider: () -> Any?,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any?)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced on each call instead of being captured at construction.
        val resolvedOwner = ownerProvider()

        // The cast throws if the produced owner is null or is not a ViewModelStoreOwner. The
        // fragment's koinScope is read at call time, so the call needs a fragment whose scope is
        // already available.
        return (resolvedOwner as ViewModelStoreOwner).resolveViewModel(
            BookshelfStateViewModel::class,
            qualifier,
            parameters,
            fragment.koinScope
        )
    }
}
