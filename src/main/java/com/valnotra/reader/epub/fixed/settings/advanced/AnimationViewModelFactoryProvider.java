package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import o.LambdaBase;
import o.Provider;
import o.Qualifier;
import o.ScopeOwner;
import o.Scope;
import o.ViewModelKeys;
import o.ViewModelResolver;

/**
 * Builds the factory for EpubFixedStateViewModel. The store owner comes from the owner provider,
 * while dependency lookup uses the fragment's scope.
 */
public final class AnimationViewModelFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Provider<ViewModelProvider.Factory> {
  final Provider owner;
  final Qualifier qualifier;
  final Provider parameters;
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
    Qualifier qualifier = this.qualifier;
    Provider provider3 = this.parameters;
    // The scope is taken from the fragment, not the activity. Qualifier and parameters are passed
    // through even when null, as the fragment constructor supplies them.
    Scope scope = ScopeOwner.scopeOf((ComponentCallbacks) this.fragment);

    return ViewModelResolver.resolve(viewModelStoreOwner, ViewModelKeys.viewModelKey(EpubFixedStateViewModel.class), qualifier, provider3, scope);
  }

  public AnimationViewModelFactoryProvider(Provider provider, Qualifier qualifier, Provider provider2, Fragment fragment) {
    super(0);
    this.owner = provider;
    this.qualifier = qualifier;
    this.parameters = provider2;
    this.fragment = fragment;
  }
}
