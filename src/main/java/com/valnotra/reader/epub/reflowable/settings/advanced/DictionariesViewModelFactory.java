package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import shared.ClassKeys;
import shared.CreationExtrasSource;
import shared.DependencyScope;
import shared.LambdaBase;
import shared.ValueProvider;
import shared.ViewModelFactories;
import shared.ViewModelQualifier;

/**
 * Builds the factory for DictionariesViewModel. The owner is fetched again on every invoke, so it
 * always matches the currently attached activity.
 */
public final class DictionariesViewModelFactory extends LambdaBase<ViewModelProvider.Factory> implements ValueProvider<ViewModelProvider.Factory> {
   final ValueProvider ownerProducer;
   final ViewModelQualifier qualifier;
   final ValueProvider parameters;
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerProducer.invoke();
      ViewModelQualifier qualifier = this.qualifier;
      ValueProvider parameters = this.parameters;
      // Creation extras come from the fragment, while the store and owner come from the activity.
      DependencyScope scope = CreationExtrasSource.from((ComponentCallbacks)this.fragment);
      // The class key is fixed here, so this factory only creates the dictionaries view model
      // regardless of which owner is passed in.
      return ViewModelFactories.create(owner, ClassKeys.of(DictionariesViewModel.class), qualifier, parameters, scope);
   }

   public DictionariesViewModelFactory(ValueProvider ownerProducer, ViewModelQualifier qualifier, ValueProvider parameters, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.qualifier = qualifier;
      this.parameters = parameters;
      this.fragment = fragment;
   }
}
