package com.valnotra.reader.epub.reflowable.settings.general;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import o.ClassKeys;
import o.Lambda;
import o.ParamsResolver;
import o.Provider;
import o.Qualifier;
import o.ViewModelFactories;
import o.ViewModelParams;

/**
 * Builds the EpubReflowableStateViewModel factory against whatever store owner the producer
 * returns, which is the activity here.
 */
public final class ReaderStateViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Provider<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Provider owner;
    final Provider parameters;
    final Qualifier qualifier;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.invoke();
        // Parameters are resolved from the fragment itself, even though the store owner is the
        // activity.
        ViewModelParams params = ParamsResolver.resolve((ComponentCallbacks) this.fragment);
        return ViewModelFactories.create(storeOwner, ClassKeys.kotlinClass(EpubReflowableStateViewModel.class), this.qualifier, this.parameters, params);
    }

    /**
     * The fragment passes a null qualifier and null parameters, so the factory is built without
     * either.
     */
    public ReaderStateViewModelFactoryProvider(Provider owner, Qualifier qualifier, Provider parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
