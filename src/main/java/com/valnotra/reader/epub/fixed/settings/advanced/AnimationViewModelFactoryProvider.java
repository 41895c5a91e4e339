/*
 * Builds the ViewModelProvider.Factory for EpubFixedStateViewModel through Koin. On invoke it
 * resolves the store owner from the wrapped producer and takes the fragment's Koin scope. It then
 * passes both, with the stored qualifier and parameter producer, to getViewModelFactory.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class AnimationViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final Function0 owner;
  final Qualifier qualifier;
  final Function0 parameters;
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // The owner producer runs on each invoke, so with an activity producer the fragment must
    // already be attached.
    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
    Qualifier qualifier = this.qualifier;
    Function0 provider3 = this.parameters;
    // The Koin scope is taken from the fragment itself, whichever owner the producer returned.
    Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);

    return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), qualifier, provider3, null, scope);
  }

  public AnimationViewModelFactoryProvider(Function0 provider, Qualifier qualifier, Function0 provider2, Fragment fragment) {
    super(0);
    this.owner = provider;
    this.qualifier = qualifier;
    this.parameters = provider2;
    this.fragment = fragment;
  }
}
