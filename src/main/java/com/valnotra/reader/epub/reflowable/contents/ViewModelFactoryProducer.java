/*
 * Builds, when invoked, the ViewModelProvider.Factory through which Koin creates
 * EpubReflowableStateViewModel. The store owner is resolved from its producer at call time, not at
 * construction, and the Koin scope is taken from the fragment. The qualifier and the parameters
 * producer may be null, which is how EpubReflowableContentsFragment passes them.
 */
package com.valnotra.reader.epub.reflowable.contents;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;


public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 owner;
    /**
     * Optional Koin qualifier for choosing among several definitions of the view model; may be
     * null.
     */
    final Qualifier qualifier;
    /**
     * Optional producer of the parameters handed to the view model definition; may be null.
     */
    final Function0 parameters;
    final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The cast throws ClassCastException if the producer returns anything that is not a
        // ViewModelStoreOwner.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.invoke();

        return GetViewModelFactoryKt.getViewModelFactory(
                viewModelStoreOwner,
                Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class),
                qualifier,
                parameters,
                null,
                AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment)
        );
    }

    public ViewModelFactoryProducer(Function0 producer, Qualifier viewModelQualifier, Function0 producer2, Fragment fragment) {
        super(0);
        this.owner = producer;
        this.qualifier = viewModelQualifier;
        this.parameters = producer2;
        this.fragment = fragment;
    }
}
