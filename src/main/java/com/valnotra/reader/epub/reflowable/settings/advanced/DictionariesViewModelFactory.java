/*
 * Builds, when invoked, the Koin-backed ViewModelProvider.Factory that creates
 * DictionariesViewModel. The owner comes from the supplied producer, the qualifier and parameter
 * producer are passed through unchanged (the fragment passes null for both), and the Koin scope is
 * taken from the fragment given at construction.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

public final class DictionariesViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Function0 ownerProducer;
   final Qualifier qualifier;
   final Function0 parameters;
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      // The owner producer is called on every invoke rather than once at construction.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerProducer.invoke();
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // The Koin scope is resolved from the fragment, not from the owner, even when the owner is
      // the host activity.
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
      return GetViewModelFactoryKt.getViewModelFactory(owner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), qualifier, parameters, null, scope);
   }

   public DictionariesViewModelFactory(Function0 ownerProducer, Qualifier qualifier, Function0 parameters, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }
}
