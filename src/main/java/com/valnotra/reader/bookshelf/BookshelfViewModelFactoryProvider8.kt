/*
 * Each invoke asks the owner producer for a store owner and takes the component scope of the
 * fragment. It forwards both, with the nullable qualifier and the parameter producer, to
 * ViewModelFactories.resolveViewModel and returns its Factory.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel
import runtime.BookListUiConfig
import runtime.ClassReferences
import runtime.ComponentScopes
import runtime.DefinitionQualifier
import runtime.LambdaBase
import runtime.ViewModelFactories

/** Supplies the factory for the BookshelfSearchViewModel shared with the hosting activity. */
public class BookshelfViewModelFactoryProvider8(
    private val owner: BookListUiConfig<*>,
    private val qualifier: DefinitionQualifier?,
    private val parameters: BookListUiConfig<*>,
    private val fragment: Fragment,
) : LambdaBase<Factory>(0), BookListUiConfig<Factory> {
    override fun invoke(): Factory {
        // Throws ClassCastException if the owner producer yields something that is not a
        // ViewModelStoreOwner.
        val ownerVMStore = owner.invoke() as ViewModelStoreOwner
        // Parameters are passed as the producer, not as computed values.
        val parameterHolder = parameters
        val scope = ComponentScopes.scopeOf(fragment)

        return ViewModelFactories.resolveViewModel(
            ownerVMStore, ClassReferences.kotlinClassOf(BookshelfSearchViewModel::class.java), qualifier, parameterHolder, scope
        )
    }
}
