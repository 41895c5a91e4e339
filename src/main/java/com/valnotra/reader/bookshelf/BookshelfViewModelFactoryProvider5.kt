/*
 * Produces a Factory lazily: invoke casts the owner producer's value to a ViewModelStoreOwner,
 * reads the fragment's component scope and lets ViewModelFactories.resolveViewModel combine them
 * with the qualifier and the parameter producer.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import runtime.BookListUiConfig
import runtime.ClassReferences
import runtime.ComponentScopes
import runtime.DefinitionQualifier
import runtime.LambdaBase
import runtime.ViewModelFactories

/** Supplies the factory for the BookshelfViewModel shared with the hosting activity. */
public class BookshelfViewModelFactoryProvider5(
    private val owner: BookListUiConfig<*>,
    private val qualifier: DefinitionQualifier?,
    private val parameters: BookListUiConfig<*>,
    private val fragment: Fragment,
) : LambdaBase<Factory>(0), BookListUiConfig<Factory> {
    override fun invoke(): Factory {
        // A result that is not a ViewModelStoreOwner throws ClassCastException.
        val ownerVMStore = owner.invoke() as ViewModelStoreOwner
        // The producer is handed on as is, so its values are not computed here.
        val parameterHolder = parameters
        val scope = ComponentScopes.scopeOf(fragment)

        return ViewModelFactories.resolveViewModel(
            ownerVMStore, ClassReferences.kotlinClassOf(BookshelfViewModel::class.java), qualifier, parameterHolder, scope
        )
    }
}
