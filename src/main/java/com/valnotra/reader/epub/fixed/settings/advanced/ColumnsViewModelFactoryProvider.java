/*
 * Produces the Koin-backed ViewModelProvider.Factory for EpubFixedStateViewModel that the columns
 * fragment uses. Invoke asks the owner producer for a ViewModelStoreOwner and fetches the
 * fragment's Koin scope. It then forwards the owner, class, qualifier and parameter producer to
 * getViewModelFactory.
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
import org.koin.core.scope.Scope;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ColumnsViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final Function0 owner;
  final Qualifier qualifier;
  final Function0 parameters;
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // Because the owner producer is called here, the factory cannot be created before the fragment
    // is attached when that producer is an activity provider.
    ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
    Function0 provider3 = this.parameters;
    Fragment fragment = this.fragment;
    Qualifier qualifier2 = this.qualifier;
    Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);

    // The qualifier and parameter producer pass through unchanged, and the columns fragment
    // supplies null for both.
    return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), qualifier2, provider3, null, scope);
  }

  public ColumnsViewModelFactoryProvider(Function0 provider, Qualifier qualifier, Function0 provider2, Fragment fragment) {
    super(0);
    this.owner = provider;
    this.qualifier = qualifier;
    this.parameters = provider2;
    this.fragment = fragment;
  }
}
