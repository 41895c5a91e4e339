/*
 * Builds the factory on demand by passing four things to one ViewModelFactories.resolveViewModel
 * call: a store owner from the owner producer, the fragment's component scope, the optional
 * qualifier and the parameter producer.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel
import runtime.BookListUiConfig
import runtime.ClassReferences
import runtime.ComponentScopes
import runtime.DefinitionQualifier
import runtime.LambdaBase
import runtime.ViewModelFactories

/** Supplies the factory for the BookshelfBookEditViewModel shared with the hosting activity. */
public class BookshelfViewModelFactoryProvider14(
    private val owner: BookListUiConfig<*>,
    private val qualifier: DefinitionQualifier?,
    private val parameters: BookListUiConfig<*>,
    private val fragment: Fragment,
) : LambdaBase<Factory>(0), BookListUiConfig<Factory> {
    override fun invoke(): Factory {
        // The producer's result must be a ViewModelStoreOwner; anything else throws
        // ClassCastException here.
        val ownerVMStore = owner.invoke() as ViewModelStoreOwner
        // The parameter producer itself is forwarded, not its result.
        val parameterHolder = parameters
        // The scope is looked up on each call, not at construction.
        val scope = ComponentScopes.scopeOf(fragment)

        return ViewModelFactories.resolveViewModel(
            ownerVMStore, ClassReferences.kotlinClassOf(BookshelfBookEditViewModel::class.java), qualifier, parameterHolder, scope
        )
    }
}
