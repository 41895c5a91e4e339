package com.valnotra.reader.pdf.ui.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;

import shared.ClassReflection;
import shared.DependencyQualifier;
import shared.DependencyScope;
import shared.LambdaBase;
import shared.Producer;
import shared.ScopeLookup;
import shared.ViewModelResolver;

/**
 * Builds the factory for DictionariesViewModel, using the fragment's dependency scope with the
 * activity as store owner.
 */
public final class DictionariesViewModelFactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements Producer<ViewModelProvider.Factory> {
    final Producer $owner;
    final DependencyQualifier $qualifier;
    final Producer $parameters;
    final Fragment $this_viewModel;

    public DictionariesViewModelFactoryProvider(Producer ownerProducer, DependencyQualifier qualifier, Producer parameters, Fragment fragment) {
        super(0);
        this.$owner = ownerProducer;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner producer must return a ViewModelStoreOwner, or this cast throws.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.invoke();
        DependencyQualifier qualifier = this.$qualifier;
        Producer parameters = this.$parameters;
        // The scope is taken from the fragment, while the store belongs to whatever owner the
        // producer returns.
        DependencyScope scope = ScopeLookup.scopeOf((ComponentCallbacks) this.$this_viewModel);
        // Qualifier and parameters are passed on as given and may be null, as the fragment passes
        // them.
        return ViewModelResolver.resolve(owner, ClassReflection.kotlinClassOf(DictionariesViewModel.class), qualifier, parameters, scope);
    }
}
