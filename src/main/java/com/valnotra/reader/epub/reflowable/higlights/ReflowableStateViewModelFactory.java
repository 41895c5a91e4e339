/*
 * Produces the ViewModelProvider.Factory that Koin uses to create EpubReflowableStateViewModel for
 * the fragment's lazy delegate. Its structure is identical to the reader view model's factory,
 * with only the target class differing.
 */
package com.valnotra.reader.epub.reflowable.higlights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReflowableStateViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Function0 owner;
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment viewModelFragment;

    public ReflowableStateViewModelFactory(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.viewModelFragment = fragment;
    }

    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs only when the factory is needed, so the activity is looked up
        // lazily.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.invoke();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(viewModelFragment);
        // With the null qualifier and parameters the fragment supplies, the unqualified definition
        // is used, resolved through the fragment's Koin scope.
        return GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class), qualifier, parameters, null, scope);
    }
}
