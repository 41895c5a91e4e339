/*
 * Builds the Koin view model factory for TapZonesViewModel when invoked, using an owner produced
 * at that moment and the Koin scope reached through the fragment. The dialog creates it with the
 * activity provider as owner and no qualifier or parameters, and hands it to createViewModelLazy
 * as the factory producer.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    /**
     * Invoked on each call rather than stored, so the owner is resolved only when the factory is
     * needed; its result must be a ViewModelStoreOwner.
     */
    final Function0 owner;
    final Function0 parameters;
    final Qualifier qualifier;

    public ViewModelFactoryProvider(Function0 function0, Qualifier qualifier, Function0 function02, Fragment fragment) {
        super(0);
        this.owner = function0;
        this.qualifier = qualifier;
        this.parameters = function02;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.owner.invoke();
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The scope comes from the fragment, while the store owner may be another object, such as
        // its activity.
        Scope koinFindKoinInContext = AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(TapZonesViewModel.class), qualifier, parameters, null, koinFindKoinInContext);
    }
}
