package com.valnotra.reader.epub.reflowable.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import o.InjectionQualifier;
import o.InjectionScope;
import o.JvmClasses;
import o.KoinLookup;
import o.Producer;
import o.SharedLambda;
import o.ViewModelResolver;

/**
 * Builds the factory for EpubReaderViewModel from the owner producer, qualifier, parameters
 * producer and the fragment's injection scope. The fragment passes the activity as owner and null
 * for both qualifier and parameters.
 */
public final class ReaderViewModelFactoryProvider extends SharedLambda<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Fragment fragment;
    final InjectionQualifier qualifier;
    final Producer owner;
    final Producer parameters;

    public ReaderViewModelFactoryProvider(Producer ownerProducer, InjectionQualifier qualifier, Producer parametersProducer, Fragment fragment) {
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
        // The injection scope comes from the fragment, even though the store owner is the
        // activity.
        InjectionScope scope = KoinLookup.getScope(this.fragment);
        return ViewModelResolver.getViewModelFactory(storeOwner, JvmClasses.kotlinClass(EpubReaderViewModel.class), qualifier, config, scope);
    }
}
