/*
 * Lazily builds the view model factory for DictionariesViewModel. When invoked, it gets the store
 * owner from the owner function and the fragment's scope from ScopeProvider, then passes both,
 * with the optional qualifier and parameters, to ViewModelFactoryResolver.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o.Qualifier;
import o.Scope;
import o.ScopeProvider;
import o.ViewModelFactoryResolver;

public final class DictionariesViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 owner;
    /**
     * May be null, as the base fragment passes; the same holds for parameters.
     */
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment fragment;

    public DictionariesViewModelFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // owner is invoked only here, so the activity is looked up when the factory is first
        // needed. It must return a ViewModelStoreOwner, or this cast throws.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        Qualifier qualifier = this.qualifier;
        Function0 function0 = this.parameters;
        Scope scope = ScopeProvider.getScope((ComponentCallbacks) this.fragment);
        return ViewModelFactoryResolver.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), qualifier, function0, scope);
    }
}
