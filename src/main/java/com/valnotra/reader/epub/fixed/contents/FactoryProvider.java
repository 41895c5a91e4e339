/*
 * Builds, on each invoke, the Koin view model factory for the fixed-layout reader state view
 * model. The store owner comes from the supplied producer, while the Koin scope comes from the
 * fragment. The two can differ, as they do when the contents fragment passes its activity
 * producer.
 */
package com.valnotra.reader.epub.fixed.contents;

import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 owner;
    final Qualifier qualifier;
    final Function0 parameters;
    final Fragment fragment;

    @Override // lib.Function0
    public final ViewModelProvider.Factory invoke() {
        // The owner producer runs on every call and must yield a ViewModelStoreOwner at that
        // moment. The qualifier and parameters may be null, as the contents fragment passes them.
        return GetViewModelFactoryKt.getViewModelFactory((ViewModelStoreOwner) this.owner.invoke(), Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class), this.qualifier, this.parameters, null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)this.fragment));
    }

    public FactoryProvider(Function0 owner, Qualifier qualifier, Function0 parameters, Fragment fragment) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.fragment = fragment;
    }
}
