package com.valnotra.reader.epub.reflowable.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import shared.ClassReferences;
import shared.FragmentScopes;
import shared.NoArgLambda;
import shared.ScopeParams;
import shared.ValueProducer;
import shared.ViewModelFactories;
import shared.ViewModelQualifier;

/**
 * Supplies the view model factory for the lazy delegate. In this package the qualifier and
 * parameters are passed as null, so only the owner and the fragment's scope shape the result.
 */
public final class EpubReflowableAnimationFactoryProvider extends NoArgLambda<ViewModelProvider.Factory> implements ValueProducer<ViewModelProvider.Factory>
{
    final ValueProducer ownerProvider;
    final ViewModelQualifier qualifier;
    final ValueProducer parameters;
    final Fragment fragment;
    
    public EpubReflowableAnimationFactoryProvider(final ValueProducer ownerProvider, final ViewModelQualifier qualifier, final ValueProducer parameters, final Fragment fragment) {
        super(0);
        this.ownerProvider = ownerProvider;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
    
    // Builds the factory for the view model shared through the owner's store, using the fragment's scope.
    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must be a ViewModelStoreOwner; any other value fails the cast here. It is
        // fetched on each call, not cached.
        final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner)this.ownerProvider.invoke();
        final ViewModelQualifier qualifier = this.qualifier;
        final ValueProducer parameters = this.parameters;
        final Fragment fragment = this.fragment;
        // The scope comes from the fragment even though the store is the activity's.
        return ViewModelFactories.create(viewModelStoreOwner, ClassReferences.kotlinClass(EpubReflowableStateViewModel.class), qualifier, parameters, (ScopeParams)FragmentScopes.scopeOf((ComponentCallbacks)fragment));
    }
}
