package com.valnotra.reader.epub.fixed.contents;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import lib.Lambda;
import lib.Producer;
import lib.Qualifier;
import lib.Reflection;
import lib.ScopeProvider;
import lib.ViewModelResolver;

/**
 * Resolves the factory for EpubFixedStateViewModel from the owner and the fragment's scope.
 * Qualifier and parameters may be null, as the contents fragment passes them.
 */
public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Producer owner;
    final Qualifier qualifier;
    final Producer parameters;
    final Fragment fragment;

    @Override // lib.Producer
    public final ViewModelProvider.Factory invoke() {
        // The owner is invoked here, at resolution time, so the activity is needed only when the
        // view model is first read.
        return ViewModelResolver.resolveViewModel((ViewModelStoreOwner) this.owner.invoke(), Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), this.qualifier, this.parameters, ScopeProvider.getScope((ComponentCallbacks)this.fragment));
    }

    public FactoryProvider(Producer owner, Qualifier qualifier, Producer parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
