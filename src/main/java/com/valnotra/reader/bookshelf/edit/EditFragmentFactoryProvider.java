/*
 * Builds the ViewModelProvider.Factory for BookshelfBookEditViewModel on demand from a captured
 * owner producer, qualifier, parameters and fragment. Each invoke asks the owner producer for the
 * current ViewModelStoreOwner and resolves a Koin Scope from the fragment through ScopeResolver.
 * It then passes the owner, scope, qualifier and parameters, together with the view model's class,
 * to ViewModelResolver.
 */
package com.valnotra.reader.bookshelf.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o.ScopeResolver;
import o.ViewModelResolver;

public final class EditFragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final Fragment $this_viewModel;
    final Function0 $owner;

    public EditFragmentFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.invoke();
        // The scope is looked up on each invoke rather than at construction, so it reflects the
        // fragment as it is when the factory is requested.
        Scope scope = ScopeResolver.resolve(this.$this_viewModel);
        return ViewModelResolver.resolve(owner, Reflection.getOrCreateKotlinClass(BookshelfBookEditViewModel.class), this.$qualifier, this.$parameters, scope);
    }
}
