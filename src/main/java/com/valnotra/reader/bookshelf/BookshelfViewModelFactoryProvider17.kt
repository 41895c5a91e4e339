/*
 * Each invoke resolves a new factory. It takes a store owner from the owner producer and the
 * component scope bound to the fragment, then passes them to ViewModelFactories.resolveViewModel
 * with the nullable qualifier and the parameter producer.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import com.valnotra.reader.settings.SettingsViewModel
import runtime.BookListUiConfig
import runtime.ClassReferences
import runtime.ComponentScopes
import runtime.DefinitionQualifier
import runtime.LambdaBase
import runtime.ViewModelFactories

/** Supplies the factory for the SettingsViewModel shared with the hosting activity. */
public class BookshelfViewModelFactoryProvider17(
    private val owner: BookListUiConfig<*>,
    private val qualifier: DefinitionQualifier?,
    private val parameters: BookListUiConfig<*>,
    private val fragment: Fragment,
) : LambdaBase<Factory>(0), BookListUiConfig<Factory> {
    override fun invoke(): Factory {
        // Throws ClassCastException unless the owner producer yields a ViewModelStoreOwner.
        val ownerVMStore = owner.invoke() as ViewModelStoreOwner
        // The producer is passed, not values computed from it.
        val parameterHolder = parameters
        val scope = ComponentScopes.scopeOf(fragment)

        return ViewModelFactories.resolveViewModel(
            ownerVMStore, ClassReferences.kotlinClassOf(SettingsViewModel::class.java), qualifier, parameterHolder, scope
        )
    }
}
