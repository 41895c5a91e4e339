/*
 * Builds the ViewModelProvider.Factory for EpubFixedStateViewModel. When invoked, it asks the
 * owner producer for a ViewModelStoreOwner. It then hands that owner, the view model class, the
 * qualifier, the parameters and the fragment's Koin scope to getViewModelFactory. The fragment
 * passes null for both qualifier and parameters, so the unqualified definition is resolved with no
 * extra arguments.
 */
package com.valnotra.reader.epub.fixed.higlights;
import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;


public final class EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Fragment $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.$owner.invoke();
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // The scope is looked up on each invoke, not in the constructor, so Koin only has to be
        // reachable when the factory is first needed.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.$this_viewModel);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), qualifier, parameters, null, scope);
    }

    public EpubFixedHighlightsFragment$special$$inlined$sharedViewModel$default$2(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }
}
