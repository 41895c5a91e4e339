/*
 * Builds, when invoked, the Koin ViewModelProvider.Factory that creates EpubFixedStateViewModel
 * for the tap-zones fragment. The store owner is fetched through ownerProvider at call time, and
 * the Koin scope is read from the fragment, so invoke should only run once the fragment is
 * attached. The qualifier and parameters are handed to Koin unchanged; the fragment passes null
 * for both.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class TapZonesViewModelProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Function0 ownerProvider;
   final Qualifier qualifier;
   final Function0 parameters;
   final Fragment fragment;

   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerProvider.invoke();
      Qualifier qualifierValue = this.qualifier;
      Function0 config = this.parameters;
      // The scope comes from the fragment even though the owner passed in is the activity, so the
      // two can differ.
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
      return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), qualifierValue, config, null, scope);
   }

   public TapZonesViewModelProducer(Function0 ownerProvider, Qualifier qualifier, Function0 parameters, Fragment fragment) {
      super(0);
      this.ownerProvider = ownerProvider;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }
}
