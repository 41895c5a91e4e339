/*
 * Builds, when invoked, the Koin view model factory for the reader state view model. The owner
 * producer is called first and the fragment's Koin scope is read. Both then go, with the qualifier
 * and parameter producer, into Koin's factory lookup.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Function0 parametersProducer;

    final Qualifier qualifier;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner is resolved on each call, so the factory targets whatever the producer returns
        // at that moment, the host activity in the dictionaries fragment.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.invoke();
        Qualifier qualifier2 = qualifier;
        Function0 function0 = parametersProducer;
        // The scope is taken from the fragment, not from the owner, so Koin resolves definitions
        // visible to the fragment.
        Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return GetViewModelFactoryKt.getViewModelFactory(viewModelStoreOwner, Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class),
                qualifier2, (Function0) function0, null, scope2);
    }

    final Function0 owner;

    /**
     * Arguments in order are the owner producer, qualifier, parameter producer and the fragment
     * whose Koin scope is used; the dictionaries fragment passes null for qualifier and
     * parameters.
     */
    public ViewModelFactoryProducer(Function0 function0, Qualifier qualifier, Function0 function02, Fragment fragment) {
        super(0);
        owner = function0;
        this.qualifier = qualifier;
        parametersProducer = function02;
        this.fragment = fragment;
    }
}
