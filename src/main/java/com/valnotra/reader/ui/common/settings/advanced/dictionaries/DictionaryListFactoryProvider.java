package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Builds the view model factory on demand from the owner, an optional qualifier and parameters,
 * and the fragment's Koin scope.
 */
public final class DictionaryListFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 owner;
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment fragment;

    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner viewModelStoreOwner;
        // A new owner is produced on every call. Here that owner is the activity, the same one
        // whose store holds the view model.
        viewModelStoreOwner = (ViewModelStoreOwner)this.owner.invoke();
        final Qualifier qualifier = this.qualifier;
        final Function0 parameters = this.parameters;
        final Scope scope;
        // The scope comes from the fragment, not from the owner, even though the view model lives
        // in the activity.
        scope = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), qualifier, parameters, null, scope);
    }

    public DictionaryListFactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
