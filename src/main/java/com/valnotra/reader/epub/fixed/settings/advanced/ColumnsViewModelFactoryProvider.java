package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import o.LambdaBase;
import o.Provider;
import o.Qualifier;
import o.Scope;
import o.ScopeOwner;
import o.ViewModelKeys;
import o.ViewModelResolver;

/**
 * Produces the EpubFixedStateViewModel factory. The store owner comes from the owner provider, and
 * dependency lookup uses the fragment's scope.
 */
public final class ColumnsViewModelFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Provider<ViewModelProvider.Factory> {
  final Provider owner;
  final Qualifier qualifier;
  final Provider parameters;
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
    Provider provider3 = this.parameters;
    Fragment fragment = this.fragment;
    Qualifier qualifier2 = this.qualifier;
    // The scope comes from the fragment, while the instance lives in the activity's store.
    // Qualifier and parameters are passed on unchanged, even when null.
    Scope scope = ScopeOwner.scopeOf((ComponentCallbacks) fragment);

    return ViewModelResolver.resolve(viewModelStoreOwner, ViewModelKeys.viewModelKey(EpubFixedStateViewModel.class), qualifier2, provider3, scope);
  }

  public ColumnsViewModelFactoryProvider(Provider provider, Qualifier qualifier, Provider provider2, Fragment fragment) {
    super(0);
    this.owner = provider;
    this.qualifier = qualifier;
    this.parameters = provider2;
    this.fragment = fragment;
  }
}
