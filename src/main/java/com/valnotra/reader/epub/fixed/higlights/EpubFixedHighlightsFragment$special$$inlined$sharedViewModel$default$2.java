package com.valnotra.reader.epub.fixed.higlights;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import support.ClassReflection;
import support.ComponentScopes;
import support.DefinitionQualifier;
import support.DiScope;
import support.Func0;
import support.LambdaBase;
import support.ViewModelFactories;

/**
 * Builds the factory for EpubFixedStateViewModel. It combines the owner from $owner, the given
 * qualifier and parameters, and the DI scope of the fragment.
 */
public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$2 extends LambdaBase<ViewModelProvider.Factory> implements Func0<ViewModelProvider.Factory> {
    final Func0 $owner;
    final Fragment $this_viewModel;
    final DefinitionQualifier $qualifier;
    final Func0 $parameters;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // $owner is the same activity producer used for the store, so the factory and the store
        // refer to one owner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$owner.invoke();
        // EpubFixedHighlightsFragment passes null qualifier and parameters, so the unqualified
        // definition is resolved.
        DefinitionQualifier qualifier = this.$qualifier;
        Func0 parameters = this.$parameters;
        // The scope comes from the fragment, not the activity. Definitions are resolved from
        // there.
        DiScope scope = ComponentScopes.scopeOf((ComponentCallbacks) this.$this_viewModel);
        return ViewModelFactories.create(viewModelStoreOwner, ClassReflection.classOf(EpubFixedStateViewModel.class), qualifier, parameters, scope);
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$2(Func0 owner, DefinitionQualifier qualifier, Func0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }
}
