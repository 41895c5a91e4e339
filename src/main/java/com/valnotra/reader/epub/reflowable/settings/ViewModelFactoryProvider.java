/*
 * Builds a ViewModelProvider.Factory, when invoked, that has Koin create
 * EpubReflowableStateViewModel. The store owner comes from the supplied owner function and the
 * Koin scope from the given fragment.
 */
package com.valnotra.reader.epub.reflowable.settings;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $owner;
    final Qualifier $qualifier;
    final Function0 $parameters;
    final Fragment $this_viewModel;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner function runs only here, so the activity is resolved when the factory is
        // needed rather than at construction. The qualifier and parameters pass through as given,
        // and the settings fragment supplies null for both.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner)this.$owner.invoke(), Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), this.$qualifier, this.$parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.$this_viewModel));
    }

    public ViewModelFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
        this.$this_viewModel = fragment;
    }
}
