/*
 * Builds, on demand, the Koin view model factory for EpubReaderViewModel. The owner producer runs
 * on each call; the qualifier and parameter producer are passed through unchanged, and the
 * fragment passes null for both.
 */
package com.valnotra.reader.epub.reflowable.toc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

public final class ReaderViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 owner;
    final Function0 parameters;

    public ReaderViewModelFactoryProvider(Function0 ownerProducer, Qualifier qualifier, Function0 parametersProducer, Fragment fragment) {
        super(0);
        this.owner = ownerProducer;
        this.qualifier = qualifier;
        this.parameters = parametersProducer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws ClassCastException if the producer does not return a ViewModelStoreOwner; the
        // fragment supplies its activity, which is one.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.invoke();
        Qualifier qualifier = this.qualifier;
        Function0 config = this.parameters;
        // The Koin scope comes from the fragment, not from the store owner, so dependencies
        // resolve in the fragment's scope even though the view model lives in the activity's
        // store.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this.fragment);
        return GetViewModelFactoryKt.getViewModelFactory(storeOwner, Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), qualifier, config, null, scope);
    }
}
