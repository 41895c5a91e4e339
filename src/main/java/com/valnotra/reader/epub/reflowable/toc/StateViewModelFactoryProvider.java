package com.valnotra.reader.epub.reflowable.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import o.InjectionQualifier;
import o.InjectionScope;
import o.JvmClasses;
import o.KoinLookup;
import o.Producer;
import o.SharedLambda;
import o.ViewModelResolver;

/**
 * Builds the factory for EpubReflowableStateViewModel. It is called with the activity as owner and
 * null for both qualifier and parameters.
 */
public final class StateViewModelFactoryProvider extends SharedLambda<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Fragment fragment;
    final InjectionQualifier qualifier;
    final Producer owner;
    final Producer parameters;

    public StateViewModelFactoryProvider(Producer ownerProducer, InjectionQualifier qualifier, Producer parametersProducer, Fragment fragment) {
        super(0);
        this.owner = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parametersProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is resolved on every call and must be a ViewModelStoreOwner, or the cast
        // fails.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.invoke();
        InjectionQualifier qualifier = this.qualifier;
        Producer config = this.parameters;
        // The injection scope is the fragment's, while the store belongs to the owner.
        InjectionScope scope = KoinLookup.getScope(this.fragment);
        return ViewModelResolver.getViewModelFactory(storeOwner, JvmClasses.kotlinClass(EpubReflowableStateViewModel.class), qualifier, config, scope);
    }
}
