/*
 * Each call builds a ViewModelProvider.Factory for BookshelfBookUploadViewModel. It gets the store
 * owner lazily, takes a scope from the fragment, and passes both with the qualifier and parameters
 * to addUpdatedBook.onTransact.
 */
package com.valnotra.reader.bookshelf

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel
import o.addUpdatedBook
import o.findUpdatedBookByUploadId
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryProvider(
    val owner: Function0<ViewModelStoreOwner>,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
    val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs only here, so the store owner is fetched when the factory is
        // requested, not when this provider is built.
        val storeOwner = owner.invoke()
        // Scope resolved from the fragment as a ComponentCallbacks
        val scope = findUpdatedBookByUploadId.asBinder(fragment as ComponentCallbacks)
        return addUpdatedBook.onTransact(
            storeOwner,
            BookshelfBookUploadViewModel::class,
            qualifier,
            parameters,
            scope
        )
    }
}
